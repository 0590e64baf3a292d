/*
 * Implements LocationDao for the locations table, whose rows hold distance, roadNumber,
 * roadPosition and localId. Insert and delete run through performBlocking as writable transactions
 * that block the caller. getLocationListNew is a blocking read-only snapshot. getLocationList
 * instead hands its query to the invalidation tracker as LiveData, so it re-runs when the table
 * changes. Both reads use the same row mapping, including a separate assignment of localId after
 * construction.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.example.kpdarbuapskaita.data.network.response.LocationEntryResponse

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class LocationDao_Impl(
  __db: RoomDatabase,
) : LocationDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLocationEntryResponse: EntityInsertAdapter<LocationEntryResponse>
  init {
    this.__db = __db
    // All four columns are written from the entity, so the stored localId is whatever value the
    // object carries at insert time.
    this.__insertAdapterOfLocationEntryResponse = object : EntityInsertAdapter<LocationEntryResponse>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `locations` (`distance`,`roadNumber`,`roadPosition`,`localId`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LocationEntryResponse) {
        statement.bindDouble(1, entity.distance)
        statement.bindText(2, entity.roadNumber)
        statement.bindDouble(3, entity.roadPosition)
        statement.bindLong(4, entity.localId)
      }
    }
  }

  /**
   * The list is inserted in one transaction, and an entry clashing with a stored row on a unique
   * constraint replaces it.
   */
  public override fun insert(locationEntry: List<LocationEntryResponse>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfLocationEntryResponse.insert(_connection, locationEntry)
  }

  public override fun getLocationList(): LiveData<List<LocationEntryResponse>> {
    val _sql: String = "select * from locations"
    // No query runs here. The returned LiveData runs computeFunction once it is observed, and
    // again whenever the invalidation tracker reports a change to the locations table, so inserts
    // and deletes refresh observers.
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("locations"),
      inTransaction = false,
      computeFunction = { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // Positions are resolved by name, and a missing column throws before any row is mapped.
          val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
          val _columnIndexOfRoadNumber: Int = getColumnIndexOrThrow(_stmt, "roadNumber")
          val _columnIndexOfRoadPosition: Int = getColumnIndexOrThrow(_stmt, "roadPosition")
          val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
          val _result: MutableList<LocationEntryResponse> = mutableListOf()
          while (_stmt.step()) {
            val _item: LocationEntryResponse
            val _tmpDistance: Double
            _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
            val _tmpRoadNumber: String
            _tmpRoadNumber = _stmt.getText(_columnIndexOfRoadNumber)
            val _tmpRoadPosition: Double
            _tmpRoadPosition = _stmt.getDouble(_columnIndexOfRoadPosition)
            // The constructor takes only distance, roadNumber and roadPosition, so localId is read
            // separately and assigned next; without that line each item would keep the localId the
            // constructor sets.
            _item = LocationEntryResponse(_tmpDistance,_tmpRoadNumber,_tmpRoadPosition)
            _item.localId = _stmt.getLong(_columnIndexOfLocalId)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    )
  }

  public override fun getLocationListNew(): List<LocationEntryResponse> {
    val _sql: String = "select * from locations"
    // Uses the same mapping as getLocationList, but runs once on the caller's thread and returns a
    // list that does not update afterwards; an empty table gives an empty list.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfRoadNumber: Int = getColumnIndexOrThrow(_stmt, "roadNumber")
        val _columnIndexOfRoadPosition: Int = getColumnIndexOrThrow(_stmt, "roadPosition")
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _result: MutableList<LocationEntryResponse> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocationEntryResponse
          val _tmpDistance: Double
          _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
          val _tmpRoadNumber: String
          _tmpRoadNumber = _stmt.getText(_columnIndexOfRoadNumber)
          val _tmpRoadPosition: Double
          _tmpRoadPosition = _stmt.getDouble(_columnIndexOfRoadPosition)
          _item = LocationEntryResponse(_tmpDistance,_tmpRoadNumber,_tmpRoadPosition)
          _item.localId = _stmt.getLong(_columnIndexOfLocalId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAllLocations(): Unit {
    val _sql: String = "delete from locations"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the delete, and the returned flag is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
