/*
 * Reads and writes rows of the tasksMaterials table as TaskMaterialEntry objects, implementing
 * TaskMaterialDao on top of a RoomDatabase. All inserts go through one EntityInsertAdapter built
 * in init, which binds each entity field to an INSERT OR REPLACE statement. Each read prepares a
 * select, finds the column positions by name and then steps through the rows to build entries.
 * Every method wraps its work in performBlocking: reads run read-only and writes run inside a
 * transaction. Each prepared statement is closed in a finally block, so it is released even when
 * mapping throws.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

import com.example.kpdarbuapskaita.data.db.entity.TaskMaterialEntry

import kotlin.reflect.KClass

/**
 * Room-style DAO for the tasksMaterials table; every call runs blocking on the calling thread
 * through performBlocking.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class TaskMaterialDao_Impl(
  __db: RoomDatabase,
) : TaskMaterialDao {
  /**
   * Database used by every performBlocking call; it is set once in init from the constructor
   * argument.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused by every insert call; it owns the SQL text and the binding of each
   * entity.
   */
  private val __insertAdapterOfTaskMaterialEntry: EntityInsertAdapter<TaskMaterialEntry>
  init {
    this.__db = __db
    this.__insertAdapterOfTaskMaterialEntry = object : EntityInsertAdapter<TaskMaterialEntry>() {
      // Placeholder 5 is wrapped in nullif, so an entity whose id is 0 writes NULL into id instead
      // of 0, while any other id passes through unchanged. For example, id 7 stays 7, and because
      // of OR REPLACE a row that conflicts with it is replaced.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `tasksMaterials` (`taskId`,`title`,`unit`,`quantity`,`id`) VALUES (?,?,?,?,nullif(?, 0))"

      // Positions 1 to 4 must follow the column order in createQuery. Each nullable field is bound
      // as SQL NULL when absent, not as a number or text.
      protected override fun bind(statement: SQLiteStatement, entity: TaskMaterialEntry) {
        val _tmpTaskId: Long? = entity.taskId
        if (_tmpTaskId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpTaskId)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpUnit)
        }
        val _tmpQuantity: Double? = entity.quantity
        if (_tmpQuantity == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpQuantity)
        }
        // id is a non-null Long, so it is bound with no null branch; turning 0 into NULL happens
        // in the SQL, not here.
        statement.bindLong(5, entity.id)
      }
    }
  }

  /**
   * Writes the whole list through a single adapter call with read-only false and in-transaction
   * true, so the rows are stored inside one transaction.
   */
  public override fun insert(tasksMaterials: List<TaskMaterialEntry>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfTaskMaterialEntry.insert(_connection, tasksMaterials)
  }

  /**
   * Returns every row in the order SQLite yields them, since the query has no ORDER BY; an empty
   * table gives an empty list.
   */
  public override fun getTasksMaterialsList(): List<TaskMaterialEntry> {
    val _sql: String = "select * from `tasksMaterials`"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before the loop, so the column order of
        // select * does not matter; a missing column throws before any row is read.
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<TaskMaterialEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: TaskMaterialEntry
          val _tmpTaskId: Long?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpQuantity: Double?
          if (_stmt.isNull(_columnIndexOfQuantity)) {
            _tmpQuantity = null
          } else {
            _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity)
          }
          // The constructor takes only the four data fields, so id is assigned afterwards. It is
          // read with getLong and no null check.
          _item = TaskMaterialEntry(_tmpTaskId,_tmpTitle,_tmpUnit,_tmpQuantity)
          _item.id = _stmt.getLong(_columnIndexOfId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even if a column lookup or a read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same mapping as getTasksMaterialsList but keeps only rows whose taskId equals the
   * argument. Rows with a NULL taskId never match, because NULL = ? is not true in SQL.
   */
  public override fun getTaskMaterials(taskId: Long): List<TaskMaterialEntry> {
    val _sql: String = "select * from `tasksMaterials` where `taskId` = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The value is bound before stepping; index 1 is the only ? in the query.
        _stmt.bindLong(_argIndex, taskId)
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<TaskMaterialEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: TaskMaterialEntry
          val _tmpTaskId: Long?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpQuantity: Double?
          if (_stmt.isNull(_columnIndexOfQuantity)) {
            _tmpQuantity = null
          } else {
            _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity)
          }
          _item = TaskMaterialEntry(_tmpTaskId,_tmpTitle,_tmpUnit,_tmpQuantity)
          _item.id = _stmt.getLong(_columnIndexOfId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row inside a write transaction; a single step() runs the delete, which returns
   * no rows to read.
   */
  public override fun deleteAllTasksMaterials(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "delete from `tasksMaterials`"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes only the rows that carry the given taskId; a taskId with no rows leaves the table
   * unchanged.
   */
  public override fun deleteTaskMaterials(taskId: Long): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "delete from `tasksMaterials` where taskId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, taskId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * This DAO needs no type converters, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
