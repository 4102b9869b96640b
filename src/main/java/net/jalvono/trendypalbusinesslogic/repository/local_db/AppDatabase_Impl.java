/*
 * Implements a Room database over three tables: shop_with_badge_table, add_money_table and
 * cache_shops_table. createOpenHelper builds a helper whose callback creates or drops these tables
 * and checks them after a migration, at schema version 3. createInvalidationTracker watches the
 * same three tables, and clearAllTables empties them in one transaction. Each DAO accessor builds
 * its DAO on first use, passing this database in, and returns that same instance on every later
 * call. All three DAOs therefore share one connection and one transaction state.
 */
package net.jalvono.trendypalbusinesslogic.repository.local_db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import net.jalvono.trendypalbusinesslogic.repository.local_db.add_money.AddMoneyDao;
import net.jalvono.trendypalbusinesslogic.repository.local_db.add_money.AddMoneyDao_Impl;
import net.jalvono.trendypalbusinesslogic.repository.local_db.shop_with_badge.ShopWithBadgeDao;
import net.jalvono.trendypalbusinesslogic.repository.local_db.shop_with_badge.ShopWithBadgeDao_Impl;
import net.jalvono.trendypalbusinesslogic.repository.local_db.shops_cache.ShopsCacheDao;
import net.jalvono.trendypalbusinesslogic.repository.local_db.shops_cache.ShopsCacheDao_Impl;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class AppDatabase_Impl extends AppDatabase {
  // Null until shopWithBadgeDao first runs. Volatile so the lock-free read in the accessor sees a
  // fully built instance once another thread has set it.
  private volatile ShopWithBadgeDao _shopWithBadgeDao;

  // Lazily set by addMoneyDao under the same double-checked scheme as the field above.
  private volatile AddMoneyDao _addMoneyDao;

  // Lazily set by shopsCacheDao under the same double-checked scheme.
  private volatile ShopsCacheDao _shopsCacheDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two hash strings passed after the delegate let the helper compare the schema identity
    // stored in room_master_table with this code's schema when the database is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps this from failing when a table is already present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shop_with_badge_table` (`shopId` TEXT NOT NULL, `badge` TEXT NOT NULL, `referringUserExpansionImage` TEXT NOT NULL, `referringUserExpansionName` TEXT NOT NULL, PRIMARY KEY(`shopId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `add_money_table` (`userId` TEXT NOT NULL, `amountOfMoneyToAdd` REAL NOT NULL, PRIMARY KEY(`userId`))");
        // With AUTOINCREMENT, SQLite does not hand out the id of a deleted row again, so new cache
        // rows always get higher ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cache_shops_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shopAsJson` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE overwrites the single fixed-id row, so the stored identity always equals the
        // first hash given to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a869224c249cce97199f4fbfad633e52')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables and leaves room_master_table in place.
        _db.execSQL("DROP TABLE IF EXISTS `shop_with_badge_table`");
        _db.execSQL("DROP TABLE IF EXISTS `add_money_table`");
        _db.execSQL("DROP TABLE IF EXISTS `cache_shops_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered. Otherwise they run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before the tracker is set up and before the callbacks run, so both see the open
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // For each table, the expected shape is built in memory and compared with what
        // TableInfo.read finds on disk. The first table that differs throws, and the message shows
        // both shapes.
        final HashMap<String, TableInfo.Column> _columnsShopWithBadgeTable = new HashMap<String, TableInfo.Column>(4);
        // The last argument is the column's position in the primary key: 1 for the key column, 0
        // for all others.
        _columnsShopWithBadgeTable.put("shopId", new TableInfo.Column("shopId", "TEXT", true, 1));
        _columnsShopWithBadgeTable.put("badge", new TableInfo.Column("badge", "TEXT", true, 0));
        _columnsShopWithBadgeTable.put("referringUserExpansionImage", new TableInfo.Column("referringUserExpansionImage", "TEXT", true, 0));
        _columnsShopWithBadgeTable.put("referringUserExpansionName", new TableInfo.Column("referringUserExpansionName", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShopWithBadgeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShopWithBadgeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShopWithBadgeTable = new TableInfo("shop_with_badge_table", _columnsShopWithBadgeTable, _foreignKeysShopWithBadgeTable, _indicesShopWithBadgeTable);
        final TableInfo _existingShopWithBadgeTable = TableInfo.read(_db, "shop_with_badge_table");
        // A wrong column type, a dropped NOT NULL or a changed key position makes the two infos
        // differ and stops the open.
        if (! _infoShopWithBadgeTable.equals(_existingShopWithBadgeTable)) {
          throw new IllegalStateException("Migration didn't properly handle shop_with_badge_table(net.jalvono.trendypalbusinesslogic.repository.local_db.shop_with_badge.ShopWithBadge).\n"
                  + " Expected:\n" + _infoShopWithBadgeTable + "\n"
                  + " Found:\n" + _existingShopWithBadgeTable);
        }
        final HashMap<String, TableInfo.Column> _columnsAddMoneyTable = new HashMap<String, TableInfo.Column>(2);
        _columnsAddMoneyTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
        _columnsAddMoneyTable.put("amountOfMoneyToAdd", new TableInfo.Column("amountOfMoneyToAdd", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddMoneyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddMoneyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddMoneyTable = new TableInfo("add_money_table", _columnsAddMoneyTable, _foreignKeysAddMoneyTable, _indicesAddMoneyTable);
        final TableInfo _existingAddMoneyTable = TableInfo.read(_db, "add_money_table");
        if (! _infoAddMoneyTable.equals(_existingAddMoneyTable)) {
          throw new IllegalStateException("Migration didn't properly handle add_money_table(net.jalvono.trendypalbusinesslogic.repository.local_db.add_money.AddMoney).\n"
                  + " Expected:\n" + _infoAddMoneyTable + "\n"
                  + " Found:\n" + _existingAddMoneyTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCacheShopsTable = new HashMap<String, TableInfo.Column>(2);
        // Only type, nullability and key position are checked here; AUTOINCREMENT is not part of
        // the comparison.
        _columnsCacheShopsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCacheShopsTable.put("shopAsJson", new TableInfo.Column("shopAsJson", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheShopsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCacheShopsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCacheShopsTable = new TableInfo("cache_shops_table", _columnsCacheShopsTable, _foreignKeysCacheShopsTable, _indicesCacheShopsTable);
        final TableInfo _existingCacheShopsTable = TableInfo.read(_db, "cache_shops_table");
        if (! _infoCacheShopsTable.equals(_existingCacheShopsTable)) {
          throw new IllegalStateException("Migration didn't properly handle cache_shops_table(net.jalvono.trendypalbusinesslogic.repository.local_db.shops_cache.ShopCache).\n"
                  + " Expected:\n" + _infoCacheShopsTable + "\n"
                  + " Found:\n" + _existingCacheShopsTable);
        }
      }
    }, "a869224c249cce97199f4fbfad633e52", "7b6e5ccb40511b11279118b3a63ec4b1");
    // The database file name comes from the configuration, and the callback above drives creation,
    // migration and opening.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration decides which SQLite helper actually backs the
    // database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty and only the three named tables
    // are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shop_with_badge_table","add_money_table","cache_shops_table");
  }

  @Override
  public void clearAllTables() {
    // Checked first, because the deletes and the VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `shop_with_badge_table`");
      _db.execSQL("DELETE FROM `add_money_table`");
      _db.execSQL("DELETE FROM `cache_shops_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL WAL checkpoint moves the deletions into the main database file. The returned cursor
      // is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ShopWithBadgeDao shopWithBadgeDao() {
    // Fast path without locking. The synchronized block checks again, so two threads racing here
    // still create only one instance.
    if (_shopWithBadgeDao != null) {
      return _shopWithBadgeDao;
    } else {
      synchronized(this) {
        if(_shopWithBadgeDao == null) {
          _shopWithBadgeDao = new ShopWithBadgeDao_Impl(this);
        }
        return _shopWithBadgeDao;
      }
    }
  }

  @Override
  public AddMoneyDao addMoneyDao() {
    if (_addMoneyDao != null) {
      return _addMoneyDao;
    } else {
      synchronized(this) {
        if(_addMoneyDao == null) {
          _addMoneyDao = new AddMoneyDao_Impl(this);
        }
        return _addMoneyDao;
      }
    }
  }

  @Override
  public ShopsCacheDao shopsCacheDao() {
    if (_shopsCacheDao != null) {
      return _shopsCacheDao;
    } else {
      synchronized(this) {
        if(_shopsCacheDao == null) {
          _shopsCacheDao = new ShopsCacheDao_Impl(this);
        }
        return _shopsCacheDao;
      }
    }
  }
}
