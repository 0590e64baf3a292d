/*
 * Runs TaskAdditionalVehicleDao's SQL on the held RoomDatabase through performBlocking: writes get
 * a read-write connection in a transaction, and reads get a read-only one. taskId and
 * license_plate are nullable, so the single insert adapter binds NULL for missing values and both
 * readers test isNull before reading. The two per-task methods bind the given id to one
 * placeholder, and by SQL equality rules they never touch rows whose taskId is NULL.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.example.kpdarbuapskaita.data.db.entity.TaskAdditionalVehicleEntry

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class TaskAdditionalVehicleDao_Impl(
  db: RoomDatabase,
) : TaskAdditionalVehicleDao {
  private val db: RoomDatabase

  private val insertAdapterOfTaskAdditionalVehicleEntry: EntityInsertAdapter<TaskAdditionalVehicleEntry>
  init {
    this.db = db
    this.insertAdapterOfTaskAdditionalVehicleEntry = object :
        EntityInsertAdapter<TaskAdditionalVehicleEntry>() {
      // id is bound as given, with no nullif, so an id of 0 is written as 0 rather than left for
      // SQLite to assign.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `tasksAdditionalVehicles` (`id`,`taskId`,`license_plate`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TaskAdditionalVehicleEntry) {
        statement.bindLong(1, entity.id)
        // A null taskId is stored as SQL NULL; such rows are later missed by the per-task query
        // and the per-task delete.
        val _tmpTaskId: Long? = entity.taskId
        if (_tmpTaskId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpTaskId)
        }
        val _tmpLicense_plate: String? = entity.license_plate
        if (_tmpLicense_plate == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLicense_plate)
        }
      }
    }
  }

  /**
   * The whole list is written by one adapter call inside a single transaction.
   */
  public override fun insert(taskAdditionalVehicleEntry: List<TaskAdditionalVehicleEntry>): Unit = performBlocking(db, false, true) { _connection ->
    insertAdapterOfTaskAdditionalVehicleEntry.insert(_connection, taskAdditionalVehicleEntry)
  }

  public override fun getTaskAdditionalVehiclesList(): List<TaskAdditionalVehicleEntry> {
    val _sql: String = "SELECT * FROM tasksAdditionalVehicles"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name; a missing one throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfLicensePlate: Int = getColumnIndexOrThrow(_stmt, "license_plate")
        val _result: MutableList<TaskAdditionalVehicleEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: TaskAdditionalVehicleEntry
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTaskId: Long?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
          }
          val _tmpLicense_plate: String?
          if (_stmt.isNull(_columnIndexOfLicensePlate)) {
            _tmpLicense_plate = null
          } else {
            _tmpLicense_plate = _stmt.getText(_columnIndexOfLicensePlate)
          }
          _item = TaskAdditionalVehicleEntry(_tmpId,_tmpTaskId,_tmpLicense_plate)
          _result.add(_item)
        }
        // No rows gives an empty list.
        _result
      } finally {
        // finally closes the statement even if a read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Example: with stored taskIds 5, 5 and NULL, a call with 5 returns the two matching rows and
   * never the NULL one.
   */
  public override fun getTaskAdditionalVehicles(taskId: Long): List<TaskAdditionalVehicleEntry> {
    val _sql: String = "SELECT * FROM tasksAdditionalVehicles WHERE taskId = ?"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfLicensePlate: Int = getColumnIndexOrThrow(_stmt, "license_plate")
        val _result: MutableList<TaskAdditionalVehicleEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: TaskAdditionalVehicleEntry
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTaskId: Long?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
          }
          val _tmpLicense_plate: String?
          if (_stmt.isNull(_columnIndexOfLicensePlate)) {
            _tmpLicense_plate = null
          } else {
            _tmpLicense_plate = _stmt.getText(_columnIndexOfLicensePlate)
          }
          _item = TaskAdditionalVehicleEntry(_tmpId,_tmpTaskId,_tmpLicense_plate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears every row in one transaction, whatever its taskId.
   */
  public override fun deleteAllTasksAdditionalVehicles() {
    val _sql: String = "DELETE FROM tasksAdditionalVehicles"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes only rows whose taskId equals the argument. Rows with a NULL taskId stay, and a task
   * with no rows leaves the table unchanged.
   */
  public override fun deleteTaskAdditionalVehicles(taskId: Long) {
    val _sql: String = "DELETE FROM tasksAdditionalVehicles where taskId = ?"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, taskId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column is a plain long or text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
