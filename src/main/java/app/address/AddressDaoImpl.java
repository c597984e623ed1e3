/*
 * Implements the address DAO on a Room database. Inserts go through one shared insertion adapter
 * inside a single transaction. Each of the three reads binds its SQL, wraps it in a query Callable
 * and hands that to the invalidation tracker, which returns LiveData that reruns the Callable
 * whenever edu_user_area_v1 changes. The Callables reach the database through the static
 * getDatabase accessor, so the DAO and every query it builds use the same RoomDatabase.
 */
package app.address;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zallerel.module_public.entity.AddressEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AddressDaoImpl implements AddressDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AddressEntity> __insertionAdapterOfAddressEntity;

  public AddressDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once and reused for every insert, and its INSERT statement is compiled
    // against this same database.
    this.__insertionAdapterOfAddressEntity = new AddressInsertionAdapter(this,__db);
  }

  /**
   * Static accessor that lets the query Callables in this package open their cursor on this DAO's
   * database.
   */
  public static RoomDatabase getDatabase(AddressDaoImpl dao) {
    return dao.__db;
  }

  @Override
  public void insertAddresses(List<AddressEntity> addressEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any row commits none of
      // them: endTransaction in the finally block rolls back unless setTransactionSuccessful was
      // reached.
      __insertionAdapterOfAddressEntity.insert(addressEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AddressEntity>> loadProvinces() {
    final String _sql = "SELECT * FROM edu_user_area_v1 WHERE AREA_TYPE = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The argument count is 0 because the area type is fixed in the SQL. The LiveData reruns the
    // query after each change to the listed table, for example after insertAddresses, and false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"edu_user_area_v1"}, false, new AreaTypeAddressQuery(this, _statement));
  }

  @Override
  public LiveData<List<AddressEntity>> loadCities(int parentId) {
    final String _sql = "SELECT * FROM edu_user_area_v1 WHERE PARENT_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Index 1 binds the only placeholder, and an int parentId such as 12 is widened to a long.
    _statement.bindLong(_argIndex, parentId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"edu_user_area_v1"}, false, new ParentAddressQuery(this, _statement));
  }

  @Override
  public LiveData<List<AddressEntity>> loadDistricts(int parentId) {
    final String _sql = "SELECT * FROM edu_user_area_v1 WHERE PARENT_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    // The SQL is the same as in loadCities but is read through ParentAddressListQuery; both return
    // every row whose PARENT_ID matches, whatever its AREA_TYPE.
    return __db.getInvalidationTracker().createLiveData(new String[]{"edu_user_area_v1"}, false, new ParentAddressListQuery(this, _statement));
  }

  /**
   * No type converters are needed, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
