/*
 * Callbacks StorePresenter drives: showLoading when a request starts, hideLoading when it ends,
 * and then one outcome method carrying a list, a new terminal, a completion notice or an error
 * message.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.view;

import com.example.lala.qingshouyin_phone.ui.authorize_business.model.AuthorizeStoreInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TerminalInfo;

import java.util.List;

public interface IStoreView {
    void showLoading();

    void hideLoading();

    void updateStoreList(List<AuthorizeStoreInfo> infolist);

    void updateTerminalList(List<TerminalInfo> infolist);

    void failed(String msg);

    void newTeraminl(TerminalInfo info);

    void synchroDataComplete();

    void authorizationTerminalListComplete();
}
