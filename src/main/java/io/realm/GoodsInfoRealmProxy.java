/*
 * Maps the GoodsInfo model onto a Realm table of 26 columns, one per field, keyed by the int
 * column "id". GoodsInfoColumnInfo looks up each field's column index in the open table once, and
 * each proxy instance reads and writes its bound Row through those indices, with setters that act
 * differently while the instance is still being constructed. Static helpers check an existing
 * table's shape, describe the expected schema, build objects from JSONObject or JsonReader input,
 * copy or update unmanaged objects into a Realm, bulk-insert through native table calls and make
 * detached copies. Code that constructs a proxy must first fill the thread-local object context
 * and clear it afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsInfo;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsInfoRealmProxy extends GoodsInfo
    implements RealmObjectProxy, GoodsInfoRealmProxyInterface {

    /**
     * Holds one table column index per model field, so that getters and setters never look a
     * column up by name on each access. The count 26 passed to the base class must equal the
     * number of index fields and addColumnDetails calls; a field added to the model needs a new
     * index field, a lookup in the table constructor and a line in copy(src, dst).
     */
    static final class GoodsInfoColumnInfo extends ColumnInfo {
        /**
         * Each index field holds the position of the like-named column as found in the open table,
         * not the position in this declaration list, so the same model can work over a file whose
         * columns are ordered differently.
         */
        long idIndex;
        long goodsidIndex;
        long guidIndex;
        long gtid1Index;
        long gtid2Index;
        long goodscodeIndex;
        long goodsnameIndex;
        long goodsname2Index;
        long spellIndex;
        long shoppicIndex;
        long suitflagIndex;
        long suitflagtypeIndex;
        long orderingIndex;
        long descrIndex;
        long zeromarketIndex;
        long priceIndex;
        long remarksIndex;
        long storecostpriceIndex;
        long showbuttonIndex;
        long wstatusIndex;
        long zhekouIndex;
        long barcodeidIndex;
        long soldoutIndex;
        long stopsellIndex;
        long speciallIndex;
        long onebuyoneIndex;

        /**
         * Resolves all 26 indices by column name from the given table and records the expected
         * type with each one. validateTable builds one of these before checking the table, and
         * realm$injectObjectContext receives one through the object context for every proxy it
         * sets up.
         */
        GoodsInfoColumnInfo(SharedRealm realm, Table table) {
            // The 26 here is the number of columns this class tracks; it must stay in step with
            // the 26 addColumnDetails calls below and with the expected column count in
            // validateTable.
            super(26);
            this.idIndex = addColumnDetails(table, "id", RealmFieldType.INTEGER);
            this.goodsidIndex = addColumnDetails(table, "goodsid", RealmFieldType.INTEGER);
            this.guidIndex = addColumnDetails(table, "guid", RealmFieldType.INTEGER);
            this.gtid1Index = addColumnDetails(table, "gtid1", RealmFieldType.INTEGER);
            this.gtid2Index = addColumnDetails(table, "gtid2", RealmFieldType.INTEGER);
            this.goodscodeIndex = addColumnDetails(table, "goodscode", RealmFieldType.STRING);
            this.goodsnameIndex = addColumnDetails(table, "goodsname", RealmFieldType.STRING);
            this.goodsname2Index = addColumnDetails(table, "goodsname2", RealmFieldType.STRING);
            this.spellIndex = addColumnDetails(table, "spell", RealmFieldType.STRING);
            this.shoppicIndex = addColumnDetails(table, "shoppic", RealmFieldType.STRING);
            this.suitflagIndex = addColumnDetails(table, "suitflag", RealmFieldType.INTEGER);
            this.suitflagtypeIndex = addColumnDetails(table, "suitflagtype", RealmFieldType.INTEGER);
            this.orderingIndex = addColumnDetails(table, "ordering", RealmFieldType.INTEGER);
            this.descrIndex = addColumnDetails(table, "descr", RealmFieldType.STRING);
            this.zeromarketIndex = addColumnDetails(table, "zeromarket", RealmFieldType.INTEGER);
            this.priceIndex = addColumnDetails(table, "price", RealmFieldType.DOUBLE);
            this.remarksIndex = addColumnDetails(table, "remarks", RealmFieldType.STRING);
            this.storecostpriceIndex = addColumnDetails(table, "storecostprice", RealmFieldType.DOUBLE);
            this.showbuttonIndex = addColumnDetails(table, "showbutton", RealmFieldType.INTEGER);
            this.wstatusIndex = addColumnDetails(table, "wstatus", RealmFieldType.INTEGER);
            this.zhekouIndex = addColumnDetails(table, "zhekou", RealmFieldType.INTEGER);
            this.barcodeidIndex = addColumnDetails(table, "barcodeid", RealmFieldType.STRING);
            this.soldoutIndex = addColumnDetails(table, "soldout", RealmFieldType.STRING);
            this.stopsellIndex = addColumnDetails(table, "stopsell", RealmFieldType.STRING);
            this.speciallIndex = addColumnDetails(table, "speciall", RealmFieldType.STRING);
            this.onebuyoneIndex = addColumnDetails(table, "onebuyone", RealmFieldType.STRING);
        }

        /**
         * Builds a copy of another column info; the base constructor takes the mutability flag and
         * copy(src, this) then transfers every index field, so an index missing from copy(src,
         * dst) would stay 0 here and point getters at the first column.
         */
        GoodsInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class ask for a copy with chosen mutability without knowing this subclass;
         * the work is done by the copying constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GoodsInfoColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to GoodsInfoColumnInfo, so passing column info of another model
         * class throws ClassCastException. All 26 index fields are assigned, one line each, in the
         * same order as they are declared.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GoodsInfoColumnInfo src = (GoodsInfoColumnInfo) rawSrc;
            final GoodsInfoColumnInfo dst = (GoodsInfoColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.goodsidIndex = src.goodsidIndex;
            dst.guidIndex = src.guidIndex;
            dst.gtid1Index = src.gtid1Index;
            dst.gtid2Index = src.gtid2Index;
            dst.goodscodeIndex = src.goodscodeIndex;
            dst.goodsnameIndex = src.goodsnameIndex;
            dst.goodsname2Index = src.goodsname2Index;
            dst.spellIndex = src.spellIndex;
            dst.shoppicIndex = src.shoppicIndex;
            dst.suitflagIndex = src.suitflagIndex;
            dst.suitflagtypeIndex = src.suitflagtypeIndex;
            dst.orderingIndex = src.orderingIndex;
            dst.descrIndex = src.descrIndex;
            dst.zeromarketIndex = src.zeromarketIndex;
            dst.priceIndex = src.priceIndex;
            dst.remarksIndex = src.remarksIndex;
            dst.storecostpriceIndex = src.storecostpriceIndex;
            dst.showbuttonIndex = src.showbuttonIndex;
            dst.wstatusIndex = src.wstatusIndex;
            dst.zhekouIndex = src.zhekouIndex;
            dst.barcodeidIndex = src.barcodeidIndex;
            dst.soldoutIndex = src.soldoutIndex;
            dst.stopsellIndex = src.stopsellIndex;
            dst.speciallIndex = src.speciallIndex;
            dst.onebuyoneIndex = src.onebuyoneIndex;
        }
    }

    /**
     * Set once by realm$injectObjectContext from the thread-local context; every realmGet$ and
     * realmSet$ method reads its column indices from here, so a proxy used before injection fails
     * with NullPointerException.
     */
    private GoodsInfoColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; afterwards it carries the owning realm, the
     * bound Row, the construction flag, the accept-default-value flag and the excluded field names
     * that the setters consult.
     */
    private ProxyState<GoodsInfo> proxyState;
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo;
     * its field list, types and flags must agree with the checks in validateTable.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Field names in the same order as the schema description and the column info; the list is
     * filled in the static block below and then wrapped so it cannot be changed.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // A local list is filled first and published only after wrapping, so FIELD_NAMES is never
        // seen in a modifiable state.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("goodsid");
        fieldNames.add("guid");
        fieldNames.add("gtid1");
        fieldNames.add("gtid2");
        fieldNames.add("goodscode");
        fieldNames.add("goodsname");
        fieldNames.add("goodsname2");
        fieldNames.add("spell");
        fieldNames.add("shoppic");
        fieldNames.add("suitflag");
        fieldNames.add("suitflagtype");
        fieldNames.add("ordering");
        fieldNames.add("descr");
        fieldNames.add("zeromarket");
        fieldNames.add("price");
        fieldNames.add("remarks");
        fieldNames.add("storecostprice");
        fieldNames.add("showbutton");
        fieldNames.add("wstatus");
        fieldNames.add("zhekou");
        fieldNames.add("barcodeid");
        fieldNames.add("soldout");
        fieldNames.add("stopsell");
        fieldNames.add("speciall");
        fieldNames.add("onebuyone");
        // The unmodifiable wrapper makes add or remove calls on the shared list throw
        // UnsupportedOperationException instead of altering what every caller of getFieldNames
        // sees.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so instances come from code in io.realm such as the JSON and copy helpers
     * below, which fill the object context before calling it. proxyState must already be non-null
     * when this body runs, set by realm$injectObjectContext; otherwise this line throws
     * NullPointerException. Setter calls made before this line, such as any that run while the
     * GoodsInfo superclass constructor executes, take the under-construction branch of each
     * setter.
     */
    GoodsInfoRealmProxy() {
        // After this flag is set, every setter goes through the managed path with a validity check
        // instead of the default-value path.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this instance to the realm, row and column info stored in the thread-local context by
     * a caller such as copyOrUpdate or createOrUpdateUsingJsonObject. It must run on the same
     * thread, after objectContext.set and before objectContext.clear, or it reads an empty or
     * unrelated context.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes repeated calls harmless: once proxyState exists, a second call leaves the first
        // row binding in place instead of rebinding to whatever the context now holds.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, which is why callers set it, construct, and clear it in a
        // finally block on one thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the caller stored GoodsInfo column info, as the helpers here do with
        // realm.schema.getColumnInfo(GoodsInfo.class); column info of another class throws
        // ClassCastException.
        this.columnInfo = (GoodsInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GoodsInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default-value flag decides whether setter calls during construction write to
        // the row or are dropped; copy and update paths here pass false, the JSON create path
        // passes true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid comes first so a closed realm or a call from the wrong thread fails with
     * Realm's IllegalStateException before the row is read.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The row stores a 64-bit long and the cast keeps only the low 32 bits; values written
        // through realmSet$ methods are ints and come back unchanged, but a stored 4294967297
        // would read as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key is fixed once the row exists: during construction the call is dropped so the
     * key given to createObjectInternal is kept, and after construction every call throws.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check runs before the throw, so a closed or wrong-thread realm reports that
        // problem rather than the primary key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public int realmGet$goodsid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.goodsidIndex);
    }

    /**
     * Takes one of three paths: during construction with defaults not accepted the value is
     * dropped, during construction with defaults accepted it is written through the Table as a
     * default value, and after construction it is written through the Row after a validity check.
     */
    public void realmSet$goodsid(int value) {
        if (proxyState.isUnderConstruction()) {
            // False when the context was set with acceptDefaultValue false, as in copyOrUpdate and
            // the update branch of createOrUpdateUsingJsonObject, so values assigned while the
            // superclass constructor runs do not overwrite the stored row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row comes from the context captured by realm$injectObjectContext, which is
            // already set even though construction has not finished.
            Row row = proxyState.getRow$realm();
            // Writes through the Table with the row index and a trailing true, the isDefault flag
            // of Table's setter; the bulk insert paths below pass false for ordinary writes.
            row.getTable().setLong(columnInfo.goodsidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Writing a managed row needs an open write transaction in Realm; outside one this call
        // throws rather than changing the field.
        proxyState.getRow$realm().setLong(columnInfo.goodsidIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$guid() {
        // Same validity check and int cast as realmGet$id; a guid stored through realmSet$guid
        // reads back unchanged.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.guidIndex);
    }

    /**
     * Same three paths as realmSet$goodsid, applied to the guid column.
     */
    public void realmSet$guid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.guidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.guidIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$gtid1() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.gtid1Index);
    }

    /**
     * Same three paths as realmSet$goodsid, applied to the gtid1 column; the int value widens to
     * long when stored.
     */
    public void realmSet$gtid1(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.gtid1Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.gtid1Index, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$gtid2() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.gtid2Index);
    }

    /**
     * Same three paths as realmSet$goodsid, applied to the gtid2 column.
     */
    public void realmSet$gtid2(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.gtid2Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.gtid2Index, value);
    }

    /**
     * Can return null, since the goodscode column is nullable in the expected schema and the
     * setter stores null with setNull.
     */
    public String realmGet$goodscode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.goodscodeIndex);
    }

    /**
     * Follows the three paths of the int setters, with null handled separately in both the
     * construction and the managed branch: null becomes setNull and any other value setString.
     */
    public void realmSet$goodscode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null is routed to setNull because setString receives the value as given; the column
            // is nullable, so both branches end with a defined stored value.
            if (value == null) {
                row.getTable().setNull(columnInfo.goodscodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.goodscodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The managed branch repeats the null test; an empty string is stored as an empty string,
        // distinct from null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.goodscodeIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.goodscodeIndex, value);
    }

    public String realmGet$goodsname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.goodsnameIndex);
    }

    /**
     * Same null-aware string handling as realmSet$goodscode, applied to the goodsname column.
     */
    public void realmSet$goodsname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.goodsnameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.goodsnameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.goodsnameIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.goodsnameIndex, value);
    }

    public String realmGet$goodsname2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.goodsname2Index);
    }

    /**
     * Same null-aware string handling as realmSet$goodscode, for goodsname2.
     */
    public void realmSet$goodsname2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.goodsname2Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.goodsname2Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.goodsname2Index);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.goodsname2Index, value);
    }

    public String realmGet$spell() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.spellIndex);
    }

    /**
     * Same null-aware string handling as realmSet$goodscode, for spell.
     */
    public void realmSet$spell(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.spellIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.spellIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.spellIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.spellIndex, value);
    }

    public String realmGet$shoppic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shoppicIndex);
    }

    /**
     * Same null-aware string handling as realmSet$goodscode, for shoppic.
     */
    public void realmSet$shoppic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shoppicIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.shoppicIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shoppicIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.shoppicIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$suitflag() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.suitflagIndex);
    }

    /**
     * Same int paths as realmSet$goodsid, for suitflag; the column is required, so there is no
     * null case.
     */
    public void realmSet$suitflag(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.suitflagIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.suitflagIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$suitflagtype() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.suitflagtypeIndex);
    }

    /**
     * Same int paths as realmSet$goodsid, for suitflagtype.
     */
    public void realmSet$suitflagtype(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.suitflagtypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.suitflagtypeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$ordering() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderingIndex);
    }

    /**
     * Same int paths as realmSet$goodsid, for ordering.
     */
    public void realmSet$ordering(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderingIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.orderingIndex, value);
    }

    public String realmGet$descr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descrIndex);
    }

    /**
     * Same null-aware string handling as realmSet$goodscode, for descr.
     */
    public void realmSet$descr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descrIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.descrIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descrIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.descrIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$zeromarket() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.zeromarketIndex);
    }

    /**
     * Same int paths as realmSet$goodsid, for zeromarket.
     */
    public void realmSet$zeromarket(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.zeromarketIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.zeromarketIndex, value);
    }

    /**
     * Reads the double column directly, so no narrowing happens, unlike the int getters that cast
     * from long.
     */
    public double realmGet$price() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.priceIndex);
    }

    /**
     * Same three paths as the int setters but through setDouble; the price column is required, so
     * there is no null branch, and a value such as 12.5 is stored and read back as 12.5.
     */
    public void realmSet$price(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.priceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.priceIndex, value);
    }

    public String realmGet$remarks() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remarksIndex);
    }

    /**
     * Same null-aware string handling as realmSet$goodscode, for remarks.
     */
    public void realmSet$remarks(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.remarksIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.remarksIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remarksIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.remarksIndex, value);
    }

    public double realmGet$storecostprice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.storecostpriceIndex);
    }

    /**
     * Same double paths as realmSet$price, for storecostprice.
     */
    public void realmSet$storecostprice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.storecostpriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.storecostpriceIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$showbutton() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.showbuttonIndex);
    }

    /**
     * Same int paths as realmSet$goodsid, for showbutton.
     */
    public void realmSet$showbutton(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.showbuttonIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.showbuttonIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$wstatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.wstatusIndex);
    }

    /**
     * Same int paths as realmSet$goodsid, for wstatus.
     */
    public void realmSet$wstatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.wstatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.wstatusIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$zhekou() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.zhekouIndex);
    }

    /**
     * Same int paths as realmSet$goodsid, for zhekou.
     */
    public void realmSet$zhekou(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.zhekouIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.zhekouIndex, value);
    }

    public String realmGet$barcodeid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.barcodeidIndex);
    }

    /**
     * Same null-aware string handling as realmSet$goodscode, for barcodeid.
     */
    public void realmSet$barcodeid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.barcodeidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.barcodeidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.barcodeidIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.barcodeidIndex, value);
    }

    public String realmGet$soldout() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.soldoutIndex);
    }

    /**
     * Same null-aware string handling as realmSet$goodscode, for soldout.
     */
    public void realmSet$soldout(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.soldoutIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.soldoutIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.soldoutIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.soldoutIndex, value);
    }

    public String realmGet$stopsell() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stopsellIndex);
    }

    /**
     * Same null-aware string handling as realmSet$goodscode, for stopsell.
     */
    public void realmSet$stopsell(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stopsellIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.stopsellIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stopsellIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.stopsellIndex, value);
    }

    public String realmGet$speciall() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.speciallIndex);
    }

    /**
     * Same null-aware string handling as realmSet$goodscode, for speciall.
     */
    public void realmSet$speciall(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.speciallIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.speciallIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.speciallIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.speciallIndex, value);
    }

    public String realmGet$onebuyone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.onebuyoneIndex);
    }

    /**
     * Same null-aware string handling as realmSet$goodscode, for onebuyone, the last of the 26
     * columns.
     */
    public void realmSet$onebuyone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.onebuyoneIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.onebuyoneIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.onebuyoneIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.onebuyoneIndex, value);
    }

    /**
     * Describes the table Realm should expect for GoodsInfo: every int and double field is
     * required, every string field is nullable, and only id is primary key and indexed. Names and
     * types here must match GoodsInfoColumnInfo, FIELD_NAMES and the per-field checks in
     * validateTable, or a new file and an opened file would disagree.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("GoodsInfo");
        // flags: primary key, indexed, required
        builder.addProperty("id", RealmFieldType.INTEGER, true, true, true);
        // The three flags read false, false, true: not the primary key, not indexed, and required,
        // so the column cannot hold null, matching the primitive int field.
        builder.addProperty("goodsid", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("guid", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("gtid1", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("gtid2", RealmFieldType.INTEGER, false, false, true);
        // All three flags false: the string column may hold null, which is why the string setters
        // call setNull and the JSON readers accept null for it.
        builder.addProperty("goodscode", RealmFieldType.STRING, false, false, false);
        builder.addProperty("goodsname", RealmFieldType.STRING, false, false, false);
        builder.addProperty("goodsname2", RealmFieldType.STRING, false, false, false);
        builder.addProperty("spell", RealmFieldType.STRING, false, false, false);
        builder.addProperty("shoppic", RealmFieldType.STRING, false, false, false);
        builder.addProperty("suitflag", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("suitflagtype", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("ordering", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("descr", RealmFieldType.STRING, false, false, false);
        builder.addProperty("zeromarket", RealmFieldType.INTEGER, false, false, true);
        // A required double, so a JSON null for price is rejected by both JSON readers instead of
        // being stored.
        builder.addProperty("price", RealmFieldType.DOUBLE, false, false, true);
        builder.addProperty("remarks", RealmFieldType.STRING, false, false, false);
        builder.addProperty("storecostprice", RealmFieldType.DOUBLE, false, false, true);
        builder.addProperty("showbutton", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("wstatus", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("zhekou", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("barcodeid", RealmFieldType.STRING, false, false, false);
        builder.addProperty("soldout", RealmFieldType.STRING, false, false, false);
        builder.addProperty("stopsell", RealmFieldType.STRING, false, false, false);
        builder.addProperty("speciall", RealmFieldType.STRING, false, false, false);
        builder.addProperty("onebuyone", RealmFieldType.STRING, false, false, false);
        // The built description is cached in expectedObjectSchemaInfo, so this runs once per class
        // load.
        return builder.build();
    }

    /**
     * Returns the shared instance rather than building a new one, so every caller sees the same
     * description object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks an existing table against this model and returns the column indices to use for it;
     * any mismatch throws RealmMigrationNeededException naming the realm path. The checks run in
     * order: table exists, column count, primary key, then per field presence, type and
     * nullability, with an extra search-index check on id.
     */
    public static GoodsInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Looks the table up under the class_ prefixed name, the same literal getTableName
        // returns.
        if (!sharedRealm.hasTable("class_GoodsInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'GoodsInfo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_GoodsInfo");
        final long columnCount = table.getColumnCount();
        // 26 is the number of model fields. A table with 25 columns always fails; one with 27
        // fails unless allowExtraColumns is true, in which case it passes with a debug log and the
        // extra column is ignored.
        long expectedColumnCount = 26;
        if (expectedColumnCount != columnCount) {
            if (columnCount < expectedColumnCount) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected " + expectedColumnCount + " but was " + columnCount);
            }
            if (allowExtraColumns) {
                // The %1$d placeholder receives columnCount, so a 27-column table logs "expected
                // 26 but was 27".
                RealmLog.debug("Field count is more than expected - expected 26 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected " + expectedColumnCount + " but was " + columnCount);
            }
        }
        // Column names are mapped to types once so the per-field checks below look up by name and
        // do not depend on the order columns have in the file.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability tests below need the indices it
        // resolves by name.
        final GoodsInfoColumnInfo columnInfo = new GoodsInfoColumnInfo(sharedRealm, table);

        // A table with no primary key fails here before any field is inspected, even if every
        // column matches.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        } else {
            // The primary key must sit on the id column; if it were on goodsid instead, the
            // message would name goodsid as the old key field.
            if (table.getPrimaryKey() != columnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
            }
        }

        // Each field is checked for presence first, then type, then nullability, so the first
        // problem found for a field decides the message.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // id maps to a primitive int, so a nullable column could hold values the field cannot
        // represent and is rejected.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        // The search index on id matches the indexed flag in the expected schema; a table without
        // it fails even when type and nullability are right.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("goodsid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'goodsid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Int fields must be stored as INTEGER columns; a string or double column with this name
        // fails here.
        if (columnTypes.get("goodsid") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'goodsid' in existing Realm file.");
        }
        // Int and double columns must be non-nullable, mirroring the required flag in
        // createExpectedObjectSchemaInfo.
        if (table.isColumnNullable(columnInfo.goodsidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'goodsid' does support null values in the existing Realm file. Use corresponding boxed type for field 'goodsid' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("guid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'guid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("guid") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'guid' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.guidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'guid' does support null values in the existing Realm file. Use corresponding boxed type for field 'guid' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("gtid1")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gtid1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gtid1") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'gtid1' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.gtid1Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gtid1' does support null values in the existing Realm file. Use corresponding boxed type for field 'gtid1' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("gtid2")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gtid2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gtid2") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'gtid2' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.gtid2Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gtid2' does support null values in the existing Realm file. Use corresponding boxed type for field 'gtid2' or migrate using RealmObjectSchema.setNullable().");
        }

        // String fields must be STRING columns; the nullability check below then demands that the
        // column accepts null.
        if (!columnTypes.containsKey("goodscode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'goodscode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("goodscode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'goodscode' in existing Realm file.");
        }
        // For string fields the test is inverted relative to the int fields: a column that does
        // not accept null fails, because the model's string fields may hold null.
        if (!table.isColumnNullable(columnInfo.goodscodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'goodscode' is required. Either set @Required to field 'goodscode' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("goodsname")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'goodsname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("goodsname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'goodsname' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.goodsnameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'goodsname' is required. Either set @Required to field 'goodsname' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("goodsname2")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'goodsname2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("goodsname2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'goodsname2' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.goodsname2Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'goodsname2' is required. Either set @Required to field 'goodsname2' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("spell")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'spell' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("spell") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'spell' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.spellIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'spell' is required. Either set @Required to field 'spell' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("shoppic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shoppic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shoppic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'shoppic' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.shoppicIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'shoppic' is required. Either set @Required to field 'shoppic' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("suitflag")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'suitflag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("suitflag") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'suitflag' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.suitflagIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'suitflag' does support null values in the existing Realm file. Use corresponding boxed type for field 'suitflag' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("suitflagtype")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'suitflagtype' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("suitflagtype") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'suitflagtype' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.suitflagtypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'suitflagtype' does support null values in the existing Realm file. Use corresponding boxed type for field 'suitflagtype' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("ordering")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ordering' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ordering") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'ordering' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.orderingIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ordering' does support null values in the existing Realm file. Use corresponding boxed type for field 'ordering' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("descr")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'descr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("descr") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'descr' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.descrIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'descr' is required. Either set @Required to field 'descr' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("zeromarket")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'zeromarket' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("zeromarket") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'zeromarket' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.zeromarketIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'zeromarket' does support null values in the existing Realm file. Use corresponding boxed type for field 'zeromarket' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // price and storecostprice are the only DOUBLE columns; an INTEGER column for either fails
        // here.
        if (columnTypes.get("price") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'price' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.priceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'price' does support null values in the existing Realm file. Use corresponding boxed type for field 'price' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("remarks")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'remarks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remarks") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'remarks' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.remarksIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'remarks' is required. Either set @Required to field 'remarks' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("storecostprice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'storecostprice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("storecostprice") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'storecostprice' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.storecostpriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'storecostprice' does support null values in the existing Realm file. Use corresponding boxed type for field 'storecostprice' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("showbutton")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'showbutton' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("showbutton") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'showbutton' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.showbuttonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'showbutton' does support null values in the existing Realm file. Use corresponding boxed type for field 'showbutton' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("wstatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'wstatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("wstatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'wstatus' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.wstatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'wstatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'wstatus' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("zhekou")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'zhekou' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("zhekou") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'zhekou' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.zhekouIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'zhekou' does support null values in the existing Realm file. Use corresponding boxed type for field 'zhekou' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("barcodeid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'barcodeid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("barcodeid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'barcodeid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.barcodeidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'barcodeid' is required. Either set @Required to field 'barcodeid' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("soldout")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'soldout' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("soldout") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'soldout' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.soldoutIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'soldout' is required. Either set @Required to field 'soldout' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("stopsell")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'stopsell' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stopsell") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'stopsell' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stopsellIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'stopsell' is required. Either set @Required to field 'stopsell' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("speciall")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'speciall' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("speciall") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'speciall' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.speciallIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'speciall' is required. Either set @Required to field 'speciall' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("onebuyone")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'onebuyone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("onebuyone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'onebuyone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.onebuyoneIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'onebuyone' is required. Either set @Required to field 'onebuyone' or migrate using RealmObjectSchema.setNullable().");
        }

        // On success the caller keeps this column info and passes it to every proxy of this table
        // through the object context.
        return columnInfo;
    }

    /**
     * The table name is the model name with a class_ prefix, the same literal used in
     * validateTable.
     */
    public static String getTableName() {
        return "class_GoodsInfo";
    }

    /**
     * Returns the shared unmodifiable list, so callers get the 26 names in schema order without
     * copying.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed GoodsInfo from a JSONObject inside the caller's write
     * transaction. With update true, an existing row with the same id is reused; otherwise a new
     * row is created with the JSON id. Each key present is then applied through the setters, keys
     * absent leave the field as it was, a null for an int or double field throws, and a null for a
     * string field stores null.
     */
    public static GoodsInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list means no field is skipped when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        GoodsInfo obj = null;
        if (update) {
            Table table = realm.getTable(GoodsInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Starts as NO_MATCH, so a null id or no matching row falls through to creation below.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                // Searches the primary key column for the JSON id; a match yields the row index to
                // wrap.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Fills the thread-local context so the proxy constructor can bind to the found
                // row; acceptDefaultValue false keeps values set during construction from
                // overwriting stored columns.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(GoodsInfo.class), false, Collections.<String> emptyList());
                    // The proxy binds itself to the row during construction through
                    // realm$injectObjectContext.
                    obj = new io.realm.GoodsInfoRealmProxy();
                } finally {
                    // Clearing in finally leaves no stale row in the thread's context even if
                    // construction throws, so the next object built on this thread cannot bind to
                    // this row by mistake.
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is false or no row had the JSON id, so a new row is
        // needed.
        if (obj == null) {
            // The id key must be present; a missing key throws IllegalArgumentException, while a
            // key with a JSON null passes null as the primary key value.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The third argument true makes the new proxy accept values assigned during
                    // its construction, unlike copy, which passes false.
                    obj = (io.realm.GoodsInfoRealmProxy) realm.createObjectInternal(GoodsInfo.class, null, true, excludeFields);
                } else {
                    // The id is read with getInt, so a JSON value 7 creates the row keyed 7.
                    obj = (io.realm.GoodsInfoRealmProxy) realm.createObjectInternal(GoodsInfo.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Nothing has been written yet at this point, so a missing id leaves the realm
                // unchanged.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // goodsid is a required int: a JSON null throws, a missing key leaves the field as it is.
        // Org.json's getInt narrows numbers, so 3.9 becomes 3.
        if (json.has("goodsid")) {
            if (json.isNull("goodsid")) {
                // Fields applied before this point have already been written to obj when the
                // exception is thrown.
                throw new IllegalArgumentException("Trying to set non-nullable field 'goodsid' to null.");
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$goodsid((int) json.getInt("goodsid"));
            }
        }
        // Same required-int handling as goodsid, for guid.
        if (json.has("guid")) {
            if (json.isNull("guid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'guid' to null.");
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$guid((int) json.getInt("guid"));
            }
        }
        // Same required-int handling as goodsid, for gtid1.
        if (json.has("gtid1")) {
            if (json.isNull("gtid1")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gtid1' to null.");
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$gtid1((int) json.getInt("gtid1"));
            }
        }
        // Same required-int handling as goodsid, for gtid2.
        if (json.has("gtid2")) {
            if (json.isNull("gtid2")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gtid2' to null.");
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$gtid2((int) json.getInt("gtid2"));
            }
        }
        // String fields accept a JSON null and store null; a JSON number here is turned into its
        // text by getString, so 42 is stored as "42".
        if (json.has("goodscode")) {
            if (json.isNull("goodscode")) {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$goodscode(null);
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$goodscode((String) json.getString("goodscode"));
            }
        }
        // Same nullable-string handling as goodscode, for goodsname.
        if (json.has("goodsname")) {
            if (json.isNull("goodsname")) {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$goodsname(null);
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$goodsname((String) json.getString("goodsname"));
            }
        }
        // Same nullable-string handling as goodscode, for goodsname2.
        if (json.has("goodsname2")) {
            if (json.isNull("goodsname2")) {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$goodsname2(null);
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$goodsname2((String) json.getString("goodsname2"));
            }
        }
        // Same nullable-string handling as goodscode, for spell.
        if (json.has("spell")) {
            if (json.isNull("spell")) {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$spell(null);
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$spell((String) json.getString("spell"));
            }
        }
        // Same nullable-string handling as goodscode, for shoppic.
        if (json.has("shoppic")) {
            if (json.isNull("shoppic")) {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$shoppic(null);
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$shoppic((String) json.getString("shoppic"));
            }
        }
        // Same required-int handling as goodsid, for suitflag.
        if (json.has("suitflag")) {
            if (json.isNull("suitflag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'suitflag' to null.");
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$suitflag((int) json.getInt("suitflag"));
            }
        }
        // Same required-int handling as goodsid, for suitflagtype.
        if (json.has("suitflagtype")) {
            if (json.isNull("suitflagtype")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'suitflagtype' to null.");
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$suitflagtype((int) json.getInt("suitflagtype"));
            }
        }
        // Same required-int handling as goodsid, for ordering.
        if (json.has("ordering")) {
            if (json.isNull("ordering")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ordering' to null.");
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$ordering((int) json.getInt("ordering"));
            }
        }
        // Same nullable-string handling as goodscode, for descr.
        if (json.has("descr")) {
            if (json.isNull("descr")) {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$descr(null);
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$descr((String) json.getString("descr"));
            }
        }
        // Same required-int handling as goodsid, for zeromarket.
        if (json.has("zeromarket")) {
            if (json.isNull("zeromarket")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'zeromarket' to null.");
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$zeromarket((int) json.getInt("zeromarket"));
            }
        }
        // price is a required double: null throws, and getDouble also accepts a numeric string, so
        // "12.5" is stored as 12.5.
        if (json.has("price")) {
            if (json.isNull("price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$price((double) json.getDouble("price"));
            }
        }
        // Same nullable-string handling as goodscode, for remarks.
        if (json.has("remarks")) {
            if (json.isNull("remarks")) {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$remarks(null);
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$remarks((String) json.getString("remarks"));
            }
        }
        // Same required-double handling as price, for storecostprice.
        if (json.has("storecostprice")) {
            if (json.isNull("storecostprice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'storecostprice' to null.");
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$storecostprice((double) json.getDouble("storecostprice"));
            }
        }
        // Same required-int handling as goodsid, for showbutton.
        if (json.has("showbutton")) {
            if (json.isNull("showbutton")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showbutton' to null.");
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$showbutton((int) json.getInt("showbutton"));
            }
        }
        // Same required-int handling as goodsid, for wstatus.
        if (json.has("wstatus")) {
            if (json.isNull("wstatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'wstatus' to null.");
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$wstatus((int) json.getInt("wstatus"));
            }
        }
        // Same required-int handling as goodsid, for zhekou.
        if (json.has("zhekou")) {
            if (json.isNull("zhekou")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'zhekou' to null.");
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$zhekou((int) json.getInt("zhekou"));
            }
        }
        // Same nullable-string handling as goodscode, for barcodeid.
        if (json.has("barcodeid")) {
            if (json.isNull("barcodeid")) {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$barcodeid(null);
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$barcodeid((String) json.getString("barcodeid"));
            }
        }
        // Same nullable-string handling as goodscode, for soldout.
        if (json.has("soldout")) {
            if (json.isNull("soldout")) {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$soldout(null);
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$soldout((String) json.getString("soldout"));
            }
        }
        // Same nullable-string handling as goodscode, for stopsell.
        if (json.has("stopsell")) {
            if (json.isNull("stopsell")) {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$stopsell(null);
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$stopsell((String) json.getString("stopsell"));
            }
        }
        // Same nullable-string handling as goodscode, for speciall.
        if (json.has("speciall")) {
            if (json.isNull("speciall")) {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$speciall(null);
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$speciall((String) json.getString("speciall"));
            }
        }
        // Same nullable-string handling as goodscode, for onebuyone, the last key applied.
        if (json.has("onebuyone")) {
            if (json.isNull("onebuyone")) {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$onebuyone(null);
            } else {
                ((GoodsInfoRealmProxyInterface) obj).realmSet$onebuyone((String) json.getString("onebuyone"));
            }
        }
        // The returned object is managed, so later changes to it need a write transaction.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged GoodsInfo and then copies it into the realm, so
     * nothing is written until the whole object has been read. Keys it does not know are skipped,
     * a null for an int or double field throws, and a missing id throws after the object is
     * consumed. The TargetApi marker reflects that JsonReader is only present from Android API 11.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static GoodsInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain GoodsInfo, not a proxy, so its own realmSet$ methods store values in memory and
        // realmSet$id works here instead of throwing as the proxy version does.
        final GoodsInfo obj = new GoodsInfo();
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Keys are matched by exact, case-sensitive name, so "ID" falls through to the skip
            // branch.
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, leaving the reader just past the
                    // offending value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                }
                // Only reached when a non-null id was read, since the null case has already
                // thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("goodsid")) {
                // Same required-int handling as id, for goodsid; nextInt fails on a value that is
                // not an integer.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'goodsid' to null.");
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$goodsid((int) reader.nextInt());
                }
            } else if (name.equals("guid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'guid' to null.");
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$guid((int) reader.nextInt());
                }
            } else if (name.equals("gtid1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gtid1' to null.");
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$gtid1((int) reader.nextInt());
                }
            } else if (name.equals("gtid2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gtid2' to null.");
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$gtid2((int) reader.nextInt());
                }
            } else if (name.equals("goodscode")) {
                // String fields accept null: the null token is skipped and null is stored in the
                // unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$goodscode(null);
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$goodscode((String) reader.nextString());
                }
            } else if (name.equals("goodsname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$goodsname(null);
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$goodsname((String) reader.nextString());
                }
            } else if (name.equals("goodsname2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$goodsname2(null);
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$goodsname2((String) reader.nextString());
                }
            } else if (name.equals("spell")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$spell(null);
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$spell((String) reader.nextString());
                }
            } else if (name.equals("shoppic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$shoppic(null);
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$shoppic((String) reader.nextString());
                }
            } else if (name.equals("suitflag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'suitflag' to null.");
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$suitflag((int) reader.nextInt());
                }
            } else if (name.equals("suitflagtype")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'suitflagtype' to null.");
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$suitflagtype((int) reader.nextInt());
                }
            } else if (name.equals("ordering")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ordering' to null.");
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$ordering((int) reader.nextInt());
                }
            } else if (name.equals("descr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$descr(null);
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$descr((String) reader.nextString());
                }
            } else if (name.equals("zeromarket")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'zeromarket' to null.");
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$zeromarket((int) reader.nextInt());
                }
            } else if (name.equals("price")) {
                // price is read with nextDouble, and a null throws as for the int fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$price((double) reader.nextDouble());
                }
            } else if (name.equals("remarks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$remarks(null);
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$remarks((String) reader.nextString());
                }
            } else if (name.equals("storecostprice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'storecostprice' to null.");
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$storecostprice((double) reader.nextDouble());
                }
            } else if (name.equals("showbutton")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showbutton' to null.");
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$showbutton((int) reader.nextInt());
                }
            } else if (name.equals("wstatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'wstatus' to null.");
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$wstatus((int) reader.nextInt());
                }
            } else if (name.equals("zhekou")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'zhekou' to null.");
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$zhekou((int) reader.nextInt());
                }
            } else if (name.equals("barcodeid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$barcodeid(null);
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$barcodeid((String) reader.nextString());
                }
            } else if (name.equals("soldout")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$soldout(null);
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$soldout((String) reader.nextString());
                }
            } else if (name.equals("stopsell")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$stopsell(null);
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$stopsell((String) reader.nextString());
                }
            } else if (name.equals("speciall")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$speciall(null);
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$speciall((String) reader.nextString());
                }
            } else if (name.equals("onebuyone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$onebuyone(null);
                } else {
                    ((GoodsInfoRealmProxyInterface) obj).realmSet$onebuyone((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // server fields do not break parsing.
                reader.skipValue();
            }
        }
        // Closes the object so the reader is left positioned after it for the caller.
        reader.endObject();
        // The id check happens after reading, so a missing id is only detected once the whole
        // object has been consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The managed copy is returned; obj itself stays unmanaged, and later changes to it do not
        // reach the realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Turns an object into one managed by realm: an object already managed by a realm at the same
     * path is returned as is, one seen earlier in this operation comes from the cache, and
     * otherwise it is either written over an existing row with the same id (when update is true
     * and such a row exists) or copied into a new row.
     */
    public static GoodsInfo copyOrUpdate(Realm realm, GoodsInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only managed proxies have a realm here; unmanaged GoodsInfo objects skip straight to
            // the cache and copy logic.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Objects bound to a realm on another thread are rejected before the path
                // comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm file, so no copy is made
                // and the same instance is returned.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart, so an object seen twice in
        // one operation yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GoodsInfo) cachedRealmObject;
        } else {
            GoodsInfo realmObject = null;
            // canUpdate starts as the caller's wish and drops to false when no row has the id,
            // turning the update into a plain copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(GoodsInfo.class);
                long pkColumnIndex = table.getPrimaryKey();
                // For example, update true with id 42 absent gives NO_MATCH, so copy creates the
                // row keyed 42.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // acceptDefaultValue false keeps values set while the proxy is constructed
                        // from overwriting the existing row before update copies the new values.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(GoodsInfo.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.GoodsInfoRealmProxy();
                        // The cache entry is made before update runs, so the same source object
                        // met again returns this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared in finally so a failed construction leaves no row bound in this
                        // thread's context.
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                // update overwrites every field except id with the values from object.
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by newObject's id, registers it in the cache, then copies each of
     * the 25 other fields through the managed setters. A row with that id already present makes
     * createObjectInternal fail, which is why copyOrUpdate routes existing ids to update when
     * update is true.
     */
    public static GoodsInfo copy(Realm realm, GoodsInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GoodsInfo) cachedRealmObject;
        } else {
            // acceptDefaultValue false here, so only the values copied below reach the new row;
            // the new proxy has finished construction before these setters run.
            GoodsInfo realmObject = realm.createObjectInternal(GoodsInfo.class, ((GoodsInfoRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Cached before the fields are copied, so a repeated appearance of newObject in the
            // same operation returns this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$goodsid(((GoodsInfoRealmProxyInterface) newObject).realmGet$goodsid());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$guid(((GoodsInfoRealmProxyInterface) newObject).realmGet$guid());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$gtid1(((GoodsInfoRealmProxyInterface) newObject).realmGet$gtid1());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$gtid2(((GoodsInfoRealmProxyInterface) newObject).realmGet$gtid2());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$goodscode(((GoodsInfoRealmProxyInterface) newObject).realmGet$goodscode());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$goodsname(((GoodsInfoRealmProxyInterface) newObject).realmGet$goodsname());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$goodsname2(((GoodsInfoRealmProxyInterface) newObject).realmGet$goodsname2());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$spell(((GoodsInfoRealmProxyInterface) newObject).realmGet$spell());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$shoppic(((GoodsInfoRealmProxyInterface) newObject).realmGet$shoppic());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$suitflag(((GoodsInfoRealmProxyInterface) newObject).realmGet$suitflag());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$suitflagtype(((GoodsInfoRealmProxyInterface) newObject).realmGet$suitflagtype());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$ordering(((GoodsInfoRealmProxyInterface) newObject).realmGet$ordering());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$descr(((GoodsInfoRealmProxyInterface) newObject).realmGet$descr());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$zeromarket(((GoodsInfoRealmProxyInterface) newObject).realmGet$zeromarket());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$price(((GoodsInfoRealmProxyInterface) newObject).realmGet$price());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$remarks(((GoodsInfoRealmProxyInterface) newObject).realmGet$remarks());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$storecostprice(((GoodsInfoRealmProxyInterface) newObject).realmGet$storecostprice());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$showbutton(((GoodsInfoRealmProxyInterface) newObject).realmGet$showbutton());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$wstatus(((GoodsInfoRealmProxyInterface) newObject).realmGet$wstatus());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$zhekou(((GoodsInfoRealmProxyInterface) newObject).realmGet$zhekou());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$barcodeid(((GoodsInfoRealmProxyInterface) newObject).realmGet$barcodeid());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$soldout(((GoodsInfoRealmProxyInterface) newObject).realmGet$soldout());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$stopsell(((GoodsInfoRealmProxyInterface) newObject).realmGet$stopsell());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$speciall(((GoodsInfoRealmProxyInterface) newObject).realmGet$speciall());
            ((GoodsInfoRealmProxyInterface) realmObject).realmSet$onebuyone(((GoodsInfoRealmProxyInterface) newObject).realmGet$onebuyone());
            // Returns the managed proxy; newObject stays unmanaged and unchanged.
            return realmObject;
        }
    }

    /**
     * Writes one object into a new row through native table calls and returns its row index,
     * without creating a proxy. An object already managed by this realm file is not written again;
     * its own row index is returned. A row already holding the same id causes a duplicate primary
     * key exception instead of an overwrite.
     */
    public static long insert(Realm realm, GoodsInfo object, Map<RealmModel, Long> cache) {
        // The path comparison decides whether the object already belongs to this realm file.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(GoodsInfo.class);
        // The native pointer is read once and reused for all the static setter calls below.
        long tableNativePtr = table.getNativePtr();
        GoodsInfoColumnInfo columnInfo = (GoodsInfoColumnInfo) realm.schema.getColumnInfo(GoodsInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        Object primaryKeyValue = ((GoodsInfoRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // Looks for an existing row with the id; for inserts a match is an error, not a
            // target.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its key already set, so the id never has to be written
            // afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, ((GoodsInfoRealmProxyInterface) object).realmGet$id());
        } else {
            // For example, inserting two objects with id 7 writes the first and throws on the
            // second.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recording the row lets callers map the object to where it was written.
        cache.put(object, rowIndex);
        // The trailing false marks an ordinary write, in contrast to the default-value writes in
        // the setters during construction.
        Table.nativeSetLong(tableNativePtr, columnInfo.goodsidIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$goodsid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.guidIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$guid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.gtid1Index, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$gtid1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.gtid2Index, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$gtid2(), false);
        String realmGet$goodscode = ((GoodsInfoRealmProxyInterface) object).realmGet$goodscode();
        // A null string is skipped rather than written, leaving the freshly created row's value
        // for that column untouched.
        if (realmGet$goodscode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goodscodeIndex, rowIndex, realmGet$goodscode, false);
        }
        String realmGet$goodsname = ((GoodsInfoRealmProxyInterface) object).realmGet$goodsname();
        if (realmGet$goodsname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goodsnameIndex, rowIndex, realmGet$goodsname, false);
        }
        String realmGet$goodsname2 = ((GoodsInfoRealmProxyInterface) object).realmGet$goodsname2();
        if (realmGet$goodsname2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goodsname2Index, rowIndex, realmGet$goodsname2, false);
        }
        String realmGet$spell = ((GoodsInfoRealmProxyInterface) object).realmGet$spell();
        if (realmGet$spell != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spellIndex, rowIndex, realmGet$spell, false);
        }
        String realmGet$shoppic = ((GoodsInfoRealmProxyInterface) object).realmGet$shoppic();
        if (realmGet$shoppic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shoppicIndex, rowIndex, realmGet$shoppic, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.suitflagIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$suitflag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.suitflagtypeIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$suitflagtype(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderingIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$ordering(), false);
        String realmGet$descr = ((GoodsInfoRealmProxyInterface) object).realmGet$descr();
        if (realmGet$descr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descrIndex, rowIndex, realmGet$descr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.zeromarketIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$zeromarket(), false);
        // Doubles are written with nativeSetDouble, with no null check since the field is a
        // primitive.
        Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$price(), false);
        String realmGet$remarks = ((GoodsInfoRealmProxyInterface) object).realmGet$remarks();
        if (realmGet$remarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.storecostpriceIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$storecostprice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.showbuttonIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$showbutton(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.wstatusIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$wstatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.zhekouIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$zhekou(), false);
        String realmGet$barcodeid = ((GoodsInfoRealmProxyInterface) object).realmGet$barcodeid();
        if (realmGet$barcodeid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeidIndex, rowIndex, realmGet$barcodeid, false);
        }
        String realmGet$soldout = ((GoodsInfoRealmProxyInterface) object).realmGet$soldout();
        if (realmGet$soldout != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.soldoutIndex, rowIndex, realmGet$soldout, false);
        }
        String realmGet$stopsell = ((GoodsInfoRealmProxyInterface) object).realmGet$stopsell();
        if (realmGet$stopsell != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stopsellIndex, rowIndex, realmGet$stopsell, false);
        }
        String realmGet$speciall = ((GoodsInfoRealmProxyInterface) object).realmGet$speciall();
        if (realmGet$speciall != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.speciallIndex, rowIndex, realmGet$speciall, false);
        }
        String realmGet$onebuyone = ((GoodsInfoRealmProxyInterface) object).realmGet$onebuyone();
        if (realmGet$onebuyone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onebuyoneIndex, rowIndex, realmGet$onebuyone, false);
        }
        // The returned index refers to the row in this table and is the same value stored in the
        // cache.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer, column info and key column are resolved
     * once, then each object is written as in the single-object version. An object already in the
     * cache is skipped, and one managed by this realm file is cached under its own row without
     * writing. A duplicate id throws part way through, after earlier objects have already been
     * written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GoodsInfo.class);
        long tableNativePtr = table.getNativePtr();
        GoodsInfoColumnInfo columnInfo = (GoodsInfoColumnInfo) realm.schema.getColumnInfo(GoodsInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        GoodsInfo object = null;
        while (objects.hasNext()) {
            object = (GoodsInfo) objects.next();
            // The cache check means the same instance appearing twice in the iterator is written
            // only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Already-managed objects are mapped to their existing row index and not
                    // written again.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((GoodsInfoRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, ((GoodsInfoRealmProxyInterface) object).realmGet$id());
                } else {
                    // A duplicate key stops the loop here; rows from earlier iterations stay
                    // written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.goodsidIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$goodsid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.guidIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$guid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.gtid1Index, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$gtid1(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.gtid2Index, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$gtid2(), false);
                String realmGet$goodscode = ((GoodsInfoRealmProxyInterface) object).realmGet$goodscode();
                if (realmGet$goodscode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.goodscodeIndex, rowIndex, realmGet$goodscode, false);
                }
                String realmGet$goodsname = ((GoodsInfoRealmProxyInterface) object).realmGet$goodsname();
                if (realmGet$goodsname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.goodsnameIndex, rowIndex, realmGet$goodsname, false);
                }
                String realmGet$goodsname2 = ((GoodsInfoRealmProxyInterface) object).realmGet$goodsname2();
                if (realmGet$goodsname2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.goodsname2Index, rowIndex, realmGet$goodsname2, false);
                }
                String realmGet$spell = ((GoodsInfoRealmProxyInterface) object).realmGet$spell();
                if (realmGet$spell != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.spellIndex, rowIndex, realmGet$spell, false);
                }
                String realmGet$shoppic = ((GoodsInfoRealmProxyInterface) object).realmGet$shoppic();
                if (realmGet$shoppic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shoppicIndex, rowIndex, realmGet$shoppic, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.suitflagIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$suitflag(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.suitflagtypeIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$suitflagtype(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderingIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$ordering(), false);
                String realmGet$descr = ((GoodsInfoRealmProxyInterface) object).realmGet$descr();
                if (realmGet$descr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descrIndex, rowIndex, realmGet$descr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.zeromarketIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$zeromarket(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$price(), false);
                String realmGet$remarks = ((GoodsInfoRealmProxyInterface) object).realmGet$remarks();
                if (realmGet$remarks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.storecostpriceIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$storecostprice(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.showbuttonIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$showbutton(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.wstatusIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$wstatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.zhekouIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$zhekou(), false);
                String realmGet$barcodeid = ((GoodsInfoRealmProxyInterface) object).realmGet$barcodeid();
                if (realmGet$barcodeid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.barcodeidIndex, rowIndex, realmGet$barcodeid, false);
                }
                String realmGet$soldout = ((GoodsInfoRealmProxyInterface) object).realmGet$soldout();
                if (realmGet$soldout != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.soldoutIndex, rowIndex, realmGet$soldout, false);
                }
                String realmGet$stopsell = ((GoodsInfoRealmProxyInterface) object).realmGet$stopsell();
                if (realmGet$stopsell != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stopsellIndex, rowIndex, realmGet$stopsell, false);
                }
                String realmGet$speciall = ((GoodsInfoRealmProxyInterface) object).realmGet$speciall();
                if (realmGet$speciall != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.speciallIndex, rowIndex, realmGet$speciall, false);
                }
                String realmGet$onebuyone = ((GoodsInfoRealmProxyInterface) object).realmGet$onebuyone();
                if (realmGet$onebuyone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onebuyoneIndex, rowIndex, realmGet$onebuyone, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of raising a
     * duplicate key error, and null strings are written as explicit nulls so old values are
     * cleared. For example, with a stored row id 5 whose goodsname is "x", inserting id 5 with
     * goodsname null leaves the row's goodsname null.
     */
    public static long insertOrUpdate(Realm realm, GoodsInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(GoodsInfo.class);
        long tableNativePtr = table.getNativePtr();
        GoodsInfoColumnInfo columnInfo = (GoodsInfoColumnInfo) realm.schema.getColumnInfo(GoodsInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        // Stays NO_MATCH unless the id search finds a row; then that row is reused.
        long rowIndex = Table.NO_MATCH;
        {
            Object primaryKeyValue = ((GoodsInfoRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // Only when no row has the id is a new one created; otherwise the found row is
                // overwritten in place.
                rowIndex = OsObject.createRowWithPrimaryKey(table, ((GoodsInfoRealmProxyInterface) object).realmGet$id());
            }
        }
        // The cache records the row used, whether it was found or newly created.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.goodsidIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$goodsid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.guidIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$guid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.gtid1Index, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$gtid1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.gtid2Index, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$gtid2(), false);
        String realmGet$goodscode = ((GoodsInfoRealmProxyInterface) object).realmGet$goodscode();
        if (realmGet$goodscode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goodscodeIndex, rowIndex, realmGet$goodscode, false);
        } else {
            // The explicit null matters here because the row may be an existing one with an older
            // non-null value.
            Table.nativeSetNull(tableNativePtr, columnInfo.goodscodeIndex, rowIndex, false);
        }
        String realmGet$goodsname = ((GoodsInfoRealmProxyInterface) object).realmGet$goodsname();
        if (realmGet$goodsname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goodsnameIndex, rowIndex, realmGet$goodsname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.goodsnameIndex, rowIndex, false);
        }
        String realmGet$goodsname2 = ((GoodsInfoRealmProxyInterface) object).realmGet$goodsname2();
        if (realmGet$goodsname2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goodsname2Index, rowIndex, realmGet$goodsname2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.goodsname2Index, rowIndex, false);
        }
        String realmGet$spell = ((GoodsInfoRealmProxyInterface) object).realmGet$spell();
        if (realmGet$spell != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spellIndex, rowIndex, realmGet$spell, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.spellIndex, rowIndex, false);
        }
        String realmGet$shoppic = ((GoodsInfoRealmProxyInterface) object).realmGet$shoppic();
        if (realmGet$shoppic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shoppicIndex, rowIndex, realmGet$shoppic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shoppicIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.suitflagIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$suitflag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.suitflagtypeIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$suitflagtype(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderingIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$ordering(), false);
        String realmGet$descr = ((GoodsInfoRealmProxyInterface) object).realmGet$descr();
        if (realmGet$descr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descrIndex, rowIndex, realmGet$descr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descrIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.zeromarketIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$zeromarket(), false);
        // Double fields are overwritten unconditionally, as the primitive value cannot be null.
        Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$price(), false);
        String realmGet$remarks = ((GoodsInfoRealmProxyInterface) object).realmGet$remarks();
        if (realmGet$remarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarksIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.storecostpriceIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$storecostprice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.showbuttonIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$showbutton(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.wstatusIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$wstatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.zhekouIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$zhekou(), false);
        String realmGet$barcodeid = ((GoodsInfoRealmProxyInterface) object).realmGet$barcodeid();
        if (realmGet$barcodeid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeidIndex, rowIndex, realmGet$barcodeid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.barcodeidIndex, rowIndex, false);
        }
        String realmGet$soldout = ((GoodsInfoRealmProxyInterface) object).realmGet$soldout();
        if (realmGet$soldout != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.soldoutIndex, rowIndex, realmGet$soldout, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.soldoutIndex, rowIndex, false);
        }
        String realmGet$stopsell = ((GoodsInfoRealmProxyInterface) object).realmGet$stopsell();
        if (realmGet$stopsell != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stopsellIndex, rowIndex, realmGet$stopsell, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stopsellIndex, rowIndex, false);
        }
        String realmGet$speciall = ((GoodsInfoRealmProxyInterface) object).realmGet$speciall();
        if (realmGet$speciall != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.speciallIndex, rowIndex, realmGet$speciall, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.speciallIndex, rowIndex, false);
        }
        String realmGet$onebuyone = ((GoodsInfoRealmProxyInterface) object).realmGet$onebuyone();
        if (realmGet$onebuyone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onebuyoneIndex, rowIndex, realmGet$onebuyone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onebuyoneIndex, rowIndex, false);
        }
        // Returns the row written, which is the existing one when the id was already present.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: resolves table data once and, for each object not yet cached
     * and not already managed by this realm file, overwrites the row with a matching id or creates
     * one. Null strings become explicit nulls, as in the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GoodsInfo.class);
        long tableNativePtr = table.getNativePtr();
        GoodsInfoColumnInfo columnInfo = (GoodsInfoColumnInfo) realm.schema.getColumnInfo(GoodsInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        GoodsInfo object = null;
        while (objects.hasNext()) {
            object = (GoodsInfo) objects.next();
            // Objects already in the cache are skipped, so repeated instances are written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from this realm file are cached under their own row and not
                    // rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                {
                    Object primaryKeyValue = ((GoodsInfoRealmProxyInterface) object).realmGet$id();
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$id());
                    }
                    // No duplicate check here: a matching row is simply the one that gets
                    // overwritten.
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, ((GoodsInfoRealmProxyInterface) object).realmGet$id());
                    }
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.goodsidIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$goodsid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.guidIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$guid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.gtid1Index, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$gtid1(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.gtid2Index, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$gtid2(), false);
                String realmGet$goodscode = ((GoodsInfoRealmProxyInterface) object).realmGet$goodscode();
                if (realmGet$goodscode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.goodscodeIndex, rowIndex, realmGet$goodscode, false);
                } else {
                    // Clears any earlier value in a reused row, mirroring the single-object
                    // version.
                    Table.nativeSetNull(tableNativePtr, columnInfo.goodscodeIndex, rowIndex, false);
                }
                String realmGet$goodsname = ((GoodsInfoRealmProxyInterface) object).realmGet$goodsname();
                if (realmGet$goodsname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.goodsnameIndex, rowIndex, realmGet$goodsname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.goodsnameIndex, rowIndex, false);
                }
                String realmGet$goodsname2 = ((GoodsInfoRealmProxyInterface) object).realmGet$goodsname2();
                if (realmGet$goodsname2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.goodsname2Index, rowIndex, realmGet$goodsname2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.goodsname2Index, rowIndex, false);
                }
                String realmGet$spell = ((GoodsInfoRealmProxyInterface) object).realmGet$spell();
                if (realmGet$spell != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.spellIndex, rowIndex, realmGet$spell, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.spellIndex, rowIndex, false);
                }
                String realmGet$shoppic = ((GoodsInfoRealmProxyInterface) object).realmGet$shoppic();
                if (realmGet$shoppic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shoppicIndex, rowIndex, realmGet$shoppic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shoppicIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.suitflagIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$suitflag(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.suitflagtypeIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$suitflagtype(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderingIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$ordering(), false);
                String realmGet$descr = ((GoodsInfoRealmProxyInterface) object).realmGet$descr();
                if (realmGet$descr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descrIndex, rowIndex, realmGet$descr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descrIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.zeromarketIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$zeromarket(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$price(), false);
                String realmGet$remarks = ((GoodsInfoRealmProxyInterface) object).realmGet$remarks();
                if (realmGet$remarks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remarksIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.storecostpriceIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$storecostprice(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.showbuttonIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$showbutton(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.wstatusIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$wstatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.zhekouIndex, rowIndex, ((GoodsInfoRealmProxyInterface) object).realmGet$zhekou(), false);
                String realmGet$barcodeid = ((GoodsInfoRealmProxyInterface) object).realmGet$barcodeid();
                if (realmGet$barcodeid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.barcodeidIndex, rowIndex, realmGet$barcodeid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.barcodeidIndex, rowIndex, false);
                }
                String realmGet$soldout = ((GoodsInfoRealmProxyInterface) object).realmGet$soldout();
                if (realmGet$soldout != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.soldoutIndex, rowIndex, realmGet$soldout, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.soldoutIndex, rowIndex, false);
                }
                String realmGet$stopsell = ((GoodsInfoRealmProxyInterface) object).realmGet$stopsell();
                if (realmGet$stopsell != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stopsellIndex, rowIndex, realmGet$stopsell, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stopsellIndex, rowIndex, false);
                }
                String realmGet$speciall = ((GoodsInfoRealmProxyInterface) object).realmGet$speciall();
                if (realmGet$speciall != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.speciallIndex, rowIndex, realmGet$speciall, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.speciallIndex, rowIndex, false);
                }
                String realmGet$onebuyone = ((GoodsInfoRealmProxyInterface) object).realmGet$onebuyone();
                if (realmGet$onebuyone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onebuyoneIndex, rowIndex, realmGet$onebuyone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.onebuyoneIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged GoodsInfo holding the current values of a managed one. Depth limits stop
     * the copy: when currentDepth exceeds maxDepth, or the source is null, null is returned. The
     * cache keeps one detached copy per source along with the shallowest depth it was filled at.
     */
    public static GoodsInfo createDetachedCopy(GoodsInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, currentDepth 2 with maxDepth 1 returns null at once.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GoodsInfo standaloneObject;
        // First time this source is seen: a new unmanaged object is created and cached with the
        // current depth.
        if (cachedObject == null) {
            standaloneObject = new GoodsInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // A copy already filled at this depth or shallower is reused as is; for example one
            // cached at depth 1 is returned when met again at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (GoodsInfo) cachedObject.object;
            }
            // Met at a shallower depth than before, for example depth 1 after depth 3, the cached
            // copy is filled again and its minDepth lowered to 1.
            standaloneObject = (GoodsInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$id(((GoodsInfoRealmProxyInterface) realmObject).realmGet$id());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$goodsid(((GoodsInfoRealmProxyInterface) realmObject).realmGet$goodsid());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$guid(((GoodsInfoRealmProxyInterface) realmObject).realmGet$guid());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$gtid1(((GoodsInfoRealmProxyInterface) realmObject).realmGet$gtid1());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$gtid2(((GoodsInfoRealmProxyInterface) realmObject).realmGet$gtid2());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$goodscode(((GoodsInfoRealmProxyInterface) realmObject).realmGet$goodscode());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$goodsname(((GoodsInfoRealmProxyInterface) realmObject).realmGet$goodsname());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$goodsname2(((GoodsInfoRealmProxyInterface) realmObject).realmGet$goodsname2());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$spell(((GoodsInfoRealmProxyInterface) realmObject).realmGet$spell());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$shoppic(((GoodsInfoRealmProxyInterface) realmObject).realmGet$shoppic());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$suitflag(((GoodsInfoRealmProxyInterface) realmObject).realmGet$suitflag());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$suitflagtype(((GoodsInfoRealmProxyInterface) realmObject).realmGet$suitflagtype());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$ordering(((GoodsInfoRealmProxyInterface) realmObject).realmGet$ordering());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$descr(((GoodsInfoRealmProxyInterface) realmObject).realmGet$descr());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$zeromarket(((GoodsInfoRealmProxyInterface) realmObject).realmGet$zeromarket());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$price(((GoodsInfoRealmProxyInterface) realmObject).realmGet$price());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$remarks(((GoodsInfoRealmProxyInterface) realmObject).realmGet$remarks());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$storecostprice(((GoodsInfoRealmProxyInterface) realmObject).realmGet$storecostprice());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$showbutton(((GoodsInfoRealmProxyInterface) realmObject).realmGet$showbutton());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$wstatus(((GoodsInfoRealmProxyInterface) realmObject).realmGet$wstatus());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$zhekou(((GoodsInfoRealmProxyInterface) realmObject).realmGet$zhekou());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$barcodeid(((GoodsInfoRealmProxyInterface) realmObject).realmGet$barcodeid());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$soldout(((GoodsInfoRealmProxyInterface) realmObject).realmGet$soldout());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$stopsell(((GoodsInfoRealmProxyInterface) realmObject).realmGet$stopsell());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$speciall(((GoodsInfoRealmProxyInterface) realmObject).realmGet$speciall());
        ((GoodsInfoRealmProxyInterface) standaloneObject).realmSet$onebuyone(((GoodsInfoRealmProxyInterface) realmObject).realmGet$onebuyone());
        // Setting id on the copy works because standaloneObject is a plain GoodsInfo, whose setter
        // does not throw as the proxy's does.
        return standaloneObject;
    }

    /**
     * Copies every field except id from newObject into the managed realmObject through the managed
     * setters, so it must run inside a write transaction. id is left alone because the row was
     * found by that same id.
     */
    static GoodsInfo update(Realm realm, GoodsInfo realmObject, GoodsInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$goodsid(((GoodsInfoRealmProxyInterface) newObject).realmGet$goodsid());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$guid(((GoodsInfoRealmProxyInterface) newObject).realmGet$guid());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$gtid1(((GoodsInfoRealmProxyInterface) newObject).realmGet$gtid1());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$gtid2(((GoodsInfoRealmProxyInterface) newObject).realmGet$gtid2());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$goodscode(((GoodsInfoRealmProxyInterface) newObject).realmGet$goodscode());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$goodsname(((GoodsInfoRealmProxyInterface) newObject).realmGet$goodsname());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$goodsname2(((GoodsInfoRealmProxyInterface) newObject).realmGet$goodsname2());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$spell(((GoodsInfoRealmProxyInterface) newObject).realmGet$spell());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$shoppic(((GoodsInfoRealmProxyInterface) newObject).realmGet$shoppic());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$suitflag(((GoodsInfoRealmProxyInterface) newObject).realmGet$suitflag());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$suitflagtype(((GoodsInfoRealmProxyInterface) newObject).realmGet$suitflagtype());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$ordering(((GoodsInfoRealmProxyInterface) newObject).realmGet$ordering());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$descr(((GoodsInfoRealmProxyInterface) newObject).realmGet$descr());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$zeromarket(((GoodsInfoRealmProxyInterface) newObject).realmGet$zeromarket());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$price(((GoodsInfoRealmProxyInterface) newObject).realmGet$price());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$remarks(((GoodsInfoRealmProxyInterface) newObject).realmGet$remarks());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$storecostprice(((GoodsInfoRealmProxyInterface) newObject).realmGet$storecostprice());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$showbutton(((GoodsInfoRealmProxyInterface) newObject).realmGet$showbutton());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$wstatus(((GoodsInfoRealmProxyInterface) newObject).realmGet$wstatus());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$zhekou(((GoodsInfoRealmProxyInterface) newObject).realmGet$zhekou());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$barcodeid(((GoodsInfoRealmProxyInterface) newObject).realmGet$barcodeid());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$soldout(((GoodsInfoRealmProxyInterface) newObject).realmGet$soldout());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$stopsell(((GoodsInfoRealmProxyInterface) newObject).realmGet$stopsell());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$speciall(((GoodsInfoRealmProxyInterface) newObject).realmGet$speciall());
        ((GoodsInfoRealmProxyInterface) realmObject).realmSet$onebuyone(((GoodsInfoRealmProxyInterface) newObject).realmGet$onebuyone());
        // Returns the same managed instance it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Renders every field as {name:value} inside "GoodsInfo = proxy[...]", for example "GoodsInfo
     * = proxy[{id:1},{goodsid:2},...]"; string fields that are null appear as the text null.
     */
    @Override
    public String toString() {
        // Checked first because the getters below throw on a deleted or closed object; such an
        // object prints as "Invalid object" instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GoodsInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goodsid:");
        stringBuilder.append(realmGet$goodsid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guid:");
        stringBuilder.append(realmGet$guid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gtid1:");
        stringBuilder.append(realmGet$gtid1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gtid2:");
        stringBuilder.append(realmGet$gtid2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goodscode:");
        // A null string is replaced by the literal text null, so the braces and commas keep the
        // same layout for every field.
        stringBuilder.append(realmGet$goodscode() != null ? realmGet$goodscode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goodsname:");
        stringBuilder.append(realmGet$goodsname() != null ? realmGet$goodsname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goodsname2:");
        stringBuilder.append(realmGet$goodsname2() != null ? realmGet$goodsname2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spell:");
        stringBuilder.append(realmGet$spell() != null ? realmGet$spell() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shoppic:");
        stringBuilder.append(realmGet$shoppic() != null ? realmGet$shoppic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{suitflag:");
        stringBuilder.append(realmGet$suitflag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{suitflagtype:");
        stringBuilder.append(realmGet$suitflagtype());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ordering:");
        stringBuilder.append(realmGet$ordering());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descr:");
        stringBuilder.append(realmGet$descr() != null ? realmGet$descr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zeromarket:");
        stringBuilder.append(realmGet$zeromarket());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(realmGet$price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remarks:");
        stringBuilder.append(realmGet$remarks() != null ? realmGet$remarks() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storecostprice:");
        stringBuilder.append(realmGet$storecostprice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showbutton:");
        stringBuilder.append(realmGet$showbutton());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wstatus:");
        stringBuilder.append(realmGet$wstatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zhekou:");
        stringBuilder.append(realmGet$zhekou());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{barcodeid:");
        stringBuilder.append(realmGet$barcodeid() != null ? realmGet$barcodeid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{soldout:");
        stringBuilder.append(realmGet$soldout() != null ? realmGet$soldout() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stopsell:");
        stringBuilder.append(realmGet$stopsell() != null ? realmGet$stopsell() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{speciall:");
        stringBuilder.append(realmGet$speciall() != null ? realmGet$speciall() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onebuyone:");
        stringBuilder.append(realmGet$onebuyone() != null ? realmGet$onebuyone() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * copyOrUpdate, insert and insertOrUpdate read this to tell managed objects from unmanaged
     * ones and to get their realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the usual 17 and 31 multipliers, so two
     * proxies for the same row of the same file hash alike, consistent with equals. Field values
     * play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded to an int by xoring its halves; for example 4294967301
        // (high part 1, low part 5) becomes 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point to the same row index of the
     * same table in the same realm file; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means a plain GoodsInfo is never equal to a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        GoodsInfoRealmProxy aGoodsInfo = (GoodsInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aGoodsInfo.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGoodsInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table equal, the row index alone decides equality.
        if (proxyState.getRow$realm().getIndex() != aGoodsInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
