/*
 * Reads and writes rows of the jobs table in a Room database, turning them into JobEntry objects
 * and back. Writes of whole entries go through one insert adapter, which binds the 22 JobEntry
 * fields by position to an INSERT OR REPLACE statement. Each query prepares its own statement,
 * copies every column into a local and builds one JobEntry per row. Each DAO method works on a
 * connection from the RoomDatabase held in __db. Blocking calls use performBlocking, with writes
 * inside a transaction, while getTaskJobs returns LiveData that reruns its query when the jobs or
 * road_sides tables change. Nullable columns map to nullable fields, and booleans are stored as
 * the integers 0 or 1.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.example.kpdarbuapskaita.data.db.entity.JobEntry
import kotlin.reflect.KClass

/**
 * Implements JobDao for one RoomDatabase. The instance holds no mutable state of its own: its two
 * fields are set once in init and only read afterwards. Each method prepares its statement on the
 * connection it is handed and closes that statement in a finally block, so it is released even
 * when reading a row or finding a column throws.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks")
public class JobDao_Impl(
  __db: RoomDatabase,
) : JobDao {
  /**
   * The database every method gets its connections from. The blocking calls hand it to
   * performBlocking, and getTaskJobs uses its invalidation tracker to learn about table changes.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insert for every list. It owns the INSERT statement text and
   * the rule for binding one JobEntry to that statement.
   */
  private val __insertAdapterOfJobEntry: EntityInsertAdapter<JobEntry>
  /**
   * The adapter is an anonymous subclass that only supplies the SQL and the binding. Its insert
   * call prepares the statement on the given connection and binds and executes it for each entity
   * in the list.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfJobEntry = object : EntityInsertAdapter<JobEntry>() {
      // OR REPLACE means a row that clashes with an existing row on a unique or primary key is
      // deleted and the new row written, so inserting a job whose key already exists overwrites it
      // instead of failing. The 22 column names fix the parameter positions that bind uses:
      // position n in bind must fill the nth column of this list.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `jobs` (`id`,`taskId`,`road_number`,`road_from`,`road_to`,`road_side`,`road_name`,`road_side_title`,`road_side_shorthand`,`job_cipher`,`job_name`,`job_unit`,`job_quantity`,`job_closed_at`,`note`,`status`,`origin`,`is_critical`,`must_solve_until`,`job_completed_quantity`,`isDone`,`sortValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills parameters 1 to 22 in the column order of createQuery. Each nullable field binds SQL
      // NULL when it is null, otherwise an integer, real or text value matching its Kotlin type.
      // Reordering the column list without reordering these calls would write values into the
      // wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: JobEntry) {
        // id is not nullable, so it is bound directly without a null check.
        statement.bindLong(1, entity.id)
        val _tmpTaskId: Long? = entity.taskId
        if (_tmpTaskId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpTaskId)
        }
        val _tmpRoad_number: String? = entity.road_number
        if (_tmpRoad_number == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpRoad_number)
        }
        val _tmpRoad_from: Double? = entity.road_from
        if (_tmpRoad_from == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpRoad_from)
        }
        val _tmpRoad_to: Double? = entity.road_to
        if (_tmpRoad_to == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpRoad_to)
        }
        val _tmpRoad_side: String? = entity.road_side
        if (_tmpRoad_side == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpRoad_side)
        }
        val _tmpRoad_name: String? = entity.road_name
        if (_tmpRoad_name == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpRoad_name)
        }
        val _tmpRoad_side_title: String? = entity.road_side_title
        if (_tmpRoad_side_title == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpRoad_side_title)
        }
        val _tmpRoad_side_shorthand: String? = entity.road_side_shorthand
        if (_tmpRoad_side_shorthand == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpRoad_side_shorthand)
        }
        val _tmpJob_cipher: String? = entity.job_cipher
        if (_tmpJob_cipher == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpJob_cipher)
        }
        val _tmpJob_name: String? = entity.job_name
        if (_tmpJob_name == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpJob_name)
        }
        val _tmpJob_unit: String? = entity.job_unit
        if (_tmpJob_unit == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpJob_unit)
        }
        val _tmpJob_quantity: Double? = entity.job_quantity
        if (_tmpJob_quantity == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, _tmpJob_quantity)
        }
        val _tmpJob_closed_at: String? = entity.job_closed_at
        if (_tmpJob_closed_at == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpJob_closed_at)
        }
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpNote)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpStatus)
        }
        val _tmpOrigin: String? = entity.origin
        if (_tmpOrigin == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpOrigin)
        }
        val _tmpIs_critical: Boolean? = entity.is_critical
        // Booleans go in as integers: true becomes 1, false 0, and null stays NULL, so the column
        // holds three states. The reading methods turn any nonzero value back into true.
        val _tmp: Int? = if (_tmpIs_critical == null) null else if (_tmpIs_critical) 1 else 0
        if (_tmp == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmp.toLong())
        }
        val _tmpMust_solve_until: String? = entity.must_solve_until
        if (_tmpMust_solve_until == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpMust_solve_until)
        }
        val _tmpJob_completed_quantity: Double? = entity.job_completed_quantity
        if (_tmpJob_completed_quantity == null) {
          statement.bindNull(20)
        } else {
          statement.bindDouble(20, _tmpJob_completed_quantity)
        }
        val _tmpIsDone: Boolean? = entity.isDone
        val _tmp_1: Int? = if (_tmpIsDone == null) null else if (_tmpIsDone) 1 else 0
        if (_tmp_1 == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmp_1.toLong())
        }
        // sortValue is an Int bound through bindLong, so it is widened, e.g. 7 becomes 7L. No
        // value can be lost on the way in.
        val _tmpSortValue: Int? = entity.sortValue
        if (_tmpSortValue == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmpSortValue.toLong())
        }
      }
    }
  }

  /**
   * Runs as a writable, transactional call, so all entries of the list are written in one
   * transaction. An exception from any row ends the call without committing the rows before it. An
   * empty list writes nothing.
   */
  public override fun insert(jobEntry: List<JobEntry>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfJobEntry.insert(_connection, jobEntry)
  }

  /**
   * Returns every job row, unfiltered and in whatever order SQLite yields them; an empty table
   * gives an empty list. The call is read-only and opens no transaction.
   */
  public override fun getJobsList(): List<JobEntry> {
    val _sql: String = "select * from `jobs`"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, not position, because select * returns them in the table's
        // own column order. getColumnIndexOrThrow throws if any name is absent, before any row is
        // read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfRoadNumber: Int = getColumnIndexOrThrow(_stmt, "road_number")
        val _columnIndexOfRoadFrom: Int = getColumnIndexOrThrow(_stmt, "road_from")
        val _columnIndexOfRoadTo: Int = getColumnIndexOrThrow(_stmt, "road_to")
        val _columnIndexOfRoadSide: Int = getColumnIndexOrThrow(_stmt, "road_side")
        val _columnIndexOfRoadName: Int = getColumnIndexOrThrow(_stmt, "road_name")
        val _columnIndexOfRoadSideTitle: Int = getColumnIndexOrThrow(_stmt, "road_side_title")
        val _columnIndexOfRoadSideShorthand: Int = getColumnIndexOrThrow(_stmt, "road_side_shorthand")
        val _columnIndexOfJobCipher: Int = getColumnIndexOrThrow(_stmt, "job_cipher")
        val _columnIndexOfJobName: Int = getColumnIndexOrThrow(_stmt, "job_name")
        val _columnIndexOfJobUnit: Int = getColumnIndexOrThrow(_stmt, "job_unit")
        val _columnIndexOfJobQuantity: Int = getColumnIndexOrThrow(_stmt, "job_quantity")
        val _columnIndexOfJobClosedAt: Int = getColumnIndexOrThrow(_stmt, "job_closed_at")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfIsCritical: Int = getColumnIndexOrThrow(_stmt, "is_critical")
        val _columnIndexOfMustSolveUntil: Int = getColumnIndexOrThrow(_stmt, "must_solve_until")
        val _columnIndexOfJobCompletedQuantity: Int = getColumnIndexOrThrow(_stmt, "job_completed_quantity")
        val _columnIndexOfIsDone: Int = getColumnIndexOrThrow(_stmt, "isDone")
        val _columnIndexOfSortValue: Int = getColumnIndexOrThrow(_stmt, "sortValue")
        val _result: MutableList<JobEntry> = mutableListOf()
        // step() moves to the next row and returns false after the last one, so each pass builds
        // exactly one JobEntry from the current row.
        while (_stmt.step()) {
          val _item: JobEntry
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTaskId: Long?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
          }
          val _tmpRoad_number: String?
          if (_stmt.isNull(_columnIndexOfRoadNumber)) {
            _tmpRoad_number = null
          } else {
            _tmpRoad_number = _stmt.getText(_columnIndexOfRoadNumber)
          }
          val _tmpRoad_from: Double?
          if (_stmt.isNull(_columnIndexOfRoadFrom)) {
            _tmpRoad_from = null
          } else {
            _tmpRoad_from = _stmt.getDouble(_columnIndexOfRoadFrom)
          }
          val _tmpRoad_to: Double?
          if (_stmt.isNull(_columnIndexOfRoadTo)) {
            _tmpRoad_to = null
          } else {
            _tmpRoad_to = _stmt.getDouble(_columnIndexOfRoadTo)
          }
          val _tmpRoad_side: String?
          if (_stmt.isNull(_columnIndexOfRoadSide)) {
            _tmpRoad_side = null
          } else {
            _tmpRoad_side = _stmt.getText(_columnIndexOfRoadSide)
          }
          val _tmpRoad_name: String?
          if (_stmt.isNull(_columnIndexOfRoadName)) {
            _tmpRoad_name = null
          } else {
            _tmpRoad_name = _stmt.getText(_columnIndexOfRoadName)
          }
          val _tmpRoad_side_title: String?
          if (_stmt.isNull(_columnIndexOfRoadSideTitle)) {
            _tmpRoad_side_title = null
          } else {
            _tmpRoad_side_title = _stmt.getText(_columnIndexOfRoadSideTitle)
          }
          val _tmpRoad_side_shorthand: String?
          if (_stmt.isNull(_columnIndexOfRoadSideShorthand)) {
            _tmpRoad_side_shorthand = null
          } else {
            _tmpRoad_side_shorthand = _stmt.getText(_columnIndexOfRoadSideShorthand)
          }
          val _tmpJob_cipher: String?
          if (_stmt.isNull(_columnIndexOfJobCipher)) {
            _tmpJob_cipher = null
          } else {
            _tmpJob_cipher = _stmt.getText(_columnIndexOfJobCipher)
          }
          val _tmpJob_name: String?
          if (_stmt.isNull(_columnIndexOfJobName)) {
            _tmpJob_name = null
          } else {
            _tmpJob_name = _stmt.getText(_columnIndexOfJobName)
          }
          val _tmpJob_unit: String?
          if (_stmt.isNull(_columnIndexOfJobUnit)) {
            _tmpJob_unit = null
          } else {
            _tmpJob_unit = _stmt.getText(_columnIndexOfJobUnit)
          }
          val _tmpJob_quantity: Double?
          if (_stmt.isNull(_columnIndexOfJobQuantity)) {
            _tmpJob_quantity = null
          } else {
            _tmpJob_quantity = _stmt.getDouble(_columnIndexOfJobQuantity)
          }
          val _tmpJob_closed_at: String?
          if (_stmt.isNull(_columnIndexOfJobClosedAt)) {
            _tmpJob_closed_at = null
          } else {
            _tmpJob_closed_at = _stmt.getText(_columnIndexOfJobClosedAt)
          }
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpOrigin: String?
          if (_stmt.isNull(_columnIndexOfOrigin)) {
            _tmpOrigin = null
          } else {
            _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          }
          val _tmpIs_critical: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsCritical)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsCritical).toInt()
          }
          // Any nonzero stored integer becomes true, e.g. 1 or 2 give true and 0 gives false. NULL
          // stays null through the safe call.
          _tmpIs_critical = _tmp?.let { it != 0 }
          val _tmpMust_solve_until: String?
          if (_stmt.isNull(_columnIndexOfMustSolveUntil)) {
            _tmpMust_solve_until = null
          } else {
            _tmpMust_solve_until = _stmt.getText(_columnIndexOfMustSolveUntil)
          }
          val _tmpJob_completed_quantity: Double?
          if (_stmt.isNull(_columnIndexOfJobCompletedQuantity)) {
            _tmpJob_completed_quantity = null
          } else {
            _tmpJob_completed_quantity = _stmt.getDouble(_columnIndexOfJobCompletedQuantity)
          }
          val _tmpIsDone: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsDone)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsDone).toInt()
          }
          _tmpIsDone = _tmp_1?.let { it != 0 }
          val _tmpSortValue: Int?
          if (_stmt.isNull(_columnIndexOfSortValue)) {
            _tmpSortValue = null
          } else {
            // The stored integer is read as a Long and narrowed to Int. A value outside the Int
            // range keeps only its low 32 bits, e.g. 4294967297 becomes 1.
            _tmpSortValue = _stmt.getLong(_columnIndexOfSortValue).toInt()
          }
          // The 22 values are passed in the same order as the INSERT column list, and JobEntry's
          // constructor must take them in that order. A mismatch between these two orders would
          // swap fields between the write and the read.
          _item = JobEntry(_tmpId,_tmpTaskId,_tmpRoad_number,_tmpRoad_from,_tmpRoad_to,_tmpRoad_side,_tmpRoad_name,_tmpRoad_side_title,_tmpRoad_side_shorthand,_tmpJob_cipher,_tmpJob_name,_tmpJob_unit,_tmpJob_quantity,_tmpJob_closed_at,_tmpNote,_tmpStatus,_tmpOrigin,_tmpIs_critical,_tmpMust_solve_until,_tmpJob_completed_quantity,_tmpIsDone,_tmpSortValue)
          _result.add(_item)
        }
        // The list is the block's value, so performBlocking returns it to the caller.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one job by id and never returns null. It binds id to the only placeholder, reads the
   * first row if there is one and ignores any further rows.
   */
  public override fun getJob(id: Long): JobEntry {
    val _sql: String = "select * from `jobs` where `id` = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Parameter positions start at 1, while column indexes in the result start at 0.
        _stmt.bindLong(_argIndex, id)
        // Columns are found by name, as in getJobsList; a missing column throws before step()
        // runs.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfRoadNumber: Int = getColumnIndexOrThrow(_stmt, "road_number")
        val _columnIndexOfRoadFrom: Int = getColumnIndexOrThrow(_stmt, "road_from")
        val _columnIndexOfRoadTo: Int = getColumnIndexOrThrow(_stmt, "road_to")
        val _columnIndexOfRoadSide: Int = getColumnIndexOrThrow(_stmt, "road_side")
        val _columnIndexOfRoadName: Int = getColumnIndexOrThrow(_stmt, "road_name")
        val _columnIndexOfRoadSideTitle: Int = getColumnIndexOrThrow(_stmt, "road_side_title")
        val _columnIndexOfRoadSideShorthand: Int = getColumnIndexOrThrow(_stmt, "road_side_shorthand")
        val _columnIndexOfJobCipher: Int = getColumnIndexOrThrow(_stmt, "job_cipher")
        val _columnIndexOfJobName: Int = getColumnIndexOrThrow(_stmt, "job_name")
        val _columnIndexOfJobUnit: Int = getColumnIndexOrThrow(_stmt, "job_unit")
        val _columnIndexOfJobQuantity: Int = getColumnIndexOrThrow(_stmt, "job_quantity")
        val _columnIndexOfJobClosedAt: Int = getColumnIndexOrThrow(_stmt, "job_closed_at")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfIsCritical: Int = getColumnIndexOrThrow(_stmt, "is_critical")
        val _columnIndexOfMustSolveUntil: Int = getColumnIndexOrThrow(_stmt, "must_solve_until")
        val _columnIndexOfJobCompletedQuantity: Int = getColumnIndexOrThrow(_stmt, "job_completed_quantity")
        val _columnIndexOfIsDone: Int = getColumnIndexOrThrow(_stmt, "isDone")
        val _columnIndexOfSortValue: Int = getColumnIndexOrThrow(_stmt, "sortValue")
        val _result: JobEntry
        // A single step reads only the first matching row. The mapping below is the same as in
        // getJobsList, including the nonzero-means-true rule for the two boolean columns.
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTaskId: Long?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
          }
          val _tmpRoad_number: String?
          if (_stmt.isNull(_columnIndexOfRoadNumber)) {
            _tmpRoad_number = null
          } else {
            _tmpRoad_number = _stmt.getText(_columnIndexOfRoadNumber)
          }
          val _tmpRoad_from: Double?
          if (_stmt.isNull(_columnIndexOfRoadFrom)) {
            _tmpRoad_from = null
          } else {
            _tmpRoad_from = _stmt.getDouble(_columnIndexOfRoadFrom)
          }
          val _tmpRoad_to: Double?
          if (_stmt.isNull(_columnIndexOfRoadTo)) {
            _tmpRoad_to = null
          } else {
            _tmpRoad_to = _stmt.getDouble(_columnIndexOfRoadTo)
          }
          val _tmpRoad_side: String?
          if (_stmt.isNull(_columnIndexOfRoadSide)) {
            _tmpRoad_side = null
          } else {
            _tmpRoad_side = _stmt.getText(_columnIndexOfRoadSide)
          }
          val _tmpRoad_name: String?
          if (_stmt.isNull(_columnIndexOfRoadName)) {
            _tmpRoad_name = null
          } else {
            _tmpRoad_name = _stmt.getText(_columnIndexOfRoadName)
          }
          val _tmpRoad_side_title: String?
          if (_stmt.isNull(_columnIndexOfRoadSideTitle)) {
            _tmpRoad_side_title = null
          } else {
            _tmpRoad_side_title = _stmt.getText(_columnIndexOfRoadSideTitle)
          }
          val _tmpRoad_side_shorthand: String?
          if (_stmt.isNull(_columnIndexOfRoadSideShorthand)) {
            _tmpRoad_side_shorthand = null
          } else {
            _tmpRoad_side_shorthand = _stmt.getText(_columnIndexOfRoadSideShorthand)
          }
          val _tmpJob_cipher: String?
          if (_stmt.isNull(_columnIndexOfJobCipher)) {
            _tmpJob_cipher = null
          } else {
            _tmpJob_cipher = _stmt.getText(_columnIndexOfJobCipher)
          }
          val _tmpJob_name: String?
          if (_stmt.isNull(_columnIndexOfJobName)) {
            _tmpJob_name = null
          } else {
            _tmpJob_name = _stmt.getText(_columnIndexOfJobName)
          }
          val _tmpJob_unit: String?
          if (_stmt.isNull(_columnIndexOfJobUnit)) {
            _tmpJob_unit = null
          } else {
            _tmpJob_unit = _stmt.getText(_columnIndexOfJobUnit)
          }
          val _tmpJob_quantity: Double?
          if (_stmt.isNull(_columnIndexOfJobQuantity)) {
            _tmpJob_quantity = null
          } else {
            _tmpJob_quantity = _stmt.getDouble(_columnIndexOfJobQuantity)
          }
          val _tmpJob_closed_at: String?
          if (_stmt.isNull(_columnIndexOfJobClosedAt)) {
            _tmpJob_closed_at = null
          } else {
            _tmpJob_closed_at = _stmt.getText(_columnIndexOfJobClosedAt)
          }
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpOrigin: String?
          if (_stmt.isNull(_columnIndexOfOrigin)) {
            _tmpOrigin = null
          } else {
            _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          }
          val _tmpIs_critical: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsCritical)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsCritical).toInt()
          }
          _tmpIs_critical = _tmp?.let { it != 0 }
          val _tmpMust_solve_until: String?
          if (_stmt.isNull(_columnIndexOfMustSolveUntil)) {
            _tmpMust_solve_until = null
          } else {
            _tmpMust_solve_until = _stmt.getText(_columnIndexOfMustSolveUntil)
          }
          val _tmpJob_completed_quantity: Double?
          if (_stmt.isNull(_columnIndexOfJobCompletedQuantity)) {
            _tmpJob_completed_quantity = null
          } else {
            _tmpJob_completed_quantity = _stmt.getDouble(_columnIndexOfJobCompletedQuantity)
          }
          val _tmpIsDone: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsDone)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsDone).toInt()
          }
          _tmpIsDone = _tmp_1?.let { it != 0 }
          val _tmpSortValue: Int?
          if (_stmt.isNull(_columnIndexOfSortValue)) {
            _tmpSortValue = null
          } else {
            _tmpSortValue = _stmt.getLong(_columnIndexOfSortValue).toInt()
          }
          _result = JobEntry(_tmpId,_tmpTaskId,_tmpRoad_number,_tmpRoad_from,_tmpRoad_to,_tmpRoad_side,_tmpRoad_name,_tmpRoad_side_title,_tmpRoad_side_shorthand,_tmpJob_cipher,_tmpJob_name,_tmpJob_unit,_tmpJob_quantity,_tmpJob_closed_at,_tmpNote,_tmpStatus,_tmpOrigin,_tmpIs_critical,_tmpMust_solve_until,_tmpJob_completed_quantity,_tmpIsDone,_tmpSortValue)
        } else {
          // When no row matches, error() throws IllegalStateException. A caller asking for an id
          // that is not in the table gets an exception, not a null or a default entry.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.example.kpdarbuapskaita.`data`.db.entity.JobEntry'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The result type is a non-null String, so the row of jobs without a road_number is left out.
   * Every distinct value gives one row, so at most one entry per road_number.
   */
  public override fun getTaskRoutes(taskId: Long): List<String> {
    val _sql: String = "select distinct road_number from `jobs` where `taskId` = ?"
    // Read-only with no transaction, like the other blocking queries. An unknown taskId gives an
    // empty list.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, taskId)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          if (_stmt.isNull(0)) continue
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns observable data instead of a snapshot. The query runs for the LiveData and runs again
   * whenever the invalidation tracker reports a change to jobs or road_sides, each time producing
   * a fresh list for the same taskId.
   */
  public override fun getTaskJobs(taskId: Long): LiveData<List<JobEntry>> {
    // The inner join keeps only jobs whose road_side equals some road_sides key, so a job with a
    // NULL road_side or an unknown key is missing from the list. road_side_title and
    // road_side_shorthand come from the matching road_sides row, not from the jobs columns of
    // those names. Rows are ordered by sortValue, but sortValue itself is not selected.
    val _sql: String = "select `jobs`.`id`, `jobs`.`taskId`, `jobs`.`road_number`, `jobs`.`road_from`, `jobs`.`road_to`, `jobs`.`road_side`, `jobs`.`road_name`, `road_sides`.`title` as `road_side_title`, `road_sides`.`shorthand` as `road_side_shorthand`, `jobs`.`job_cipher`, `jobs`.`job_name`,  `jobs`.`job_unit`, `jobs`.`job_quantity`, `jobs`.`job_closed_at`, `jobs`.`note`, `jobs`.`status`, `jobs`.`origin`, `jobs`.`is_critical`, `jobs`.`must_solve_until`, `jobs`.`job_completed_quantity`, `jobs`.`isDone` from `jobs` join `road_sides` on `jobs`.`road_side` = `road_sides`.`key` where `taskId` = ? order by `jobs`.`sortValue`"
    // Both tables read by the join are listed, so an edit to either one triggers a rerun. The
    // false argument means each run happens without a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("jobs", "road_sides"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, taskId)
        // These indexes are fixed positions in the select list, counted from 0, rather than name
        // lookups. The 21 selected columns take indexes 0 to 20, so adding or moving a column in
        // the SQL means renumbering these.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfTaskId: Int = 1
        val _columnIndexOfRoadNumber: Int = 2
        val _columnIndexOfRoadFrom: Int = 3
        val _columnIndexOfRoadTo: Int = 4
        val _columnIndexOfRoadSide: Int = 5
        val _columnIndexOfRoadName: Int = 6
        val _columnIndexOfRoadSideTitle: Int = 7
        val _columnIndexOfRoadSideShorthand: Int = 8
        val _columnIndexOfJobCipher: Int = 9
        val _columnIndexOfJobName: Int = 10
        val _columnIndexOfJobUnit: Int = 11
        val _columnIndexOfJobQuantity: Int = 12
        val _columnIndexOfJobClosedAt: Int = 13
        val _columnIndexOfNote: Int = 14
        val _columnIndexOfStatus: Int = 15
        val _columnIndexOfOrigin: Int = 16
        val _columnIndexOfIsCritical: Int = 17
        val _columnIndexOfMustSolveUntil: Int = 18
        val _columnIndexOfJobCompletedQuantity: Int = 19
        val _columnIndexOfIsDone: Int = 20
        val _result: MutableList<JobEntry> = mutableListOf()
        // Unlike the other list queries, this loop runs on the tracker's schedule, not on the
        // caller's thread, and its result reaches observers through the LiveData.
        while (_stmt.step()) {
          val _item: JobEntry
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTaskId: Long?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
          }
          val _tmpRoad_number: String?
          if (_stmt.isNull(_columnIndexOfRoadNumber)) {
            _tmpRoad_number = null
          } else {
            _tmpRoad_number = _stmt.getText(_columnIndexOfRoadNumber)
          }
          val _tmpRoad_from: Double?
          if (_stmt.isNull(_columnIndexOfRoadFrom)) {
            _tmpRoad_from = null
          } else {
            _tmpRoad_from = _stmt.getDouble(_columnIndexOfRoadFrom)
          }
          val _tmpRoad_to: Double?
          if (_stmt.isNull(_columnIndexOfRoadTo)) {
            _tmpRoad_to = null
          } else {
            _tmpRoad_to = _stmt.getDouble(_columnIndexOfRoadTo)
          }
          val _tmpRoad_side: String?
          if (_stmt.isNull(_columnIndexOfRoadSide)) {
            _tmpRoad_side = null
          } else {
            _tmpRoad_side = _stmt.getText(_columnIndexOfRoadSide)
          }
          val _tmpRoad_name: String?
          if (_stmt.isNull(_columnIndexOfRoadName)) {
            _tmpRoad_name = null
          } else {
            _tmpRoad_name = _stmt.getText(_columnIndexOfRoadName)
          }
          val _tmpRoad_side_title: String?
          if (_stmt.isNull(_columnIndexOfRoadSideTitle)) {
            _tmpRoad_side_title = null
          } else {
            _tmpRoad_side_title = _stmt.getText(_columnIndexOfRoadSideTitle)
          }
          val _tmpRoad_side_shorthand: String?
          if (_stmt.isNull(_columnIndexOfRoadSideShorthand)) {
            _tmpRoad_side_shorthand = null
          } else {
            _tmpRoad_side_shorthand = _stmt.getText(_columnIndexOfRoadSideShorthand)
          }
          val _tmpJob_cipher: String?
          if (_stmt.isNull(_columnIndexOfJobCipher)) {
            _tmpJob_cipher = null
          } else {
            _tmpJob_cipher = _stmt.getText(_columnIndexOfJobCipher)
          }
          val _tmpJob_name: String?
          if (_stmt.isNull(_columnIndexOfJobName)) {
            _tmpJob_name = null
          } else {
            _tmpJob_name = _stmt.getText(_columnIndexOfJobName)
          }
          val _tmpJob_unit: String?
          if (_stmt.isNull(_columnIndexOfJobUnit)) {
            _tmpJob_unit = null
          } else {
            _tmpJob_unit = _stmt.getText(_columnIndexOfJobUnit)
          }
          val _tmpJob_quantity: Double?
          if (_stmt.isNull(_columnIndexOfJobQuantity)) {
            _tmpJob_quantity = null
          } else {
            _tmpJob_quantity = _stmt.getDouble(_columnIndexOfJobQuantity)
          }
          val _tmpJob_closed_at: String?
          if (_stmt.isNull(_columnIndexOfJobClosedAt)) {
            _tmpJob_closed_at = null
          } else {
            _tmpJob_closed_at = _stmt.getText(_columnIndexOfJobClosedAt)
          }
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpOrigin: String?
          if (_stmt.isNull(_columnIndexOfOrigin)) {
            _tmpOrigin = null
          } else {
            _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          }
          val _tmpIs_critical: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsCritical)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsCritical).toInt()
          }
          _tmpIs_critical = _tmp?.let { it != 0 }
          val _tmpMust_solve_until: String?
          if (_stmt.isNull(_columnIndexOfMustSolveUntil)) {
            _tmpMust_solve_until = null
          } else {
            _tmpMust_solve_until = _stmt.getText(_columnIndexOfMustSolveUntil)
          }
          val _tmpJob_completed_quantity: Double?
          if (_stmt.isNull(_columnIndexOfJobCompletedQuantity)) {
            _tmpJob_completed_quantity = null
          } else {
            _tmpJob_completed_quantity = _stmt.getDouble(_columnIndexOfJobCompletedQuantity)
          }
          val _tmpIsDone: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsDone)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsDone).toInt()
          }
          _tmpIsDone = _tmp_1?.let { it != 0 }
          // sortValue is passed as null because the query does not select it. Entries in this list
          // therefore never carry their sort value, even though they arrive sorted by it.
          _item = JobEntry(_tmpId,_tmpTaskId,_tmpRoad_number,_tmpRoad_from,_tmpRoad_to,_tmpRoad_side,_tmpRoad_name,_tmpRoad_side_title,_tmpRoad_side_shorthand,_tmpJob_cipher,_tmpJob_name,_tmpJob_unit,_tmpJob_quantity,_tmpJob_closed_at,_tmpNote,_tmpStatus,_tmpOrigin,_tmpIs_critical,_tmpMust_solve_until,_tmpJob_completed_quantity,_tmpIsDone,null)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the distinct titles of the origins used by the jobs of one task. Jobs whose origin is
   * NULL or matches no job_origins key are dropped by the inner join, and two keys sharing one
   * title give a single entry.
   */
  public override fun getTaskOrigins(taskId: Long): List<String> {
    val _sql: String = "select distinct `job_origins`.`title` from `jobs` join `job_origins` on `jobs`.`origin` = `job_origins`.`key` where `jobs`.`taskId` = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, taskId)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the jobs table inside a write transaction. A single step() runs the DELETE, which
   * returns no rows; road_sides and job_origins are untouched.
   */
  public override fun deleteAllJobs() {
    val _sql: String = "delete from `jobs`"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes only the jobs of one task, inside a write transaction. Rows whose taskId is NULL never
   * satisfy = ?, so this call leaves them in place.
   */
  public override fun deleteTaskJobs(taskId: Long) {
    val _sql: String = "delete from `jobs` where taskId = ?"
    return performBlocking(__db, false, true) { _connection ->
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

  /**
   * Changes status, completed quantity, note and done flag of one job and returns how many rows
   * the UPDATE changed, e.g. 0 when no row has job_id. All other columns, including the road
   * fields and sortValue, keep their stored values.
   */
  public override fun updateJobStatus(
    job_id: Long,
    status: String,
    completed_quantity: Double,
    note: String?,
    isDone: Boolean,
  ): Int {
    val _sql: String = "update `jobs` set `status` = ?, `job_completed_quantity` = ?, `note` = ?, `isDone` = ? where `id` = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Parameters are bound in placeholder order: status 1, completed_quantity 2, note 3,
        // isDone 4, and job_id 5 for the where clause.
        _stmt.bindText(_argIndex, status)
        _argIndex = 2
        _stmt.bindDouble(_argIndex, completed_quantity)
        _argIndex = 3
        // note is the only nullable argument. Passing null stores NULL and clears any earlier note
        // rather than keeping it.
        if (note == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, note)
        }
        _argIndex = 4
        // isDone goes in as 1 or 0, the same encoding the insert adapter uses, so the readers turn
        // it back into true or false.
        val _tmp: Int = if (isDone) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, job_id)
        _stmt.step()
        // getTotalChangedRows asks the connection how many rows the last statement changed. It has
        // to run after step() and before any other statement on this connection, or it would
        // report that other statement's count.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports the type converters this DAO needs.
   */
  public companion object {
    /**
     * The list is empty because every column is bound and read with the built-in integer, real and
     * text calls, and the booleans are converted by hand above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
