/*
 * Runs the doneJobs queries that DoneJobDao declares against a RoomDatabase, and each call blocks
 * the caller. Every method prepares a statement, binds values by 1-based index, steps it, and
 * closes it in a finally block. Rows map to DoneJobEntry as id, completion flag, completed
 * quantity and optional note, in the same column order for writes and reads. Writes ask for a
 * writable connection in a transaction, and the two reads ask for a read-only one.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.example.kpdarbuapskaita.data.db.entity.DoneJobEntry

import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DoneJobDao_Impl(
  __db: RoomDatabase,
) : DoneJobDao {
  private val __db: RoomDatabase

  /**
   * Created once in init; with INSERT OR REPLACE, a row that conflicts has all four of its columns
   * overwritten.
   */
  private val __insertAdapterOfDoneJobEntry: EntityInsertAdapter<DoneJobEntry>
  init {
    this.__db = __db
    this.__insertAdapterOfDoneJobEntry = object : EntityInsertAdapter<DoneJobEntry>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `doneJobs` (`id`,`is_completed`,`job_completed_quantity`,`note`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DoneJobEntry) {
        statement.bindLong(1, entity.id)
        // The Boolean is stored as an integer: true becomes 1 and false becomes 0.
        val _tmp: Int = if (entity.is_completed) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindDouble(3, entity.job_completed_quantity)
        val _tmpNote: String? = entity.note
        // A null note is written as SQL NULL.
        if (_tmpNote == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpNote)
        }
      }
    }
  }

  /**
   * Blocks until the insert or replace finishes inside its own transaction.
   */
  public override fun insert(doneJobEntry: DoneJobEntry): Unit = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfDoneJobEntry.insert(_connection, doneJobEntry)
  }

  public override fun getDoneJobsList(): List<DoneJobEntry> {
    val _sql: String = "select * from `doneJobs`"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, so a result missing any of the four throws before any row is
        // read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "is_completed")
        val _columnIndexOfJobCompletedQuantity: Int = getColumnIndexOrThrow(_stmt,
            "job_completed_quantity")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _result: MutableList<DoneJobEntry> = mutableListOf()
        // Each stepped row becomes one entry; an empty table gives an empty list, not null.
        while (_stmt.step()) {
          val _item: DoneJobEntry
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpIs_completed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          // Any nonzero stored value reads back as true, so a stored 2 gives true and 0 gives
          // false.
          _tmpIs_completed = _tmp != 0
          val _tmpJob_completed_quantity: Double
          _tmpJob_completed_quantity = _stmt.getDouble(_columnIndexOfJobCompletedQuantity)
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
          }
          _item = DoneJobEntry(_tmpId, _tmpIs_completed, _tmpJob_completed_quantity, _tmpNote)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getDoneJob(id: Long): DoneJobEntry {
    val _sql: String = "select * from `doneJobs` where `id` = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id has to be bound before step runs the query.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "is_completed")
        val _columnIndexOfJobCompletedQuantity: Int = getColumnIndexOrThrow(_stmt,
            "job_completed_quantity")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _result: DoneJobEntry
        // Only the first matching row is read.
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpIs_completed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          _tmpIs_completed = _tmp != 0
          val _tmpJob_completed_quantity: Double
          _tmpJob_completed_quantity = _stmt.getDouble(_columnIndexOfJobCompletedQuantity)
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
          }
          _result = DoneJobEntry(_tmpId, _tmpIs_completed, _tmpJob_completed_quantity, _tmpNote)
        } else {
          // An id with no matching row throws IllegalStateException, because the declared return
          // type cannot be null.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.example.kpdarbuapskaita.`data`.db.entity.DoneJobEntry'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAllDoneJobs() {
    val _sql: String = "delete from `doneJobs`"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Removes every done job with one statement.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deleting an id that is not present changes nothing and does not throw.
   */
  public override fun deleteDoneJob(jobId: Long) {
    val _sql: String = "delete from `doneJobs` where `id` = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, jobId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty, because every column maps to a plain SQLite long, double or text value.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
