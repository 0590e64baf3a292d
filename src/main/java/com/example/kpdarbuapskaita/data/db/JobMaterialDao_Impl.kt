/*
 * Implements JobMaterialDao over the jobsMaterials table of a RoomDatabase. A single insert
 * adapter is built in init and used for every write. Each read prepares a statement, finds the
 * columns by name and maps each row into a JobMaterialEntry, reading every column except id as
 * nullable. Statements are closed in a finally block, so they are released even when a read or
 * bind throws. Reads run read-only and outside a transaction, while inserts, deletes and the
 * quantity update run through performBlocking inside a write transaction.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.example.kpdarbuapskaita.data.db.entity.JobMaterialEntry

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class JobMaterialDao_Impl(
  __db: RoomDatabase,
) : JobMaterialDao {
  private val __db: RoomDatabase

  /**
   * Reused by every insert call. The column order in the statement text must match the bind
   * positions 1 to 6.
   */
  private val __insertAdapterOfJobMaterialEntry: EntityInsertAdapter<JobMaterialEntry>
  init {
    this.__db = __db
    this.__insertAdapterOfJobMaterialEntry = object : EntityInsertAdapter<JobMaterialEntry>() {
      // Unlike the cipher insert, id is bound as given with no nullif. An entry with id 0 is
      // therefore stored with id 0, and replaces any existing row that has id 0.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `jobsMaterials` (`id`,`jobId`,`title`,`unit`,`quantity`,`used_quantity`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: JobMaterialEntry) {
        // id is the only non-null field. Every other field is checked and bound as SQL NULL when
        // it is null.
        statement.bindLong(1, entity.id)
        val _tmpJobId: Long? = entity.jobId
        if (_tmpJobId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpJobId)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitle)
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUnit)
        }
        val _tmpQuantity: Double? = entity.quantity
        if (_tmpQuantity == null) {
          statement.bindNull(5)
        } else {
          // Quantities are bound as doubles, so fractional amounts such as 2.5 are kept.
          statement.bindDouble(5, _tmpQuantity)
        }
        val _tmpUsed_quantity: Double? = entity.used_quantity
        if (_tmpUsed_quantity == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpUsed_quantity)
        }
      }
    }
  }

  /**
   * The whole list is written in one write transaction. An empty list writes nothing.
   */
  public override fun insert(list: List<JobMaterialEntry>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfJobMaterialEntry.insert(_connection, list)
  }

  public override fun getJobsMaterialsList(): List<JobMaterialEntry> {
    val _sql: String = "select * from `jobsMaterials`"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, and a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfUsedQuantity: Int = getColumnIndexOrThrow(_stmt, "used_quantity")
        val _result: MutableList<JobMaterialEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: JobMaterialEntry
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpJobId: Long?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getLong(_columnIndexOfJobId)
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
          val _tmpUsed_quantity: Double?
          if (_stmt.isNull(_columnIndexOfUsedQuantity)) {
            _tmpUsed_quantity = null
          } else {
            _tmpUsed_quantity = _stmt.getDouble(_columnIndexOfUsedQuantity)
          }
          // Unlike JobCipherEntry, the id is passed into the constructor here.
          _item = JobMaterialEntry(_tmpId,_tmpJobId,_tmpTitle,_tmpUnit,_tmpQuantity,_tmpUsed_quantity)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * jobId is bound as parameter 1. A job with no materials gives an empty list, not an error.
   */
  public override fun getJobMaterials(jobId: Long): List<JobMaterialEntry> {
    val _sql: String = "select * from `jobsMaterials` where `jobId` = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, jobId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfUsedQuantity: Int = getColumnIndexOrThrow(_stmt, "used_quantity")
        val _result: MutableList<JobMaterialEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: JobMaterialEntry
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpJobId: Long?
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null
          } else {
            _tmpJobId = _stmt.getLong(_columnIndexOfJobId)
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
          val _tmpUsed_quantity: Double?
          if (_stmt.isNull(_columnIndexOfUsedQuantity)) {
            _tmpUsed_quantity = null
          } else {
            _tmpUsed_quantity = _stmt.getDouble(_columnIndexOfUsedQuantity)
          }
          _item = JobMaterialEntry(_tmpId,_tmpJobId,_tmpTitle,_tmpUnit,_tmpQuantity,_tmpUsed_quantity)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every material row inside a write transaction. step() runs the DELETE once.
   */
  public override fun deleteAllJobsMaterials(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "delete from `jobsMaterials`"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The subquery joins each material to its job through jobId and keeps only jobs with the given
   * taskId. Materials whose jobId is NULL, or points to no job, never match and are not deleted.
   */
  public override fun deleteTaskJobsMaterials(taskId: Long): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "delete from `jobsMaterials` where `id` in (select `jobsMaterials`.`id` from `jobsMaterials` join `jobs` on `jobs`.`id` = `jobsMaterials`.`jobId` where `jobs`.`taskId` = ?) "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, taskId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets used_quantity on one material and returns how many rows changed.
   */
  public override fun updateUsedQuantity(id: Long, quantity: Double): Int = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "Update `jobsMaterials` set `used_quantity` = ? where id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindDouble(_argIndex, quantity)
      // The parameter positions follow the SQL text: the quantity fills the first ? and the id
      // fills the second.
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
      // Reads the change count of the UPDATE just run on this connection. For example, it is 1
      // when the id exists and 0 when it does not.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps to a plain Long, Double or String and needs
     * no type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
