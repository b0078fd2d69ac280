/*
 * Checks the app's local Realm store through AppRealm under Robolectric, where the manifest's
 * application, XinyiApp, is created before each test body runs. The first test reads one row of
 * each settings class and checks its starting values; the test writes none of these rows, so they
 * are present from the app's start. The second writes table areas and tables, calls
 * AppRealm.initAllRealmData, and checks how they reach XinyiApp's static lists: which rows are
 * kept and in what order.
 */
package com.example.lala.qingshouyin_phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.lala.qingshouyin_phone.common.util.AppRealm;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.SerialInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.SharedInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TableAreaInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TableInfo;
import com.example.lala.qingshouyin_phone.ui.function.model.SettShopCarInfo;
import com.example.lala.qingshouyin_phone.ui.function_print.model.SettHouChuInfo;
import com.example.lala.qingshouyin_phone.ui.function_print.model.SettQianTaiInfo;
import com.example.lala.qingshouyin_phone.ui.function_receipt.model.ReceiptSettInfo;
import com.example.lala.qingshouyin_phone.ui.function_table.model.SettTableInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class XinyiAppTest {

    @Test
    public void firstStartStoresTheDefaultRows() {
        // This check comes first so that a wrong application class fails here by name, not later
        // as a missing row.
        assertTrue(RuntimeEnvironment.getApplication() instanceof XinyiApp);
        Realm realm = AppRealm.getInstanse();

        // Each findFirst here must return a row; a missing one ends the test with a
        // NullPointerException at the next line rather than with an assertion message.
        SettTableInfo table = realm.where(SettTableInfo.class).findFirst();
        assertTrue(table.realmGet$sett_select_intranetModel());
        assertEquals("", table.realmGet$sett_select_host());
        assertEquals("", table.realmGet$sett_select_tableUrl());
        assertEquals(1, realm.where(SettQianTaiInfo.class).findFirst().realmGet$sett_select_printtype());
        SettHouChuInfo houChu = realm.where(SettHouChuInfo.class).findFirst();
        // One assertion covers the four kitchen-print values: their sum is expected to be 0.
        assertEquals(0, houChu.realmGet$sett_select_foodPairing() + houChu.realmGet$sett_select_fontheight()
                + houChu.realmGet$sett_select_fontwidth() + houChu.realmGet$sett_select_fontthickness());
        assertFalse(realm.where(SettShopCarInfo.class).findFirst().realmGet$sett_select_goodsconfig());
        ReceiptSettInfo receipt = realm.where(ReceiptSettInfo.class).findFirst();
        // Both receipt alias switches are covered by one assertion; it fails if either one is on.
        assertFalse(receipt.realmGet$sett_select_keyongalias() || receipt.realmGet$sett_select_houchualias());
        assertEquals(1, realm.where(SerialInfo.class).findFirst().realmGet$serial());
        SharedInfo shared = realm.where(SharedInfo.class).findFirst();
        assertFalse(shared.realmGet$isTermsService());
        assertFalse(shared.realmGet$beAuthorized());
    }

    @Test
    public void storedRowsReachTheAppsLists() {
        // executeTransaction runs the block and commits before returning, so the rows are stored
        // when initAllRealmData reads them. copyToRealmOrUpdate replaces any stored row with the
        // same id instead of adding a second one.
        AppRealm.getInstanse().executeTransaction(realm -> {
            for (int id = 1; id <= 3; id++) {
                TableAreaInfo area = new TableAreaInfo();
                area.realmSet$id(id);
                // Areas 1 and 3 get status 1, area 2 gets status 0.
                area.realmSet$status(id == 2 ? 0 : 1);
                realm.copyToRealmOrUpdate(area);
                TableInfo table = new TableInfo();
                table.realmSet$id(id);
                table.realmSet$name("T" + id);
                // Orderings come out as T1 = 1, T2 = 9, T3 = 3, so sorting by ordering gives a
                // different order from sorting by id.
                table.realmSet$ordering(id == 2 ? 9 : id);
                realm.copyToRealmOrUpdate(table);
            }
        });

        // The static lists are loaded from the store by this call only, so it has to run after the
        // transaction above for the new rows to show up.
        AppRealm.initAllRealmData();

        // Only 2 of the 3 areas remain, and both have status 1, so the area with status 0 (id 2)
        // is the one left out.
        assertEquals(2, XinyiApp.tableAreaList.size());
        assertEquals(1, XinyiApp.tableAreaList.get(0).realmGet$status());
        assertEquals(1, XinyiApp.tableAreaList.get(1).realmGet$status());
        // The expected order T2 (9), T3 (3), T1 (1) is ordering from highest to lowest, not
        // insertion or id order.
        assertEquals("T2", XinyiApp.tableList.get(0).name);
        assertEquals("T3", XinyiApp.tableList.get(1).name);
        assertEquals("T1", XinyiApp.tableList.get(2).name);
    }
}
