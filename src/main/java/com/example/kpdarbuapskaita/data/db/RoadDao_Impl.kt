/*
 * Runs RoadDao's SQL on the held RoomDatabase through performBlocking. Writes get a read-write
 * connection inside a transaction, and the read gets a read-only one. Every insert reuses one
 * adapter, built in init, that binds each entity's four fields into an INSERT OR REPLACE. getRoads
 * rebuilds RoadEntryResponse objects row by row.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.example.kpdarbuapskaita.data.network.response.RoadEntryResponse

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class RoadDao_Impl(
  db: RoomDatabase,
) : RoadDao {
  private val db: RoomDatabase

  private val insertAdapterOfRoadEntryResponse: EntityInsertAdapter<RoadEntryResponse>
  init {
    this.db = db
    this.insertAdapterOfRoadEntryResponse = object : EntityInsertAdapter<RoadEntryResponse>() {
      // nullif turns an id of 0 into NULL so SQLite assigns a new row id
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `roads` (`roadNumber`,`roadSectionStart`,`roadSectionEnd`,`roadEntryId`) VALUES (?,?,?,nullif(?, 0))"

      // Positions 1 to 4 follow the column list in createQuery, so reordering one without the
      // other would store values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: RoadEntryResponse) {
        statement.bindText(1, entity.roadNumber)
        statement.bindDouble(2, entity.roadSectionStart)
        statement.bindDouble(3, entity.roadSectionEnd)
        statement.bindLong(4, entity.roadEntryId)
      }
    }
  }

  /**
   * The whole list is written by one adapter call inside a single transaction.
   */
  public override fun insertRoads(roadEntry: List<RoadEntryResponse>): Unit = performBlocking(db, false, true) { _connection ->
    insertAdapterOfRoadEntryResponse.insert(_connection, roadEntry)
  }

  public override fun getRoads(): List<RoadEntryResponse> {
    val _sql: String = "SELECT * FROM roads"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, so the column order of SELECT * does not matter, but a
        // missing column throws before any row is read.
        val _columnIndexOfRoadNumber: Int = getColumnIndexOrThrow(_stmt, "roadNumber")
        val _columnIndexOfRoadSectionStart: Int = getColumnIndexOrThrow(_stmt, "roadSectionStart")
        val _columnIndexOfRoadSectionEnd: Int = getColumnIndexOrThrow(_stmt, "roadSectionEnd")
        val _columnIndexOfRoadEntryId: Int = getColumnIndexOrThrow(_stmt, "roadEntryId")
        val _result: MutableList<RoadEntryResponse> = mutableListOf()
        while (_stmt.step()) {
          val _item: RoadEntryResponse
          val _tmpRoadNumber: String
          _tmpRoadNumber = _stmt.getText(_columnIndexOfRoadNumber)
          val _tmpRoadSectionStart: Double
          _tmpRoadSectionStart = _stmt.getDouble(_columnIndexOfRoadSectionStart)
          val _tmpRoadSectionEnd: Double
          _tmpRoadSectionEnd = _stmt.getDouble(_columnIndexOfRoadSectionEnd)
          _item = RoadEntryResponse(_tmpRoadNumber,_tmpRoadSectionStart,_tmpRoadSectionEnd)
          val _tmpRoadEntryId: Long
          _tmpRoadEntryId = _stmt.getLong(_columnIndexOfRoadEntryId)
          // roadEntryId is not a constructor argument, so it is set on the object afterwards;
          // without this assignment the stored id would not reach the caller.
          _item.roadEntryId = _tmpRoadEntryId
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally frees the statement even when a lookup or a read throws.
        _stmt.close()
      }
    }
  }

  public override fun deleteAllRoads() {
    val _sql: String = "DELETE FROM roads"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps straight to text, double or long.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
