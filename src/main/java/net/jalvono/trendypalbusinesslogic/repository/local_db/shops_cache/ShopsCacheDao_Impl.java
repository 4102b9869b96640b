/*
 * Stores shops as JSON strings in cache_shops_table under an integer id, using the same Room
 * pattern of transactional inserts, a shared DELETE statement and a SELECT that maps cursor rows
 * to ShopCache objects. Unlike a LiveData query, getAllCachedShops runs at once on the calling
 * thread and returns a plain list.
 */
package net.jalvono.trendypalbusinesslogic.repository.local_db.shops_cache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopsCacheDao_Impl implements ShopsCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShopCache> __insertionAdapterOfShopCache;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCachedShops;

  public ShopsCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShopCache = new EntityInsertionAdapter<ShopCache>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so SQLite can assign the key when id is the
        // table's integer primary key. For example, id 0 is written as NULL, while id 5 is written
        // as 5.
        return "INSERT OR ABORT INTO `cache_shops_table`(`id`,`shopAsJson`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopCache value) {
        // The id is a primitive and is bound directly. Only the JSON column needs a null check.
        stmt.bindLong(1, value.getId());
        if (value.getShopAsJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShopAsJson());
        }
      }
    };
    this.__preparedStmtOfDeleteAllCachedShops = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cache_shops_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAllShopsList(List<ShopCache> shopCacheList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure on any row throws before setTransactionSuccessful, so the whole list
      // is rolled back.
      __insertionAdapterOfShopCache.insert(shopCacheList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertShop(ShopCache shopCache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShopCache.insert(shopCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCachedShops() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally, so it
    // returns to the shared slot even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCachedShops.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCachedShops.release(_stmt);
    }
  }

  @Override
  public List<ShopCache> getAllCachedShops() {
    final String _sql = "SELECT * FROM cache_shops_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopAsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "shopAsJson");
      final List<ShopCache> _result = new ArrayList<ShopCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShopCache _item;
        final int _tmpId;
        // getInt has no null check, so a NULL id would come back as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpShopAsJson;
        if (_cursor.isNull(_cursorIndexOfShopAsJson)) {
          _tmpShopAsJson = null;
        } else {
          _tmpShopAsJson = _cursor.getString(_cursorIndexOfShopAsJson);
        }
        _item = new ShopCache(_tmpId,_tmpShopAsJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs only once, so it is released right after the cursor closes, unlike the
      // LiveData query in the badge DAO.
      _statement.release();
    }
  }
}
