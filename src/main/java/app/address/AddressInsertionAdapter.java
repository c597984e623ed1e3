/*
 * Maps an AddressEntity onto the table's four columns for insertion. Because of INSERT OR REPLACE,
 * a row whose ID already exists replaces the old row instead of failing.
 */
package app.address;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallerel.module_public.entity.AddressEntity;

@SuppressWarnings("unchecked")
public class AddressInsertionAdapter extends EntityInsertionAdapter<AddressEntity> {
  public final AddressDaoImpl dao;

  public AddressInsertionAdapter(AddressDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `edu_user_area_v1` (`ID`,`PARENT_ID`,`AREA_NAME`,`AREA_TYPE`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, AddressEntity value) {
    // Bind indices follow the column order in createQuery: 1 is ID, 2 is PARENT_ID, 3 is AREA_NAME
    // and 4 is AREA_TYPE.
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getParentId());
    // A null name is bound as SQL NULL, so bindString is never given null.
    if (value.getAreaName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getAreaName());
    }
    stmt.bindLong(4, value.getAreaType());
  }
}
