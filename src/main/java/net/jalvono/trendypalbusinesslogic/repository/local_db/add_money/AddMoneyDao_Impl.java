/*
 * Reads and writes add_money_table rows through the database passed to the constructor, keyed by
 * userId. Insert and delete each run in their own transaction. The delete statement is compiled
 * once and is acquired and released around every call. findByUserId maps at most one row to an
 * AddMoney and returns null when no row matches.
 */
package net.jalvono.trendypalbusinesslogic.repository.local_db.add_money;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AddMoneyDao_Impl implements AddMoneyDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR ABORT, so a second row with the same userId breaks the primary key and throws
   * instead of replacing the row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAddMoney;

  /**
   * A reusable compiled statement. Every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  public AddMoneyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddMoney = new EntityInsertionAdapter<AddMoney>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `add_money_table`(`userId`,`amountOfMoneyToAdd`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddMoney value) {
        // userId is NOT NULL in the table, so binding null here makes the insert fail.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindDouble(2, value.getAmountOfMoneyToAdd());
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM add_money_table WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAddMoney(final AddMoney it) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back.
      __insertionAdapterOfAddMoney.insert(it);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUserId(final String it) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
    // A null id binds NULL. In SQL, userId = NULL is never true, so the call deletes nothing.
    if (it == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, it);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released inside finally, after the transaction ends, so the statement goes back for reuse
      // even when the delete throws.
      __preparedStmtOfDeleteByUserId.release(_stmt);
    }
  }

  @Override
  public AddMoney findByUserId(final String userId) {
    final String _sql = "SELECT * FROM add_money_table WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id matches no row, so the method returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAmountOfMoneyToAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "amountOfMoneyToAdd");
      final AddMoney _result;
      // userId is the primary key, so at most one row can match. No row yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final double _tmpAmountOfMoneyToAdd;
        _tmpAmountOfMoneyToAdd = _cursor.getDouble(_cursorIndexOfAmountOfMoneyToAdd);
        _result = new AddMoney(_tmpUserId,_tmpAmountOfMoneyToAdd);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
