/*
 * Backs loadCities: it runs the statement bound with a parent ID and builds one AddressEntity per
 * returned row, in cursor order. The statement it holds is reused on every rerun the LiveData
 * triggers after a table change, and it is released only when this object is finalized.
 */
package app.address;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zallerel.module_public.entity.AddressEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class ParentAddressQuery implements Callable<List<AddressEntity>> {
  public final RoomSQLiteQuery query;

  public final AddressDaoImpl dao;

  public ParentAddressQuery(AddressDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public void finalize() {
    // Releasing here keeps the statement usable for every rerun of call until this object is
    // collected.
    query.release();
  }

  @Override
  public List<AddressEntity> call() throws Exception {
    // The cursor is opened on the DAO's database without copying and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(AddressDaoImpl.getDatabase(dao), query, false, null);
    try {
      // The four positions are looked up by name each time call runs; a missing column throws an
      // exception.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARENT_ID");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "AREA_NAME");
      final int _cursorIndexOfAreaType = CursorUtil.getColumnIndexOrThrow(_cursor, "AREA_TYPE");
      // The list is presized from the row count; an empty cursor gives an empty list.
      final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AddressEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        final String _tmpAreaName;
        // A NULL name maps to null rather than being passed through getString.
        if (_cursor.isNull(_cursorIndexOfAreaName)) {
          _tmpAreaName = null;
        } else {
          _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        }
        final int _tmpAreaType;
        _tmpAreaType = _cursor.getInt(_cursorIndexOfAreaType);
        _item = new AddressEntity(_tmpId,_tmpParentId,_tmpAreaName,_tmpAreaType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when an exception stops the loop.
      _cursor.close();
    }
  }
}
