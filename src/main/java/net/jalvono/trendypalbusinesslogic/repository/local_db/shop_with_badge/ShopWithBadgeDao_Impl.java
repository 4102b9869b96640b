/*
 * Implements the ShopWithBadgeDao contract with Room. It writes ShopWithBadge rows into
 * shop_with_badge_table, clears that table, and exposes its contents as LiveData. Each insert and
 * the delete run in their own transaction on the RoomDatabase given to the constructor. The
 * insertion adapter and the shared delete statement are built once in the constructor and reused
 * on every call. Reads go through the invalidation tracker, so the query runs again after writes
 * to this table, including those made by the methods here.
 */
package net.jalvono.trendypalbusinesslogic.repository.local_db.shop_with_badge;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopWithBadgeDao_Impl implements ShopWithBadgeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShopWithBadge> __insertionAdapterOfShopWithBadge;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllShopWithBadge;

  public ShopWithBadgeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because the statement uses INSERT OR ABORT, a row that breaks a table constraint makes the
    // insert throw instead of being skipped or replaced.
    this.__insertionAdapterOfShopWithBadge = new EntityInsertionAdapter<ShopWithBadge>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `shop_with_badge_table`(`shopId`,`badge`,`referringUserExpansionImage`,`referringUserExpansionName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopWithBadge value) {
        // A null getter result is bound as SQL NULL, because bindString is only given non-null
        // values. Indexes 1 to 4 match the column order in the INSERT.
        if (value.getShopId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getShopId());
        }
        if (value.getBadge() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBadge());
        }
        if (value.getReferringUserExpansionImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReferringUserExpansionImage());
        }
        if (value.getReferringUserExpansionName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReferringUserExpansionName());
        }
      }
    };
    this.__preparedStmtOfDeleteAllShopWithBadge = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shop_with_badge_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAllShopsList(List<ShopWithBadge> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row in the list throws, setTransactionSuccessful is skipped and endTransaction
      // rolls back the rows already inserted from the same list. An empty list commits an empty
      // transaction.
      __insertionAdapterOfShopWithBadge.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertShop(ShopWithBadge shop) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShopWithBadge.insert(shop);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllShopWithBadge() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is shared between calls. It is released in the finally block so it
    // returns to reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllShopWithBadge.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllShopWithBadge.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ShopWithBadge>> getAllShopWithBadge() {
    final String _sql = "SELECT * FROM shop_with_badge_table";
    // The query is acquired once for the life of the returned LiveData, not once per run, because
    // the Callable below can run many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the tracker which table's changes trigger a re-run. The false
    // flag means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"shop_with_badge_table"}, false, new Callable<List<ShopWithBadge>>() {
      @Override
      public List<ShopWithBadge> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up by name once per run. A missing column throws rather than
          // reading the wrong field.
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
          final int _cursorIndexOfReferringUserExpansionImage = CursorUtil.getColumnIndexOrThrow(_cursor, "referringUserExpansionImage");
          final int _cursorIndexOfReferringUserExpansionName = CursorUtil.getColumnIndexOrThrow(_cursor, "referringUserExpansionName");
          // The list is sized to the row count. An empty table yields an empty list, never null.
          final List<ShopWithBadge> _result = new ArrayList<ShopWithBadge>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShopWithBadge _item;
            final String _tmpShopId;
            if (_cursor.isNull(_cursorIndexOfShopId)) {
              _tmpShopId = null;
            } else {
              _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
            }
            final String _tmpBadge;
            if (_cursor.isNull(_cursorIndexOfBadge)) {
              _tmpBadge = null;
            } else {
              _tmpBadge = _cursor.getString(_cursorIndexOfBadge);
            }
            final String _tmpReferringUserExpansionImage;
            if (_cursor.isNull(_cursorIndexOfReferringUserExpansionImage)) {
              _tmpReferringUserExpansionImage = null;
            } else {
              _tmpReferringUserExpansionImage = _cursor.getString(_cursorIndexOfReferringUserExpansionImage);
            }
            final String _tmpReferringUserExpansionName;
            if (_cursor.isNull(_cursorIndexOfReferringUserExpansionName)) {
              _tmpReferringUserExpansionName = null;
            } else {
              _tmpReferringUserExpansionName = _cursor.getString(_cursorIndexOfReferringUserExpansionName);
            }
            // Arguments follow the entity constructor order: shopId, badge, image, name.
            _item = new ShopWithBadge(_tmpShopId,_tmpBadge,_tmpReferringUserExpansionImage,_tmpReferringUserExpansionName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the Callable is finalized, so it stays usable for
        // every re-run while the LiveData is alive.
        _statement.release();
      }
    });
  }
}
