/*
 * Runs the tasks-table SQL behind TaskDao against a RoomDatabase. Inserts go through a single
 * adapter that binds all nine TaskEntry fields into an INSERT OR REPLACE. The list and delete
 * calls block on a connection, while getTask returns LiveData that the database's invalidation
 * tracker recomputes after writes to tasks. Reads map result columns by name, rebuild TaskEntry in
 * constructor order and close each statement in finally.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.example.kpdarbuapskaita.data.db.entity.TaskEntry

import kotlin.reflect.KClass

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:ordering")
class TaskDao_Impl(
  __db: RoomDatabase,
) : TaskDao {
  /**
   * Every method uses this database, and its invalidationTracker is what lets getTask see changes.
   */
  private val db: RoomDatabase

  /**
   * Created once in init; the nine placeholders in its query line up with bind indexes 1 to 9 in
   * the same column order.
   */
  private val __insertAdapterOfTaskEntry: EntityInsertAdapter<TaskEntry>
  init {
    this.db = __db
    this.__insertAdapterOfTaskEntry = object : EntityInsertAdapter<TaskEntry>() {
      // A task that matches an existing row's key replaces the whole row, so fields left null in
      // the new entry overwrite the old values with NULL.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `tasks` (`id`,`task_status`,`must_solve_until`,`general_duration`,`route_length`,`main_vehicle_license_plate`,`responsible_worker_full_name`,`responsible_worker_phone_number`,`note`) VALUES (?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: TaskEntry) {
        statement.bindLong(1, entity.id)
        // task_status is bound without a null check, so it must always hold a value; only id and
        // task_status are non-nullable here.
        statement.bindText(2, entity.task_status)
        val _tmpMust_solve_until: String? = entity.must_solve_until
        if (_tmpMust_solve_until == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpMust_solve_until)
        }
        val _tmpGeneral_duration: Long? = entity.general_duration
        if (_tmpGeneral_duration == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpGeneral_duration)
        }
        val _tmpRoute_length: Double? = entity.route_length
        if (_tmpRoute_length == null) {
          statement.bindNull(5)
        } else {
          // route_length is the only Double column; it is bound with bindDouble and read back with
          // getDouble.
          statement.bindDouble(5, _tmpRoute_length)
        }
        val _tmpMain_vehicle_license_plate: String? = entity.main_vehicle_license_plate
        if (_tmpMain_vehicle_license_plate == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpMain_vehicle_license_plate)
        }
        val _tmpResponsible_worker_full_name: String? = entity.responsible_worker_full_name
        if (_tmpResponsible_worker_full_name == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpResponsible_worker_full_name)
        }
        val _tmpResponsible_worker_phone_number: String? = entity.responsible_worker_phone_number
        if (_tmpResponsible_worker_phone_number == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpResponsible_worker_phone_number)
        }
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNote)
        }
      }
    }
  }

  override fun insert(tasks: List<TaskEntry>) {
    // A writable connection inside a transaction: the whole list is stored together, or on failure
    // none of it is.
    performBlocking(db, false, true) { _connection ->
      __insertAdapterOfTaskEntry.insert(_connection, tasks)
    }
  }

  override fun getTaskList(): List<TaskEntry> {
    // The inner select yields one row per non-patrol job, so a task with three such jobs joins
    // three times and distinct folds those into one row. Jobs whose origin is NULL drop out too,
    // since NULL <> 'patrol_inspection' is not true. SQLite sorts NULL must_solve_until values
    // first, and tasks with the same value come out in id order, so ids 7 and 3 give 3 then 7.
    val _sql: String = "select distinct `tasks`.* from `tasks` join (select taskId from `jobs` where origin  <> 'patrol_inspection') j on `tasks`.`id` = `j`.`taskId` where `tasks`.`task_status` <> 'in_progress' order by `tasks`.`must_solve_until`, `tasks`.`id`"
    // Read-only and outside a transaction; the list is built in full before it is returned, so
    // later inserts do not change it.
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, not position, so the order of tasks.* does not matter, but a
        // missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaskStatus: Int = getColumnIndexOrThrow(_stmt, "task_status")
        val _columnIndexOfMustSolveUntil: Int = getColumnIndexOrThrow(_stmt, "must_solve_until")
        val _columnIndexOfGeneralDuration: Int = getColumnIndexOrThrow(_stmt, "general_duration")
        val _columnIndexOfRouteLength: Int = getColumnIndexOrThrow(_stmt, "route_length")
        val _columnIndexOfMainVehicleLicensePlate: Int = getColumnIndexOrThrow(_stmt, "main_vehicle_license_plate")
        val _columnIndexOfResponsibleWorkerFullName: Int = getColumnIndexOrThrow(_stmt, "responsible_worker_full_name")
        val _columnIndexOfResponsibleWorkerPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "responsible_worker_phone_number")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _result: MutableList<TaskEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: TaskEntry
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTask_status: String
          // Read with getText and no isNull check, to match the non-null binding in the insert
          // adapter.
          _tmpTask_status = _stmt.getText(_columnIndexOfTaskStatus)
          val _tmpMust_solve_until: String?
          if (_stmt.isNull(_columnIndexOfMustSolveUntil)) {
            _tmpMust_solve_until = null
          } else {
            _tmpMust_solve_until = _stmt.getText(_columnIndexOfMustSolveUntil)
          }
          val _tmpGeneral_duration: Long?
          if (_stmt.isNull(_columnIndexOfGeneralDuration)) {
            _tmpGeneral_duration = null
          } else {
            _tmpGeneral_duration = _stmt.getLong(_columnIndexOfGeneralDuration)
          }
          val _tmpRoute_length: Double?
          if (_stmt.isNull(_columnIndexOfRouteLength)) {
            _tmpRoute_length = null
          } else {
            _tmpRoute_length = _stmt.getDouble(_columnIndexOfRouteLength)
          }
          val _tmpMain_vehicle_license_plate: String?
          if (_stmt.isNull(_columnIndexOfMainVehicleLicensePlate)) {
            _tmpMain_vehicle_license_plate = null
          } else {
            _tmpMain_vehicle_license_plate = _stmt.getText(_columnIndexOfMainVehicleLicensePlate)
          }
          val _tmpResponsible_worker_full_name: String?
          if (_stmt.isNull(_columnIndexOfResponsibleWorkerFullName)) {
            _tmpResponsible_worker_full_name = null
          } else {
            _tmpResponsible_worker_full_name = _stmt.getText(_columnIndexOfResponsibleWorkerFullName)
          }
          val _tmpResponsible_worker_phone_number: String?
          if (_stmt.isNull(_columnIndexOfResponsibleWorkerPhoneNumber)) {
            _tmpResponsible_worker_phone_number = null
          } else {
            _tmpResponsible_worker_phone_number = _stmt.getText(_columnIndexOfResponsibleWorkerPhoneNumber)
          }
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
          }
          // The arguments are positional and must keep the TaskEntry constructor order: id,
          // task_status, must_solve_until, general_duration, route_length,
          // main_vehicle_license_plate, responsible_worker_full_name,
          // responsible_worker_phone_number, note.
          _item = TaskEntry(_tmpId,_tmpTask_status,_tmpMust_solve_until,_tmpGeneral_duration,_tmpRoute_length,_tmpMain_vehicle_license_plate,_tmpResponsible_worker_full_name,_tmpResponsible_worker_phone_number,_tmpNote)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getTask(id: Long): LiveData<TaskEntry> {
    val _sql: String = "select * from `tasks` where `id` = ?"
    // Watches only the tasks table, and false means the query does not run inside a transaction.
    // Each recompute prepares and binds a fresh statement.
    return db.invalidationTracker.createLiveData(arrayOf("tasks"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaskStatus: Int = getColumnIndexOrThrow(_stmt, "task_status")
        val _columnIndexOfMustSolveUntil: Int = getColumnIndexOrThrow(_stmt, "must_solve_until")
        val _columnIndexOfGeneralDuration: Int = getColumnIndexOrThrow(_stmt, "general_duration")
        val _columnIndexOfRouteLength: Int = getColumnIndexOrThrow(_stmt, "route_length")
        val _columnIndexOfMainVehicleLicensePlate: Int = getColumnIndexOrThrow(_stmt, "main_vehicle_license_plate")
        val _columnIndexOfResponsibleWorkerFullName: Int = getColumnIndexOrThrow(_stmt, "responsible_worker_full_name")
        val _columnIndexOfResponsibleWorkerPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "responsible_worker_phone_number")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _result: TaskEntry?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTask_status: String
          _tmpTask_status = _stmt.getText(_columnIndexOfTaskStatus)
          val _tmpMust_solve_until: String?
          if (_stmt.isNull(_columnIndexOfMustSolveUntil)) {
            _tmpMust_solve_until = null
          } else {
            _tmpMust_solve_until = _stmt.getText(_columnIndexOfMustSolveUntil)
          }
          val _tmpGeneral_duration: Long?
          if (_stmt.isNull(_columnIndexOfGeneralDuration)) {
            _tmpGeneral_duration = null
          } else {
            _tmpGeneral_duration = _stmt.getLong(_columnIndexOfGeneralDuration)
          }
          val _tmpRoute_length: Double?
          if (_stmt.isNull(_columnIndexOfRouteLength)) {
            _tmpRoute_length = null
          } else {
            _tmpRoute_length = _stmt.getDouble(_columnIndexOfRouteLength)
          }
          val _tmpMain_vehicle_license_plate: String?
          if (_stmt.isNull(_columnIndexOfMainVehicleLicensePlate)) {
            _tmpMain_vehicle_license_plate = null
          } else {
            _tmpMain_vehicle_license_plate = _stmt.getText(_columnIndexOfMainVehicleLicensePlate)
          }
          val _tmpResponsible_worker_full_name: String?
          if (_stmt.isNull(_columnIndexOfResponsibleWorkerFullName)) {
            _tmpResponsible_worker_full_name = null
          } else {
            _tmpResponsible_worker_full_name = _stmt.getText(_columnIndexOfResponsibleWorkerFullName)
          }
          val _tmpResponsible_worker_phone_number: String?
          if (_stmt.isNull(_columnIndexOfResponsibleWorkerPhoneNumber)) {
            _tmpResponsible_worker_phone_number = null
          } else {
            _tmpResponsible_worker_phone_number = _stmt.getText(_columnIndexOfResponsibleWorkerPhoneNumber)
          }
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
          }
          _result = TaskEntry(_tmpId,_tmpTask_status,_tmpMust_solve_until,_tmpGeneral_duration,_tmpRoute_length,_tmpMain_vehicle_license_plate,_tmpResponsible_worker_full_name,_tmpResponsible_worker_phone_number,_tmpNote)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears every task row in one write transaction.
   */
  override fun deleteAllTasks() {
    val _sql: String = "delete from `tasks`"
    performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override fun deleteTask(taskId: Long) {
    // Deletes only rows whose id equals taskId; an unknown id changes nothing.
    val _sql: String = "delete from 'tasks' where id = ?"
    performBlocking(db, false, true) { _connection ->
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
     * Empty because every column maps directly to Long, Double or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
