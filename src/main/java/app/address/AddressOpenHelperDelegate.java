/*
 * Room open-helper delegate for the address database. It creates and drops the edu_user_area_v1
 * table, runs the registered create, open and destructive-migration callbacks, and checks that the
 * table on disk matches the layout the entity expects. Room calls createAllTables and then
 * onCreate for a new file, dropAllTables on a destructive migration, and onOpen each time the
 * database opens. All shared state lives in the AddressDatabase_Impl passed in and is reached
 * through its static accessors.
 */
package app.address;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zallerel.module_public.database.AddressDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AddressOpenHelperDelegate extends RoomOpenHelper.Delegate {
  public final AddressDatabase_Impl database;

  public AddressOpenHelperDelegate(AddressDatabase_Impl database, int version) {
    // The version is handed to Room, which compares it with the version stored in the file to
    // choose between create, migrate and plain open.
    super(version);
    this.database = database;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase _db) {
    _db.execSQL("CREATE TABLE IF NOT EXISTS `edu_user_area_v1` (`ID` INTEGER NOT NULL, `PARENT_ID` INTEGER NOT NULL, `AREA_NAME` TEXT NOT NULL, `AREA_TYPE` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
    // room_master_table holds the schema identity hash that Room checks on open, and INSERT OR
    // REPLACE keeps a single row under a fixed id.
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9a3659f28660dbf5aa3a45cd673721c')");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase _db) {
    _db.execSQL("DROP TABLE IF EXISTS `edu_user_area_v1`");
    // The drop callbacks run only after the table is gone, and each one receives the same database
    // handle. If no list is registered they are skipped.
    if (AddressDatabase_Impl.getDropCallbacks(database) != null) {
      int _size = AddressDatabase_Impl.getDropCallbackList(database).size();
      for (int _i = 0; _i < _size; _i++) {
        AddressDatabase_Impl.getDropCallbackItems(database).get(_i).onDestructiveMigration(_db);
      }
    }
  }

  @Override
  public void onCreate(SupportSQLiteDatabase _db) {
    if (AddressDatabase_Impl.getCreateCallbacks(database) != null) {
      int _size = AddressDatabase_Impl.getCreateCallbackList(database).size();
      for (int _i = 0; _i < _size; _i++) {
        AddressDatabase_Impl.getCreateCallbackItems(database).get(_i).onCreate(_db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase _db) {
    // The database handle and the invalidation tracker are set up before any open callback runs,
    // so the callbacks see a ready database.
    AddressDatabase_Impl.setDatabase(database, _db);
    AddressDatabase_Impl.initInvalidationTracker(database, _db);
    if (AddressDatabase_Impl.getOpenCallbacks(database) != null) {
      int _size = AddressDatabase_Impl.getOpenCallbackList(database).size();
      for (int _i = 0; _i < _size; _i++) {
        AddressDatabase_Impl.getOpenCallbackItems(database).get(_i).onOpen(_db);
      }
    }
  }

  @Override
  public void onPreMigrate(SupportSQLiteDatabase _db) {
    // Drops FTS sync triggers before any migration step runs.
    DBUtil.dropFtsSyncTriggers(_db);
  }

  /**
   * Nothing is done after a migration.
   */
  @Override
  public void onPostMigrate(SupportSQLiteDatabase _db) {
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(
      SupportSQLiteDatabase _db) {
    // Expected layout: four NOT NULL columns, with ID the only primary-key column (position 1
    // versus 0 for the rest), and no foreign keys or indices.
    final HashMap<String, TableInfo.Column> _columnsEduUserAreaV1 = new HashMap<String, TableInfo.Column>(4);
    _columnsEduUserAreaV1.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEduUserAreaV1.put("PARENT_ID", new TableInfo.Column("PARENT_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEduUserAreaV1.put("AREA_NAME", new TableInfo.Column("AREA_NAME", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEduUserAreaV1.put("AREA_TYPE", new TableInfo.Column("AREA_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysEduUserAreaV1 = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesEduUserAreaV1 = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoEduUserAreaV1 = new TableInfo("edu_user_area_v1", _columnsEduUserAreaV1, _foreignKeysEduUserAreaV1, _indicesEduUserAreaV1);
    // Reads the table's actual definition from the file. TableInfo equality compares its columns,
    // foreign keys and indices.
    final TableInfo _existingEduUserAreaV1 = TableInfo.read(_db, "edu_user_area_v1");
    // On a mismatch Room receives false and a message that prints both the expected and the found
    // layout. A missing AREA_TYPE column, for example, shows up in the Found part.
    if (! _infoEduUserAreaV1.equals(_existingEduUserAreaV1)) {
      return new RoomOpenHelper.ValidationResult(false, "edu_user_area_v1(com.zallerel.module_public.entity.AddressEntity).\n"
              + " Expected:\n" + _infoEduUserAreaV1 + "\n"
              + " Found:\n" + _existingEduUserAreaV1);
    }
    // Returning true with no message lets Room carry on opening the database.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
