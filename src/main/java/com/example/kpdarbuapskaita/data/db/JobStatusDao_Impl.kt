/*
 * Implements JobStatusDao over a RoomDatabase for the job_statuses table, mapping each row's key
 * and title to a JobStatusEntry. Inserts and the delete run through performBlocking as writable
 * transactions, and both reads run read-only without a transaction. Every call blocks the calling
 * thread. Each query owns a freshly prepared statement that is closed in finally whether the work
 * succeeds or throws. One insert adapter is created in init and shared by all inserts.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.example.kpdarbuapskaita.data.db.entity.JobStatusEntry

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class JobStatusDao_Impl(
  __db: RoomDatabase,
) : JobStatusDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfJobStatusEntry: EntityInsertAdapter<JobStatusEntry>
  init {
    this.__db = __db
    // Builds the reusable upsert adapter, binding key to placeholder 1 and title to placeholder 2
    // to match the column list.
    this.__insertAdapterOfJobStatusEntry = object : EntityInsertAdapter<JobStatusEntry>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `job_statuses` (`key`,`title`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: JobStatusEntry) {
        statement.bindText(1, entity.key)
        statement.bindText(2, entity.title)
      }
    }
  }

  /**
   * Writes the whole list in one transaction. An entry clashing with an existing row on a unique
   * constraint overwrites it, and an empty list leaves the table unchanged.
   */
  public override fun insert(jobStatusEntry: List<JobStatusEntry>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfJobStatusEntry.insert(_connection, jobStatusEntry)
  }

  public override fun getJobStatusesList(): List<JobStatusEntry> {
    val _sql: String = "select * from `job_statuses`"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are resolved by column name rather than position because the query uses select
        // *; if either column is missing, this throws.
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _result: MutableList<JobStatusEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: JobStatusEntry
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          _item = JobStatusEntry(_tmpKey,_tmpTitle)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getJobStatus(key: String): JobStatusEntry {
    val _sql: String = "select * from `job_statuses` where `key` = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _result: JobStatusEntry
        // Only the first matching row is used. When no row matches, error throws
        // IllegalStateException, so callers must pass a key that exists or handle the exception.
        if (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          _result = JobStatusEntry(_tmpKey,_tmpTitle)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.example.kpdarbuapskaita.`data`.db.entity.JobStatusEntry'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAllJobStatuses(): Unit {
    val _sql: String = "delete from `job_statuses`"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step executes the delete, and its result is not checked.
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
