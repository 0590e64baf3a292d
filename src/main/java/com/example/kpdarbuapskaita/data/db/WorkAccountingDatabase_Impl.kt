/*
 * Backs WorkAccountingDatabase with a Room schema of nineteen SQLite tables at version 9, and
 * hands out one DAO object per DAO type. Room drives it through createOpenDelegate: an empty file
 * gets every table from createAllTables, a version-8 file can be moved forward by the 8→9
 * auto-migration, and after a migration onValidateSchema compares each live table with the
 * expected shape. onOpen then starts the invalidation tracker, which is built from the same table
 * list. The table names are repeated in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, and none of these lists is derived from another,
 * so all five must change together.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.Lazy
import kotlin.reflect.KClass

/**
 * Room entry point for the schema: it supplies the open delegate, the invalidation tracker, the
 * converter and migration lists, and one cached DAO for each abstract accessor of
 * WorkAccountingDatabase.
 */
public class WorkAccountingDatabase_Impl : WorkAccountingDatabase() {
  /**
   * Each DAO field uses Kotlin's lazy, whose default mode is synchronized, so a DAO is built once
   * on its first request even when threads race, and the same object is returned after that. Every
   * DAO gets this database instance, so all of them share its connections and its invalidation
   * tracker.
   */
  private val _jobOriginDao: Lazy<JobOriginDao> = lazy {
    JobOriginDao_Impl(this)
  }

  private val _jobStatusDao: Lazy<JobStatusDao> = lazy {
    JobStatusDao_Impl(this)
  }

  private val _masteryDao: Lazy<MasteryDao> = lazy {
    MasteryDao_Impl(this)
  }

  private val _reasonDao: Lazy<ReasonDao> = lazy {
    ReasonDao_Impl(this)
  }

  private val _roadSideDao: Lazy<RoadSideDao> = lazy {
    RoadSideDao_Impl(this)
  }

  private val _taskStatusDao: Lazy<TaskStatusDao> = lazy {
    TaskStatusDao_Impl(this)
  }

  /**
   * Like every other field here, it is built only when taskDao() is first called, so DAOs the app
   * never uses are never constructed.
   */
  private val _taskDao: Lazy<TaskDao> = lazy {
    TaskDao_Impl(this)
  }

  private val _taskAdditionalWorkerDao: Lazy<TaskAdditionalWorkerDao> = lazy {
    TaskAdditionalWorkerDao_Impl(this)
  }

  private val _taskAdditionalVehicleDao: Lazy<TaskAdditionalVehicleDao> = lazy {
    TaskAdditionalVehicleDao_Impl(this)
  }

  private val _taskMaterialDao: Lazy<TaskMaterialDao> = lazy {
    TaskMaterialDao_Impl(this)
  }

  private val _jobDao: Lazy<JobDao> = lazy {
    JobDao_Impl(this)
  }

  private val _jobMaterialDao: Lazy<JobMaterialDao> = lazy {
    JobMaterialDao_Impl(this)
  }

  private val _activeTaskDao: Lazy<ActiveTaskDao> = lazy {
    ActiveTaskDao_Impl(this)
  }

  private val _doneJobDao: Lazy<DoneJobDao> = lazy {
    DoneJobDao_Impl(this)
  }

  /**
   * This field is read by the accessor usedMaterialsDao(), whose name is plural while the field
   * and the type names are singular.
   */
  private val _usedMaterialDao: Lazy<UsedMaterialDao> = lazy {
    UsedMaterialDao_Impl(this)
  }

  private val _locationDao: Lazy<LocationDao> = lazy {
    LocationDao_Impl(this)
  }

  private val _jobCipherDao: Lazy<JobCipherDao> = lazy {
    JobCipherDao_Impl(this)
  }

  private val _roadDao: Lazy<RoadDao> = lazy {
    RoadDao_Impl(this)
  }

  /**
   * The last of the nineteen lazy fields; together they match, one for one, the nineteen entries
   * that getRequiredTypeConverterClasses registers.
   */
  private val _photoDao: Lazy<PhotoDao> = lazy {
    PhotoDao_Impl(this)
  }

  /**
   * Builds the object Room calls while opening the file: it creates or drops tables, runs the open
   * and migrate hooks, and validates the schema.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, 9, and the two strings are the identity hashes
    // Room checks against the file. The first string must equal the value that createAllTables
    // writes into room_master_table, or a later open reports an identity mismatch.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(9,
        "f775e46d36db3f427b759f0a64271700", "5fce19c9db173c8baa7a1b4048375f87") {
      // Runs on an empty database file. IF NOT EXISTS lets a table that is already present survive
      // without an error, and in that case its old shape is kept as it is.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `job_origins` (`key` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `job_statuses` (`key` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `masteries` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reasons` (`id` INTEGER NOT NULL, `reason` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `road_sides` (`key` TEXT NOT NULL, `title` TEXT NOT NULL, `shorthand` TEXT NOT NULL, PRIMARY KEY(`key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `task_statuses` (`key` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`key`))")
        // Only id and task_status are NOT NULL, so a task row may be stored with just those two
        // filled in; every other column reads back as null when it was never set.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`id` INTEGER NOT NULL, `task_status` TEXT NOT NULL, `must_solve_until` TEXT, `general_duration` INTEGER, `route_length` REAL, `main_vehicle_license_plate` TEXT, `responsible_worker_full_name` TEXT, `responsible_worker_phone_number` TEXT, `note` TEXT, PRIMARY KEY(`id`))")
        // The id column is declared last, with AUTOINCREMENT. When a row is inserted without an
        // id, SQLite assigns one higher than any id used before, and ids of deleted rows are not
        // handed out again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tasksMaterials` (`taskId` INTEGER, `title` TEXT, `unit` TEXT, `quantity` REAL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tasksAdditionalVehicles` (`id` INTEGER NOT NULL, `taskId` INTEGER, `license_plate` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tasksAdditionalWorkers` (`id` INTEGER NOT NULL, `taskId` INTEGER, `full_name` TEXT, PRIMARY KEY(`id`))")
        // taskId has no FOREIGN KEY clause, so SQLite accepts a job whose taskId matches no row in
        // tasks, and deleting a task leaves its jobs in place. Apart from id, every column here
        // may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `jobs` (`id` INTEGER NOT NULL, `taskId` INTEGER, `road_number` TEXT, `road_from` REAL, `road_to` REAL, `road_side` TEXT, `road_name` TEXT, `road_side_title` TEXT, `road_side_shorthand` TEXT, `job_cipher` TEXT, `job_name` TEXT, `job_unit` TEXT, `job_quantity` REAL, `job_closed_at` TEXT, `note` TEXT, `status` TEXT, `origin` TEXT, `is_critical` INTEGER, `must_solve_until` TEXT, `job_completed_quantity` REAL, `isDone` INTEGER, `sortValue` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `jobsMaterials` (`id` INTEGER NOT NULL, `jobId` INTEGER, `title` TEXT, `unit` TEXT, `quantity` REAL, `used_quantity` REAL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `activeTasks` (`id` INTEGER NOT NULL, `started_at` TEXT, `stopped_at` TEXT, PRIMARY KEY(`id`))")
        // jobId is NOT NULL here, unlike the taskId and jobId columns of the other child tables,
        // so an insert without a jobId fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `usedMaterials` (`id` INTEGER NOT NULL, `jobId` INTEGER NOT NULL, `quantity` REAL, PRIMARY KEY(`id`))")
        // Apart from note, every column is NOT NULL, so is_completed and job_completed_quantity
        // must always be supplied.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `doneJobs` (`id` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, `job_completed_quantity` REAL NOT NULL, `note` TEXT, PRIMARY KEY(`id`))")
        // localId is a plain INTEGER primary key with no AUTOINCREMENT, so SQLite may reuse a
        // freed value when a row is inserted without one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`distance` REAL NOT NULL, `roadNumber` TEXT NOT NULL, `roadPosition` REAL NOT NULL, `localId` INTEGER NOT NULL, PRIMARY KEY(`localId`))")
        // Only cipher, title and unit are required; the two normalized columns and
        // show_for_unplanned may stay null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `job_ciphers` (`cipher` TEXT NOT NULL, `title` TEXT NOT NULL, `unit` TEXT NOT NULL, `cipherNormalized` TEXT, `titleNormalized` TEXT, `show_for_unplanned` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // roadEntryId is declared last and is auto-assigned on insert, the same pattern used for
        // tasksMaterials and job_ciphers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `roads` (`roadNumber` TEXT NOT NULL, `roadSectionStart` REAL NOT NULL, `roadSectionEnd` REAL NOT NULL, `roadEntryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // The primary key is the uri text, so each uri can be stored only once; a second insert of
        // the same uri conflicts with the first row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PhotoEntity` (`uri` TEXT NOT NULL, `jobId` INTEGER NOT NULL, PRIMARY KEY(`uri`))")
        // Room's bookkeeping table; it is created here but is not in dropAllTables, clearAllTables
        // or the tracker list.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so running createAllTables again
        // overwrites the stored hash instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f775e46d36db3f427b759f0a64271700')")
      }

      // Drops the nineteen app tables but leaves room_master_table. Room calls this when it
      // rebuilds the schema destructively, and createAllTables then recreates the tables and
      // overwrites the hash row.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `job_origins`")
        connection.execSQL("DROP TABLE IF EXISTS `job_statuses`")
        connection.execSQL("DROP TABLE IF EXISTS `masteries`")
        connection.execSQL("DROP TABLE IF EXISTS `reasons`")
        connection.execSQL("DROP TABLE IF EXISTS `road_sides`")
        connection.execSQL("DROP TABLE IF EXISTS `task_statuses`")
        connection.execSQL("DROP TABLE IF EXISTS `tasks`")
        connection.execSQL("DROP TABLE IF EXISTS `tasksMaterials`")
        connection.execSQL("DROP TABLE IF EXISTS `tasksAdditionalVehicles`")
        connection.execSQL("DROP TABLE IF EXISTS `tasksAdditionalWorkers`")
        connection.execSQL("DROP TABLE IF EXISTS `jobs`")
        connection.execSQL("DROP TABLE IF EXISTS `jobsMaterials`")
        connection.execSQL("DROP TABLE IF EXISTS `activeTasks`")
        connection.execSQL("DROP TABLE IF EXISTS `usedMaterials`")
        connection.execSQL("DROP TABLE IF EXISTS `doneJobs`")
        connection.execSQL("DROP TABLE IF EXISTS `locations`")
        connection.execSQL("DROP TABLE IF EXISTS `job_ciphers`")
        connection.execSQL("DROP TABLE IF EXISTS `roads`")
        connection.execSQL("DROP TABLE IF EXISTS `PhotoEntity`")
      }

      // Does nothing, so a newly created database starts with every table empty; no lookup rows
      // are seeded at this point.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Links the invalidation tracker to the open connection so that writes to the listed tables
      // reach observers. Without this call, observable queries would not refresh after writes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Clears any FTS sync triggers before migration steps run. No table in this schema is
      // registered as FTS, since the shadow-table map passed to the tracker is empty.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Nothing has to happen after a migration; validation runs separately through
      // onValidateSchema.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // For each table in turn, builds the expected TableInfo, reads the live one from the
      // connection, and returns a failure for the first table that differs, so later tables go
      // unchecked. For example, if `jobs` lacked `sortValue`, the map read from the file would
      // have no such key, equals would be false, and the message would show both column sets under
      // Expected and Found.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsJobOrigins: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, declared type, notNull, position in the primary key (0 means
        // not part of it), default value, and origin. Here `key` is NOT NULL and is the first and
        // only primary-key column.
        _columnsJobOrigins.put("key", TableInfo.Column("key", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobOrigins.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The foreign-key and index sets stay empty, so a live table that carried a foreign key
        // would not equal the expected info.
        val _foreignKeysJobOrigins: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesJobOrigins: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoJobOrigins: TableInfo = TableInfo("job_origins", _columnsJobOrigins,
            _foreignKeysJobOrigins, _indicesJobOrigins)
        // Reads the actual shape of the table from the file. A missing table yields no columns,
        // which then fails the comparison below.
        val _existingJobOrigins: TableInfo = read(connection, "job_origins")
        if (!_infoJobOrigins.equals(_existingJobOrigins)) {
          // trimMargin removes everything up to each '|', so the message reads
          // "job_origins(...).", a line " Expected:", the expected info, a blank line, " Found:",
          // and the live info.
          return RoomOpenDelegate.ValidationResult(false, """
              |job_origins(com.example.kpdarbuapskaita.data.db.entity.JobOriginEntry).
              | Expected:
              |""".trimMargin() + _infoJobOrigins + """
              |
              | Found:
              |""".trimMargin() + _existingJobOrigins)
        }
        val _columnsJobStatuses: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsJobStatuses.put("key", TableInfo.Column("key", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobStatuses.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysJobStatuses: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesJobStatuses: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoJobStatuses: TableInfo = TableInfo("job_statuses", _columnsJobStatuses,
            _foreignKeysJobStatuses, _indicesJobStatuses)
        val _existingJobStatuses: TableInfo = read(connection, "job_statuses")
        if (!_infoJobStatuses.equals(_existingJobStatuses)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |job_statuses(com.example.kpdarbuapskaita.data.db.entity.JobStatusEntry).
              | Expected:
              |""".trimMargin() + _infoJobStatuses + """
              |
              | Found:
              |""".trimMargin() + _existingJobStatuses)
        }
        // The same check with an integer primary key named id in place of a text key.
        val _columnsMasteries: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMasteries.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMasteries.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMasteries: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMasteries: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMasteries: TableInfo = TableInfo("masteries", _columnsMasteries,
            _foreignKeysMasteries, _indicesMasteries)
        val _existingMasteries: TableInfo = read(connection, "masteries")
        if (!_infoMasteries.equals(_existingMasteries)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |masteries(com.example.kpdarbuapskaita.data.db.entity.MasteryEntry).
              | Expected:
              |""".trimMargin() + _infoMasteries + """
              |
              | Found:
              |""".trimMargin() + _existingMasteries)
        }
        val _columnsReasons: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsReasons.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReasons.put("reason", TableInfo.Column("reason", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReasons: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesReasons: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoReasons: TableInfo = TableInfo("reasons", _columnsReasons, _foreignKeysReasons,
            _indicesReasons)
        val _existingReasons: TableInfo = read(connection, "reasons")
        if (!_infoReasons.equals(_existingReasons)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |reasons(com.example.kpdarbuapskaita.data.db.entity.ReasonEntry).
              | Expected:
              |""".trimMargin() + _infoReasons + """
              |
              | Found:
              |""".trimMargin() + _existingReasons)
        }
        // road_sides is the only lookup table with a third required column, shorthand, and the
        // column count must match exactly.
        val _columnsRoadSides: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRoadSides.put("key", TableInfo.Column("key", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoadSides.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoadSides.put("shorthand", TableInfo.Column("shorthand", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRoadSides: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoadSides: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRoadSides: TableInfo = TableInfo("road_sides", _columnsRoadSides,
            _foreignKeysRoadSides, _indicesRoadSides)
        val _existingRoadSides: TableInfo = read(connection, "road_sides")
        if (!_infoRoadSides.equals(_existingRoadSides)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |road_sides(com.example.kpdarbuapskaita.data.db.entity.RoadSideEntry).
              | Expected:
              |""".trimMargin() + _infoRoadSides + """
              |
              | Found:
              |""".trimMargin() + _existingRoadSides)
        }
        val _columnsTaskStatuses: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTaskStatuses.put("key", TableInfo.Column("key", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskStatuses.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTaskStatuses: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTaskStatuses: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTaskStatuses: TableInfo = TableInfo("task_statuses", _columnsTaskStatuses,
            _foreignKeysTaskStatuses, _indicesTaskStatuses)
        val _existingTaskStatuses: TableInfo = read(connection, "task_statuses")
        if (!_infoTaskStatuses.equals(_existingTaskStatuses)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |task_statuses(com.example.kpdarbuapskaita.data.db.entity.TaskStatusEntry).
              | Expected:
              |""".trimMargin() + _infoTaskStatuses + """
              |
              | Found:
              |""".trimMargin() + _existingTaskStatuses)
        }
        // The nullable flags must mirror the CREATE statement above. Changing NOT NULL in one
        // place but not the other makes validation fail after the next migration.
        val _columnsTasks: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTasks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTasks.put("task_status", TableInfo.Column("task_status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTasks.put("must_solve_until", TableInfo.Column("must_solve_until", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTasks.put("general_duration", TableInfo.Column("general_duration", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTasks.put("route_length", TableInfo.Column("route_length", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTasks.put("main_vehicle_license_plate",
            TableInfo.Column("main_vehicle_license_plate", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTasks.put("responsible_worker_full_name",
            TableInfo.Column("responsible_worker_full_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTasks.put("responsible_worker_phone_number",
            TableInfo.Column("responsible_worker_phone_number", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTasks.put("note", TableInfo.Column("note", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTasks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTasks: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTasks: TableInfo = TableInfo("tasks", _columnsTasks, _foreignKeysTasks,
            _indicesTasks)
        val _existingTasks: TableInfo = read(connection, "tasks")
        if (!_infoTasks.equals(_existingTasks)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tasks(com.example.kpdarbuapskaita.data.db.entity.TaskEntry).
              | Expected:
              |""".trimMargin() + _infoTasks + """
              |
              | Found:
              |""".trimMargin() + _existingTasks)
        }
        // id is added last to match its position in the CREATE statement. The columns are held in
        // a map keyed by name, so the comparison rests on each column's attributes rather than on
        // its position.
        val _columnsTasksMaterials: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTasksMaterials.put("taskId", TableInfo.Column("taskId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTasksMaterials.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTasksMaterials.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTasksMaterials.put("quantity", TableInfo.Column("quantity", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Primary-key position 1 marks id as the key even though it is the last column declared.
        _columnsTasksMaterials.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTasksMaterials: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTasksMaterials: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTasksMaterials: TableInfo = TableInfo("tasksMaterials", _columnsTasksMaterials,
            _foreignKeysTasksMaterials, _indicesTasksMaterials)
        val _existingTasksMaterials: TableInfo = read(connection, "tasksMaterials")
        if (!_infoTasksMaterials.equals(_existingTasksMaterials)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tasksMaterials(com.example.kpdarbuapskaita.data.db.entity.TaskMaterialEntry).
              | Expected:
              |""".trimMargin() + _infoTasksMaterials + """
              |
              | Found:
              |""".trimMargin() + _existingTasksMaterials)
        }
        // Both additional-vehicle and additional-worker rows carry a nullable taskId and a
        // caller-supplied id, since neither table uses AUTOINCREMENT.
        val _columnsTasksAdditionalVehicles: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTasksAdditionalVehicles.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTasksAdditionalVehicles.put("taskId", TableInfo.Column("taskId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTasksAdditionalVehicles.put("license_plate",
            TableInfo.Column("license_plate", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTasksAdditionalVehicles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTasksAdditionalVehicles: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTasksAdditionalVehicles: TableInfo = TableInfo("tasksAdditionalVehicles",
            _columnsTasksAdditionalVehicles, _foreignKeysTasksAdditionalVehicles,
            _indicesTasksAdditionalVehicles)
        val _existingTasksAdditionalVehicles: TableInfo = read(connection,
            "tasksAdditionalVehicles")
        if (!_infoTasksAdditionalVehicles.equals(_existingTasksAdditionalVehicles)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tasksAdditionalVehicles(com.example.kpdarbuapskaita.data.db.entity.TaskAdditionalVehicleEntry).
              | Expected:
              |""".trimMargin() + _infoTasksAdditionalVehicles + """
              |
              | Found:
              |""".trimMargin() + _existingTasksAdditionalVehicles)
        }
        val _columnsTasksAdditionalWorkers: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTasksAdditionalWorkers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTasksAdditionalWorkers.put("taskId", TableInfo.Column("taskId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTasksAdditionalWorkers.put("full_name", TableInfo.Column("full_name", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTasksAdditionalWorkers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTasksAdditionalWorkers: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTasksAdditionalWorkers: TableInfo = TableInfo("tasksAdditionalWorkers",
            _columnsTasksAdditionalWorkers, _foreignKeysTasksAdditionalWorkers,
            _indicesTasksAdditionalWorkers)
        val _existingTasksAdditionalWorkers: TableInfo = read(connection,
            "tasksAdditionalWorkers")
        if (!_infoTasksAdditionalWorkers.equals(_existingTasksAdditionalWorkers)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tasksAdditionalWorkers(com.example.kpdarbuapskaita.data.db.entity.TaskAdditionalWorkerEntry).
              | Expected:
              |""".trimMargin() + _infoTasksAdditionalWorkers + """
              |
              | Found:
              |""".trimMargin() + _existingTasksAdditionalWorkers)
        }
        // The widest check, with 22 columns; only id is NOT NULL. Adding a column to the jobs
        // table means adding a matching put here with the same type and nullability.
        val _columnsJobs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsJobs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("taskId", TableInfo.Column("taskId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("road_number", TableInfo.Column("road_number", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("road_from", TableInfo.Column("road_from", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("road_to", TableInfo.Column("road_to", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("road_side", TableInfo.Column("road_side", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("road_name", TableInfo.Column("road_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("road_side_title", TableInfo.Column("road_side_title", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("road_side_shorthand", TableInfo.Column("road_side_shorthand", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("job_cipher", TableInfo.Column("job_cipher", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("job_name", TableInfo.Column("job_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("job_unit", TableInfo.Column("job_unit", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("job_quantity", TableInfo.Column("job_quantity", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("job_closed_at", TableInfo.Column("job_closed_at", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("note", TableInfo.Column("note", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("status", TableInfo.Column("status", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("origin", TableInfo.Column("origin", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("is_critical", TableInfo.Column("is_critical", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("must_solve_until", TableInfo.Column("must_solve_until", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("job_completed_quantity", TableInfo.Column("job_completed_quantity", "REAL",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // isDone and is_critical are INTEGER columns; a true/false value is held as a number in
        // SQLite.
        _columnsJobs.put("isDone", TableInfo.Column("isDone", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobs.put("sortValue", TableInfo.Column("sortValue", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysJobs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesJobs: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoJobs: TableInfo = TableInfo("jobs", _columnsJobs, _foreignKeysJobs, _indicesJobs)
        val _existingJobs: TableInfo = read(connection, "jobs")
        if (!_infoJobs.equals(_existingJobs)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |jobs(com.example.kpdarbuapskaita.data.db.entity.JobEntry).
              | Expected:
              |""".trimMargin() + _infoJobs + """
              |
              | Found:
              |""".trimMargin() + _existingJobs)
        }
        val _columnsJobsMaterials: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsJobsMaterials.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobsMaterials.put("jobId", TableInfo.Column("jobId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobsMaterials.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobsMaterials.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobsMaterials.put("quantity", TableInfo.Column("quantity", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobsMaterials.put("used_quantity", TableInfo.Column("used_quantity", "REAL", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysJobsMaterials: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesJobsMaterials: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoJobsMaterials: TableInfo = TableInfo("jobsMaterials", _columnsJobsMaterials,
            _foreignKeysJobsMaterials, _indicesJobsMaterials)
        val _existingJobsMaterials: TableInfo = read(connection, "jobsMaterials")
        if (!_infoJobsMaterials.equals(_existingJobsMaterials)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |jobsMaterials(com.example.kpdarbuapskaita.data.db.entity.JobMaterialEntry).
              | Expected:
              |""".trimMargin() + _infoJobsMaterials + """
              |
              | Found:
              |""".trimMargin() + _existingJobsMaterials)
        }
        val _columnsActiveTasks: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsActiveTasks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsActiveTasks.put("started_at", TableInfo.Column("started_at", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsActiveTasks.put("stopped_at", TableInfo.Column("stopped_at", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActiveTasks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesActiveTasks: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoActiveTasks: TableInfo = TableInfo("activeTasks", _columnsActiveTasks,
            _foreignKeysActiveTasks, _indicesActiveTasks)
        val _existingActiveTasks: TableInfo = read(connection, "activeTasks")
        if (!_infoActiveTasks.equals(_existingActiveTasks)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |activeTasks(com.example.kpdarbuapskaita.data.db.entity.ActiveTaskEntry).
              | Expected:
              |""".trimMargin() + _infoActiveTasks + """
              |
              | Found:
              |""".trimMargin() + _existingActiveTasks)
        }
        // jobId is checked as notNull true, the rule that makes inserts without a jobId fail.
        val _columnsUsedMaterials: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUsedMaterials.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsedMaterials.put("jobId", TableInfo.Column("jobId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsedMaterials.put("quantity", TableInfo.Column("quantity", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUsedMaterials: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUsedMaterials: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUsedMaterials: TableInfo = TableInfo("usedMaterials", _columnsUsedMaterials,
            _foreignKeysUsedMaterials, _indicesUsedMaterials)
        val _existingUsedMaterials: TableInfo = read(connection, "usedMaterials")
        if (!_infoUsedMaterials.equals(_existingUsedMaterials)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |usedMaterials(com.example.kpdarbuapskaita.data.db.entity.UsedMaterialEntry).
              | Expected:
              |""".trimMargin() + _infoUsedMaterials + """
              |
              | Found:
              |""".trimMargin() + _existingUsedMaterials)
        }
        // Three of the four columns are required here, matching the NOT NULL flags in the CREATE
        // statement for doneJobs.
        val _columnsDoneJobs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDoneJobs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDoneJobs.put("is_completed", TableInfo.Column("is_completed", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDoneJobs.put("job_completed_quantity", TableInfo.Column("job_completed_quantity",
            "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDoneJobs.put("note", TableInfo.Column("note", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDoneJobs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDoneJobs: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDoneJobs: TableInfo = TableInfo("doneJobs", _columnsDoneJobs, _foreignKeysDoneJobs,
            _indicesDoneJobs)
        val _existingDoneJobs: TableInfo = read(connection, "doneJobs")
        if (!_infoDoneJobs.equals(_existingDoneJobs)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |doneJobs(com.example.kpdarbuapskaita.data.db.entity.DoneJobEntry).
              | Expected:
              |""".trimMargin() + _infoDoneJobs + """
              |
              | Found:
              |""".trimMargin() + _existingDoneJobs)
        }
        // localId is the primary key (position 1) and the other three columns are all required;
        // the failure message names a network response class as the mapped type.
        val _columnsLocations: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLocations.put("distance", TableInfo.Column("distance", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocations.put("roadNumber", TableInfo.Column("roadNumber", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocations.put("roadPosition", TableInfo.Column("roadPosition", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocations.put("localId", TableInfo.Column("localId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLocations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLocations: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLocations: TableInfo = TableInfo("locations", _columnsLocations,
            _foreignKeysLocations, _indicesLocations)
        val _existingLocations: TableInfo = read(connection, "locations")
        if (!_infoLocations.equals(_existingLocations)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |locations(com.example.kpdarbuapskaita.data.network.response.LocationEntryResponse).
              | Expected:
              |""".trimMargin() + _infoLocations + """
              |
              | Found:
              |""".trimMargin() + _existingLocations)
        }
        // cipher, title and unit are checked as required, and id is the key at position 1 even
        // though it is the last column.
        val _columnsJobCiphers: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsJobCiphers.put("cipher", TableInfo.Column("cipher", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobCiphers.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobCiphers.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJobCiphers.put("cipherNormalized", TableInfo.Column("cipherNormalized", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJobCiphers.put("titleNormalized", TableInfo.Column("titleNormalized", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJobCiphers.put("show_for_unplanned", TableInfo.Column("show_for_unplanned",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJobCiphers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysJobCiphers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesJobCiphers: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoJobCiphers: TableInfo = TableInfo("job_ciphers", _columnsJobCiphers,
            _foreignKeysJobCiphers, _indicesJobCiphers)
        val _existingJobCiphers: TableInfo = read(connection, "job_ciphers")
        if (!_infoJobCiphers.equals(_existingJobCiphers)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |job_ciphers(com.example.kpdarbuapskaita.data.db.entity.JobCipherEntry).
              | Expected:
              |""".trimMargin() + _infoJobCiphers + """
              |
              | Found:
              |""".trimMargin() + _existingJobCiphers)
        }
        // roadEntryId is the primary key, and all three road columns must be non-null.
        val _columnsRoads: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRoads.put("roadNumber", TableInfo.Column("roadNumber", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoads.put("roadSectionStart", TableInfo.Column("roadSectionStart", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoads.put("roadSectionEnd", TableInfo.Column("roadSectionEnd", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoads.put("roadEntryId", TableInfo.Column("roadEntryId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRoads: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoads: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRoads: TableInfo = TableInfo("roads", _columnsRoads, _foreignKeysRoads,
            _indicesRoads)
        val _existingRoads: TableInfo = read(connection, "roads")
        if (!_infoRoads.equals(_existingRoads)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |roads(com.example.kpdarbuapskaita.data.network.response.RoadEntryResponse).
              | Expected:
              |""".trimMargin() + _infoRoads + """
              |
              | Found:
              |""".trimMargin() + _existingRoads)
        }
        // uri is the primary key and jobId is required, so each photo row must belong to a job id.
        val _columnsPhotoEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPhotoEntity.put("uri", TableInfo.Column("uri", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoEntity.put("jobId", TableInfo.Column("jobId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPhotoEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPhotoEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPhotoEntity: TableInfo = TableInfo("PhotoEntity", _columnsPhotoEntity,
            _foreignKeysPhotoEntity, _indicesPhotoEntity)
        val _existingPhotoEntity: TableInfo = read(connection, "PhotoEntity")
        if (!_infoPhotoEntity.equals(_existingPhotoEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |PhotoEntity(com.example.kpdarbuapskaita.data.db.entity.PhotoEntity).
              | Expected:
              |""".trimMargin() + _infoPhotoEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPhotoEntity)
        }
        // Reached only when all nineteen tables matched their expected shapes.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    // Returned to Room, which holds this delegate and calls its hooks in the order it needs while
    // opening.
    return _openDelegate
  }

  /**
   * The empty shadow-table map means no FTS tables, and the empty view map means no views. The
   * varargs must name every table whose changes should trigger observers; a table left out would
   * never trigger a refresh.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "job_origins", "job_statuses",
        "masteries", "reasons", "road_sides", "task_statuses", "tasks", "tasksMaterials",
        "tasksAdditionalVehicles", "tasksAdditionalWorkers", "jobs", "jobsMaterials", "activeTasks",
        "usedMaterials", "doneJobs", "locations", "job_ciphers", "roads", "PhotoEntity")
  }

  /**
   * Deletes all rows from the nineteen tables but keeps the tables themselves. The false flag
   * tells Room no foreign keys are declared, so it skips handling foreign-key enforcement around
   * the deletes.
   */
  public override fun clearAllTables() {
    super.performClear(false, "job_origins", "job_statuses", "masteries", "reasons", "road_sides",
        "task_statuses", "tasks", "tasksMaterials", "tasksAdditionalVehicles",
        "tasksAdditionalWorkers", "jobs", "jobsMaterials", "activeTasks", "usedMaterials",
        "doneJobs", "locations", "job_ciphers", "roads", "PhotoEntity")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room can check
   * that every converter a DAO needs was supplied. All nineteen DAOs are listed, in the same order
   * as the lazy fields.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(JobOriginDao::class, JobOriginDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(JobStatusDao::class, JobStatusDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MasteryDao::class, MasteryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReasonDao::class, ReasonDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RoadSideDao::class, RoadSideDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TaskStatusDao::class, TaskStatusDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TaskDao::class, TaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TaskAdditionalWorkerDao::class,
        TaskAdditionalWorkerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TaskAdditionalVehicleDao::class,
        TaskAdditionalVehicleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TaskMaterialDao::class, TaskMaterialDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(JobDao::class, JobDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(JobMaterialDao::class, JobMaterialDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActiveTaskDao::class, ActiveTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DoneJobDao::class, DoneJobDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UsedMaterialDao::class, UsedMaterialDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LocationDao::class, LocationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(JobCipherDao::class, JobCipherDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RoadDao::class, RoadDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PhotoDao::class, PhotoDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * The auto-migration's spec is created by its Impl, so the set stays empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Room merges the returned list with its other migrations when it looks for a path from the
   * file's version to 9. The incoming spec map goes unused, matching the empty set returned above.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // Only step 8→9 is supplied here, as the @Database declaration lists it.
    _autoMigrations.add(WorkAccountingDatabase_AutoMigration_8_9_Impl())
    return _autoMigrations
  }

  /**
   * Each accessor hands back the cached lazy value, so repeated calls on one database return the
   * same DAO object.
   */
  public override fun jobOriginDao(): JobOriginDao = _jobOriginDao.value

  public override fun jobStatusDao(): JobStatusDao = _jobStatusDao.value

  public override fun masteryDao(): MasteryDao = _masteryDao.value

  public override fun reasonDao(): ReasonDao = _reasonDao.value

  public override fun roadSideDao(): RoadSideDao = _roadSideDao.value

  public override fun taskStatusDao(): TaskStatusDao = _taskStatusDao.value

  public override fun taskDao(): TaskDao = _taskDao.value

  public override fun taskAdditionalWorkerDao(): TaskAdditionalWorkerDao =
      _taskAdditionalWorkerDao.value

  public override fun taskAdditionalVehicleDao(): TaskAdditionalVehicleDao =
      _taskAdditionalVehicleDao.value

  public override fun taskMaterialDao(): TaskMaterialDao = _taskMaterialDao.value

  public override fun jobDao(): JobDao = _jobDao.value

  public override fun jobMaterialDao(): JobMaterialDao = _jobMaterialDao.value

  public override fun activeTaskDao(): ActiveTaskDao = _activeTaskDao.value

  public override fun doneJobDao(): DoneJobDao = _doneJobDao.value

  /**
   * The accessor name differs from its backing field; callers must use usedMaterialsDao().
   */
  public override fun usedMaterialsDao(): UsedMaterialDao = _usedMaterialDao.value

  public override fun locationDao(): LocationDao = _locationDao.value

  public override fun jobCipherDao(): JobCipherDao = _jobCipherDao.value

  public override fun roadDao(): RoadDao = _roadDao.value

  /**
   * Returns the DAO built against the PhotoEntity table, created on its first call and reused on
   * every later call.
   */
  public override fun photoDao(): PhotoDao = _photoDao.value
}
