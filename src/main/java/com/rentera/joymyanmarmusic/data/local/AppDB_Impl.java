/*
 * Room database for the app. createOpenHelper builds the SQLite helper, whose callback creates the
 * seven tables, drops them when Room calls dropAllTables, and on open records the database and
 * starts invalidation tracking. TABLES names those tables once for dropping, clearing and the
 * InvalidationTracker, which reruns observed DAO queries when their tables change. Each DAO getter
 * builds its DAO on first call and returns that same instance afterwards, using double-checked
 * locking on volatile fields.
 */
package com.rentera.joymyanmarmusic.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.rentera.joymyanmarmusic.data.local.daos.AlbumDao;
import com.rentera.joymyanmarmusic.data.local.daos.AlbumDao_Impl;
import com.rentera.joymyanmarmusic.data.local.daos.MusicCartDao;
import com.rentera.joymyanmarmusic.data.local.daos.MusicCartDao_Impl;
import com.rentera.joymyanmarmusic.data.local.daos.MusicVideoDao;
import com.rentera.joymyanmarmusic.data.local.daos.MusicVideoDao_Impl;
import com.rentera.joymyanmarmusic.data.local.daos.NewsDao;
import com.rentera.joymyanmarmusic.data.local.daos.NewsDao_Impl;
import com.rentera.joymyanmarmusic.data.local.daos.RecommendDao;
import com.rentera.joymyanmarmusic.data.local.daos.RecommendDao_Impl;
import com.rentera.joymyanmarmusic.data.local.daos.SingerDao;
import com.rentera.joymyanmarmusic.data.local.daos.SingerDao_Impl;
import com.rentera.joymyanmarmusic.data.local.daos.SongDao;
import com.rentera.joymyanmarmusic.data.local.daos.SongDao_Impl;

/**
 * Creates the tables with the columns the *_Impl DAOs read and write, and hands out one DAO of
 * each kind. Room.databaseBuilder finds this class by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDB_Impl extends AppDB {
  // A table left out of this list is not dropped, cleared or watched for observers.
  private static final String[] TABLES = {"cart_items", "song", "music_video", "album", "news", "recommend", "singer_profile"};

  // volatile, so a DAO assigned inside the synchronized block is seen fully built by threads that
  // read the field without locking.
  private volatile MusicCartDao _musicCartDao;

  private volatile SongDao _songDao;

  private volatile MusicVideoDao _musicVideoDao;

  private volatile AlbumDao _albumDao;

  private volatile NewsDao _newsDao;

  private volatile RecommendDao _recommendDao;

  private volatile SingerDao _singerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 9 is the schema version this delegate reports to Room.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps the creates from failing where a table is already there. songId
        // holds a song id or an album id, told apart by itemType, and the cart DAO joins it
        // against song.id or album.id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart_items` (`mId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` INTEGER, `name` TEXT, `imageUrl` TEXT, `singerNames` TEXT, `price` INTEGER, `itemType` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `song` (`mId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `price` INTEGER, `duration` REAL, `fileName` TEXT, `trialFile` TEXT, `imageUrl` TEXT, `singers` TEXT, `singerNames` TEXT, `albumId` INTEGER, `songWriter` TEXT, `rating` INTEGER, `count` INTEGER, `albumName` TEXT, `lyrics` TEXT, `songCode` TEXT, `actions` TEXT, `genres` TEXT, `createdDate` TEXT, `updatedDate` TEXT, `releasedDate` TEXT, `type` INTEGER, `inCartId` INTEGER, `owned` INTEGER, `recommendId` INTEGER)");
        // Unlike the other tables, music_video is keyed on a text mId that must not be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `music_video` (`mEtag` TEXT, `mId` TEXT NOT NULL, `mChannelId` TEXT, `mChannelTitle` TEXT, `mDescription` TEXT, `mPlaylistId` TEXT, `mPosition` INTEGER, `mPublishedAt` TEXT, `mTitle` TEXT, `mKind` TEXT, `mVideoId` TEXT, `mHeight` INTEGER, `mUrl` TEXT, `mWidth` INTEGER, PRIMARY KEY(`mId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `album` (`mId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `name` TEXT, `price` INTEGER, `imageUrl` TEXT, `bandId` INTEGER, `recordingStudioId` INTEGER, `albumType` TEXT, `genres` TEXT, `recordLabel` TEXT, `trackCount` INTEGER, `singerList` TEXT, `singerNames` TEXT, `bands` TEXT, `studios` TEXT, `actions` TEXT, `albumCode` TEXT, `producedDate` TEXT, `releasedDate` TEXT, `createdDate` TEXT, `updatedDate` TEXT, `singerId` TEXT)");
        // news, recommend and singer_profile are keyed on their id column directly, with no local
        // autoincrement mId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` INTEGER, `title` TEXT, `imageUrl` TEXT, `desc` TEXT, `createdDate` TEXT, `updatedDate` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recommend` (`id` INTEGER, `title` TEXT, `desc` TEXT, `image` TEXT, `active` INTEGER, `createdDate` TEXT, `updatedDate` TEXT, `action` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `singer_profile` (`id` INTEGER, `actions` TEXT, `createdDate` TEXT, `description` TEXT, `gender` TEXT, `singerCode` TEXT, `singerImage` TEXT, `singerName` TEXT, `updatedDate` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        for (String table : TABLES) {
          // Each name comes from TABLES, so this SQL is built from constants only.
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the opened database for RoomDatabase and sets up the invalidation tracker on it;
        // observed queries depend on this step.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0b6f1f6c3e2a4d5b9c8e7f6a5b4c3d2e", "5e1d2c3b4a59687766554433221100ff");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration picks the SQLite helper implementation; this code supplies
    // only the name and the callback.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker watches exactly the tables in TABLES.
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // One transaction: if any DELETE throws, endTransaction runs without
      // setTransactionSuccessful and every delete is rolled back.
      _db.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      _db.setTransactionSuccessful();
    } finally {
      _db.endTransaction();
    }
  }

  @Override
  public MusicCartDao musicCartDao() {
    // The unlocked check avoids taking the lock once the DAO exists; the second check inside the
    // lock stops two threads that both saw null from building two DAOs.
    if (_musicCartDao == null) {
      synchronized (this) {
        if (_musicCartDao == null) _musicCartDao = new MusicCartDao_Impl(this);
      }
    }
    return _musicCartDao;
  }

  @Override
  public SongDao songDao() {
    if (_songDao == null) {
      synchronized (this) {
        if (_songDao == null) _songDao = new SongDao_Impl(this);
      }
    }
    return _songDao;
  }

  @Override
  public MusicVideoDao musicVideoDao() {
    if (_musicVideoDao == null) {
      synchronized (this) {
        if (_musicVideoDao == null) _musicVideoDao = new MusicVideoDao_Impl(this);
      }
    }
    return _musicVideoDao;
  }

  @Override
  public AlbumDao albumDao() {
    if (_albumDao == null) {
      synchronized (this) {
        if (_albumDao == null) _albumDao = new AlbumDao_Impl(this);
      }
    }
    return _albumDao;
  }

  @Override
  public NewsDao newsDao() {
    if (_newsDao == null) {
      synchronized (this) {
        if (_newsDao == null) _newsDao = new NewsDao_Impl(this);
      }
    }
    return _newsDao;
  }

  @Override
  public RecommendDao recommendDao() {
    if (_recommendDao == null) {
      synchronized (this) {
        if (_recommendDao == null) _recommendDao = new RecommendDao_Impl(this);
      }
    }
    return _recommendDao;
  }

  @Override
  public SingerDao singerDao() {
    if (_singerDao == null) {
      synchronized (this) {
        if (_singerDao == null) _singerDao = new SingerDao_Impl(this);
      }
    }
    return _singerDao;
  }
}
