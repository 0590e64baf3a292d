/*
 * Reads, writes and deletes rows of the tasksAdditionalWorkers table by running SQL on a
 * RoomDatabase, as the implementation of TaskAdditionalWorkerDao. Writes go through one insert
 * adapter built in init, which binds each entry's id, taskId and full_name into an INSERT OR
 * REPLACE statement. Reads prepare a statement, map every result row to a
 * TaskAdditionalWorkerEntry and close the statement in finally. Every call blocks the calling
 * thread until its database work ends.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.example.kpdarbuapskaita.data.db.entity.TaskAdditionalWorkerEntry

import kotlin.reflect.KClass

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:ordering")
class TaskAdditionalWorkerDao_Impl(
  __db: RoomDatabase,
) : TaskAdditionalWorkerDao {
  /**
   * Every method runs its statements on this database; it is set once in init from the constructor
   * argument.
   */
  private val db: RoomDatabase

  /**
   * Built once in init and reused by each insert call, so the column order in its query must match
   * bind indexes 1 to 3.
   */
  private val __insertAdapterOfTaskAdditionalWorkerEntry: EntityInsertAdapter<TaskAdditionalWorkerEntry>
  init {
    this.db = __db
    this.__insertAdapterOfTaskAdditionalWorkerEntry = object : EntityInsertAdapter<TaskAdditionalWorkerEntry>() {
      // OR REPLACE means an entry that conflicts with an existing row on a unique or primary key
      // deletes that row and takes its place, so inserting the same id again overwrites instead of
      // failing.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `tasksAdditionalWorkers` (`id`,`taskId`,`full_name`) VALUES (?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: TaskAdditionalWorkerEntry) {
        statement.bindLong(1, entity.id)
        val _tmpTaskId: Long? = entity.taskId
        // Nullable fields are bound with bindNull instead of a value, so a null taskId is stored
        // as SQL NULL and read back as null.
        if (_tmpTaskId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpTaskId)
        }
        val _tmpFull_name: String? = entity.full_name
        if (_tmpFull_name == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFull_name)
        }
      }
    }
  }

  override fun insert(taskAdditionalWorkerEntry: List<TaskAdditionalWorkerEntry>) {
    // The flags ask for a writable connection inside a transaction, so the list is stored as one
    // unit and a failure part way leaves none of it; an empty list writes nothing.
    performBlocking(db, false, true) { _connection ->
      __insertAdapterOfTaskAdditionalWorkerEntry.insert(_connection, taskAdditionalWorkerEntry)
    }
  }

  override fun getTaskAdditionalWorkersList(): List<TaskAdditionalWorkerEntry> {
    val _sql: String = "select * from `tasksAdditionalWorkers`"
    // Read-only and outside a transaction. Column indexes are looked up by name once before
    // stepping, and getColumnIndexOrThrow throws if the result lacks a column, so renaming a table
    // column breaks this read.
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "full_name")
        val _result: MutableList<TaskAdditionalWorkerEntry> = mutableListOf()
        // Each step moves to the next row and returns false after the last one, so an empty table
        // yields an empty list, never null.
        while (_stmt.step()) {
          val _item: TaskAdditionalWorkerEntry
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          // The column is checked with isNull first, because getLong on a NULL column returns 0
          // instead of null.
          val _tmpTaskId: Long?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
          }
          val _tmpFull_name: String?
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFull_name = null
          } else {
            _tmpFull_name = _stmt.getText(_columnIndexOfFullName)
          }
          _item = TaskAdditionalWorkerEntry(_tmpId,_tmpTaskId,_tmpFull_name)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or row read
        // throws.
        _stmt.close()
      }
    }
  }

  override fun getTaskAdditionalWorkers(taskId: Long): List<TaskAdditionalWorkerEntry> {
    // Parameter 1 is bound to taskId; rows whose taskId is NULL never match, since NULL = ? is not
    // true in SQL.
    val _sql: String = "select * from `tasksAdditionalWorkers` where `taskId` = ?"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "full_name")
        val _result: MutableList<TaskAdditionalWorkerEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: TaskAdditionalWorkerEntry
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTaskId: Long?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
          }
          val _tmpFull_name: String?
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFull_name = null
          } else {
            _tmpFull_name = _stmt.getText(_columnIndexOfFullName)
          }
          _item = TaskAdditionalWorkerEntry(_tmpId,_tmpTaskId,_tmpFull_name)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override fun deleteAllTasksAdditionalWorkers() {
    val _sql: String = "delete from `tasksAdditionalWorkers`"
    // Removes every row in one write transaction; running it on an empty table does nothing and
    // raises no error.
    performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override fun deleteTaskAdditionalWorkers(taskId: Long) {
    // Only rows with this taskId are removed; a taskId with no rows deletes nothing.
    val _sql: String = "delete from `tasksAdditionalWorkers` where taskId = ?"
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
     * The list is empty because every column maps directly to Long or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
