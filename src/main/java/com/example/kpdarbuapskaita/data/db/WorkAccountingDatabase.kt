/*
 * Declares the Room database kept in the file patrolInspection.db, listing nineteen entity classes
 * as its tables (two of them network response classes) and offering nineteen abstract DAO getters.
 * The schema is at version 9. Steps from 1 up to 7 are hand-written Migration objects in the
 * companion, while 8 to 9 is an automatic migration whose spec class runs after it, which relies
 * on exportSchema staying true. create() builds an instance: it registers the hand-written steps
 * and lets Room rebuild the tables when no chain of steps reaches version 9.
 */
package com.example.kpdarbuapskaita.data.db

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.example.kpdarbuapskaita.data.db.entity.ActiveTaskEntry
import com.example.kpdarbuapskaita.data.db.entity.DoneJobEntry
import com.example.kpdarbuapskaita.data.db.entity.JobCipherEntry
import com.example.kpdarbuapskaita.data.db.entity.JobEntry
import com.example.kpdarbuapskaita.data.db.entity.JobMaterialEntry
import com.example.kpdarbuapskaita.data.db.entity.JobOriginEntry
import com.example.kpdarbuapskaita.data.db.entity.JobStatusEntry
import com.example.kpdarbuapskaita.data.db.entity.MasteryEntry
import com.example.kpdarbuapskaita.data.db.entity.PhotoEntity
import com.example.kpdarbuapskaita.data.db.entity.ReasonEntry
import com.example.kpdarbuapskaita.data.db.entity.RoadSideEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskAdditionalVehicleEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskAdditionalWorkerEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskMaterialEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskStatusEntry
import com.example.kpdarbuapskaita.data.db.entity.UsedMaterialEntry
import com.example.kpdarbuapskaita.data.network.response.LocationEntryResponse
import com.example.kpdarbuapskaita.data.network.response.RoadEntryResponse

/**
 * Version 9 is reached from 8 by an automatic migration; the older steps up to 7 are added by hand
 * in create(). No step leads from 7 to 8, so an older database is recreated empty.
 */
@Database(entities = [JobEntry::class, RoadEntryResponse::class, RoadSideEntry::class, MasteryEntry::class, PhotoEntity::class, JobStatusEntry::class,
                        TaskStatusEntry::class, JobOriginEntry::class, TaskEntry::class, LocationEntryResponse::class,
                        TaskMaterialEntry::class, JobMaterialEntry::class, UsedMaterialEntry::class, TaskAdditionalWorkerEntry::class,
                        TaskAdditionalVehicleEntry::class, ReasonEntry::class, JobCipherEntry::class, ActiveTaskEntry::class, DoneJobEntry::class],
    version = 9, exportSchema = true,
    autoMigrations = [AutoMigration(from = 8, to = 9, spec = AutoMigration8_9::class)])
abstract class WorkAccountingDatabase : RoomDatabase() {
    /**
     * Room supplies the bodies of these abstract getters, so DAO instances are obtained from a
     * built database rather than constructed directly.
     */
    abstract fun jobDao(): JobDao
    abstract fun roadDao(): RoadDao
    abstract fun roadSideDao(): RoadSideDao
    abstract fun masteryDao(): MasteryDao
    abstract fun photoDao(): PhotoDao
    abstract fun jobStatusDao(): JobStatusDao
    abstract fun taskStatusDao(): TaskStatusDao
    abstract fun jobOriginDao(): JobOriginDao
    abstract fun taskDao(): TaskDao
    abstract fun locationDao(): LocationDao
    abstract fun taskMaterialDao(): TaskMaterialDao
    abstract fun jobMaterialDao(): JobMaterialDao
    abstract fun usedMaterialsDao(): UsedMaterialDao
    abstract fun taskAdditionalWorkerDao(): TaskAdditionalWorkerDao
    abstract fun taskAdditionalVehicleDao(): TaskAdditionalVehicleDao
    abstract fun reasonDao(): ReasonDao
    abstract fun jobCipherDao(): JobCipherDao
    abstract fun activeTaskDao(): ActiveTaskDao
    abstract fun doneJobDao(): DoneJobDao

    companion object {
        /**
         * Builds job_ciphers with the columns JobCipherEntry has apart from show_for_unplanned;
         * since the table is replaced rather than altered, rows stored at version 1 are not
         * carried over.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The drop comes first because CREATE TABLE IF NOT EXISTS would otherwise leave an
                // existing table with its old layout untouched.
                db.execSQL("DROP TABLE IF EXISTS `job_ciphers`")
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `job_ciphers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cipher` TEXT NOT NULL, `title` TEXT NOT NULL, `unit` TEXT NOT NULL, `cipherNormalized` TEXT, `titleNormalized` TEXT)"
                )
            }
        }

        /**
         * Replaces tasksMaterials the same way, losing earlier rows; every column except the
         * autoincrement id accepts NULL.
         */
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `tasksMaterials`")
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `tasksMaterials` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` INTEGER, `title` TEXT, `unit` TEXT, `quantity` REAL)"
                )
            }
        }

        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite accepts ADD without the COLUMN keyword; the new road_name column is
                // nullable, so rows already in jobs read NULL for it.
                db.execSQL("ALTER TABLE `jobs` ADD road_name TEXT")
            }
        }

        /** Migrācija versijai 5: job_ciphers tabulu izveido no jauna ar kolonnu show_for_unplanned. */
        private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            // The nullable INTEGER column holds the Boolean? of JobCipherEntry as 0 or 1; dropping
            // first again discards any ciphers stored at version 4.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `job_ciphers`")
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `job_ciphers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cipher` TEXT NOT NULL, `title` TEXT NOT NULL, `unit` TEXT NOT NULL, `cipherNormalized` TEXT, `titleNormalized` TEXT, show_for_unplanned INTEGER)"
                )
            }
        }

        /** Migrācija versijai 6: roads tabula ar surrogātatslēgu roadEntryId. */
        private val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Stored road rows are discarded; roadNumber has no unique constraint, so several
                // rows with the same road number but different section bounds can coexist under
                // their own roadEntryId.
                db.execSQL("DROP TABLE IF EXISTS `roads`")
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `roads` (`roadEntryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roadNumber` TEXT NOT NULL, `roadSectionStart` REAL NOT NULL, `roadSectionEnd` REAL NOT NULL)"
                )
            }
        }

        /** Migrācija versijai 7: jobs tabulai pievieno kolonnu sortValue. */
        private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Like road_name, sortValue is added as a nullable column, so jobs rows created
                // before version 7 hold NULL until written again.
                db.execSQL("ALTER TABLE `jobs` ADD sortValue INTEGER")
            }
        }

        /**
         * Each call runs the builder and returns a new instance; nothing here caches it, so
         * keeping one instance per process is up to the caller.
         */
        fun create(context: Context): WorkAccountingDatabase {
            // Taking the application context keeps the database from holding a reference to a
            // shorter-lived context, such as an Activity, passed in by the caller.
            val appContext = context.applicationContext
            // Room combines the registered steps into a path to version 9;
            // fallbackToDestructiveMigration(true) drops every table, including ones no entity
            // declares, and recreates the schema empty when no such path exists.
            return Room.databaseBuilder(
                appContext,
                WorkAccountingDatabase::class.java,
                "patrolInspection.db"

            ).addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4)
                .addMigrations(MIGRATION_4_5)
                .addMigrations(MIGRATION_5_6)
                .addMigrations(MIGRATION_6_7)
                .fallbackToDestructiveMigration(true)
                .build()
        }
    }
}
