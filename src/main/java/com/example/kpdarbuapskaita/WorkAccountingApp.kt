/*
 * Builds the app's object graph with Kodein and sets up the ThreeTen date-time backport when the
 * app starts. A Context supplied by the AndroidX module feeds the database, whose DAO getters
 * become shared singletons. The connectivity interceptor feeds the API service, which feeds the
 * network data source that every repository uses. Repositories are singletons built from those
 * DAOs and the data source. View-model factories are built fresh on each request and wrap the
 * shared repositories, so state that must persist lives in the repositories and DAOs, not the
 * factories.
 */
package com.example.kpdarbuapskaita

import android.app.Application
import android.content.Context
import com.example.kpdarbuapskaita.data.db.ActiveTaskDao
import com.example.kpdarbuapskaita.data.db.DoneJobDao
import com.example.kpdarbuapskaita.data.db.JobCipherDao
import com.example.kpdarbuapskaita.data.db.JobDao
import com.example.kpdarbuapskaita.data.db.JobMaterialDao
import com.example.kpdarbuapskaita.data.db.JobOriginDao
import com.example.kpdarbuapskaita.data.db.JobStatusDao
import com.example.kpdarbuapskaita.data.db.LocationDao
import com.example.kpdarbuapskaita.data.db.MasteryDao
import com.example.kpdarbuapskaita.data.db.PhotoDao
import com.example.kpdarbuapskaita.data.db.ReasonDao
import com.example.kpdarbuapskaita.data.db.RoadDao
import com.example.kpdarbuapskaita.data.db.RoadSideDao
import com.example.kpdarbuapskaita.data.db.TaskAdditionalVehicleDao
import com.example.kpdarbuapskaita.data.db.TaskAdditionalWorkerDao
import com.example.kpdarbuapskaita.data.db.TaskDao
import com.example.kpdarbuapskaita.data.db.TaskMaterialDao
import com.example.kpdarbuapskaita.data.db.TaskStatusDao
import com.example.kpdarbuapskaita.data.db.UsedMaterialDao
import com.example.kpdarbuapskaita.data.db.WorkAccountingDatabase
import com.example.kpdarbuapskaita.data.network.AppNetworkDataSource
import com.example.kpdarbuapskaita.data.network.AppNetworkDataSourceImpl
import com.example.kpdarbuapskaita.data.network.ConnectivityInterceptor
import com.example.kpdarbuapskaita.data.network.ConnectivityInterceptorImpl
import com.example.kpdarbuapskaita.data.network.WorkAccountingApiService
import com.example.kpdarbuapskaita.data.repository.ClassifiersRepository
import com.example.kpdarbuapskaita.data.repository.ClassifiersRepositoryImpl
import com.example.kpdarbuapskaita.data.repository.JobRepository
import com.example.kpdarbuapskaita.data.repository.JobRepositoryImpl
import com.example.kpdarbuapskaita.data.repository.LocationRepository
import com.example.kpdarbuapskaita.data.repository.LocationRepositoryImpl
import com.example.kpdarbuapskaita.data.repository.OfflineDataRepository
import com.example.kpdarbuapskaita.data.repository.OfflineDataRepositoryImpl
import com.example.kpdarbuapskaita.data.repository.PhotoRepository
import com.example.kpdarbuapskaita.data.repository.TaskRepository
import com.example.kpdarbuapskaita.data.repository.TaskRepositoryImpl
import com.example.kpdarbuapskaita.data.repository.UserRepository
import com.example.kpdarbuapskaita.data.repository.UserRepositoryImpl
import com.example.kpdarbuapskaita.ui.viewModels.ClassifiersViewModelFactory
import com.example.kpdarbuapskaita.ui.viewModels.CurrentUserViewModelFactory
import com.example.kpdarbuapskaita.ui.viewModels.JobViewModelFactory
import com.example.kpdarbuapskaita.ui.viewModels.LocationViewModelFactory
import com.example.kpdarbuapskaita.ui.viewModels.NewJobViewModelFactory
import com.example.kpdarbuapskaita.ui.viewModels.OfflineDataViewModelFactory
import com.example.kpdarbuapskaita.ui.viewModels.TaskListViewModelFactory
import com.example.kpdarbuapskaita.ui.viewModels.TaskViewModelFactory
import com.example.kpdarbuapskaita.update.AppUpdateUseCase
import com.jakewharton.threetenabp.AndroidThreeTen
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.LazyDI
import org.kodein.di.android.x.androidXModule
import org.kodein.di.bind
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Implements DIAware, so Android components can pull their dependencies from the di container
 * declared here.
 */
class WorkAccountingApp : Application(), DIAware {

    /**
     * DI.lazy defers building the container until di is first read. The imported androidXModule
     * provides the Context and Application instances that every instance<Context>() and
     * instance<Application>() call below resolves to.
     */
    override val di: LazyDI = DI.lazy {
        import(androidXModule(this@WorkAccountingApp))

        // Only one database object exists, and every DAO binding below calls into it, so all
        // repositories share one set of DAOs.
        bindSingleton { WorkAccountingDatabase.create(instance<Context>()) }
        bindSingleton { PhotoRepository(instance<Context>()) }
        // bindSingleton keys each DAO by its getter's return type, which is what the
        // instance<JobOriginDao>() style lookups in the repository bindings match on. Two bindings
        // producing the same type would clash.
        bindSingleton { instance<WorkAccountingDatabase>().jobOriginDao() }
        bindSingleton { instance<WorkAccountingDatabase>().jobStatusDao() }
        bindSingleton { instance<WorkAccountingDatabase>().masteryDao() }
        bindSingleton { instance<WorkAccountingDatabase>().reasonDao() }
        bindSingleton { instance<WorkAccountingDatabase>().roadSideDao() }
        bindSingleton { instance<WorkAccountingDatabase>().taskStatusDao() }
        bindSingleton { instance<WorkAccountingDatabase>().taskDao() }
        bindSingleton { instance<WorkAccountingDatabase>().taskAdditionalWorkerDao() }
        bindSingleton { instance<WorkAccountingDatabase>().taskAdditionalVehicleDao() }
        bindSingleton { instance<WorkAccountingDatabase>().taskMaterialDao() }
        bindSingleton { instance<WorkAccountingDatabase>().jobDao() }
        bindSingleton { instance<WorkAccountingDatabase>().jobMaterialDao() }
        bindSingleton { instance<WorkAccountingDatabase>().activeTaskDao() }
        bindSingleton { instance<WorkAccountingDatabase>().usedMaterialsDao() }
        bindSingleton { instance<WorkAccountingDatabase>().doneJobDao() }
        bindSingleton { instance<WorkAccountingDatabase>().locationDao() }
        bindSingleton { instance<WorkAccountingDatabase>().jobCipherDao() }
        bindSingleton { instance<WorkAccountingDatabase>().roadDao() }
        bindSingleton { instance<WorkAccountingDatabase>().photoDao() }
        // These two take the Application rather than a plain Context.
        bindSingleton { AppUpdateUseCase(instance<Application>()) }
        bindSingleton { WorkPreferences(instance<Application>()) }

        // This is bound under the interface type. A plain bindSingleton would key it as
        // ConnectivityInterceptorImpl, and the instance<ConnectivityInterceptor>() lookup on the
        // next binding would find nothing.
        bind<ConnectivityInterceptor>() with singleton { ConnectivityInterceptorImpl(instance<Context>()) }

        // The API service is created once, with the interceptor attached, so every network call
        // passes through that single interceptor.
        bindSingleton { WorkAccountingApiService.create(instance<ConnectivityInterceptor>()) }
        // One data source is shared by all five repositories. It also receives PhotoDao directly,
        // so photo rows can be touched from the network layer as well as from the repositories.
        bind<AppNetworkDataSource>() with singleton {
            AppNetworkDataSourceImpl(instance<WorkAccountingApiService>(), instance<PhotoDao>())
        }

        // Each repository is bound under its interface. Every factory that asks for UserRepository
        // therefore gets this same instance.
        bind<UserRepository>() with singleton { UserRepositoryImpl(instance<AppNetworkDataSource>()) }
        // Receives all eight classifier DAOs plus the database object itself.
        bind<ClassifiersRepository>() with singleton {
            ClassifiersRepositoryImpl(
                instance<MasteryDao>(),
                instance<JobOriginDao>(),
                instance<RoadSideDao>(),
                instance<ReasonDao>(),
                instance<JobStatusDao>(),
                instance<TaskStatusDao>(),
                instance<JobCipherDao>(),
                instance<RoadDao>(),
                instance<AppNetworkDataSource>(),
                instance<WorkAccountingDatabase>()
            )
        }

        // The JobDao, JobMaterialDao, DoneJobDao and PhotoDao passed here are the same singletons
        // given to JobRepositoryImpl. Writes made through one repository are therefore visible to
        // the other.
        bind<TaskRepository>() with singleton {
            TaskRepositoryImpl(
                instance<TaskDao>(),
                instance<TaskAdditionalWorkerDao>(),
                instance<TaskAdditionalVehicleDao>(),
                instance<TaskMaterialDao>(),
                instance<JobDao>(),
                instance<JobMaterialDao>(),
                instance<ActiveTaskDao>(),
                instance<AppNetworkDataSource>(),
                instance<DoneJobDao>(),
                instance<PhotoDao>()
            )
        }
        bind<JobRepository>() with singleton {
            JobRepositoryImpl(
                instance<DoneJobDao>(),
                instance<UsedMaterialDao>(),
                instance<JobDao>(),
                instance<RoadDao>(),
                instance<JobMaterialDao>(),
                instance<AppNetworkDataSource>(),
                instance<Context>(),
                instance<PhotoDao>()
            )
        }
        // Takes both PhotoDao and the PhotoRepository singleton, which is constructed from a
        // Context rather than from the database.
        bind<OfflineDataRepository>() with singleton {
            OfflineDataRepositoryImpl(
                instance<UsedMaterialDao>(),
                instance<DoneJobDao>(),
                instance<AppNetworkDataSource>(),
                instance<PhotoDao>(),
                instance<PhotoRepository>()
            )
        }

        // Takes a Context alongside the DAO and the data source.
        bind<LocationRepository>() with singleton {
            LocationRepositoryImpl(instance<LocationDao>(), instance<AppNetworkDataSource>(), instance<Context>())
        }

        // bindProvider runs its block on every retrieval, so each screen gets a new factory. The
        // repositories inside it are still the shared singletons.
        bindProvider { CurrentUserViewModelFactory(instance<UserRepository>(), instance<TaskRepository>()) }
        bindProvider { TaskListViewModelFactory(instance<TaskRepository>(), instance<Context>()) }
        // Task screens get both the task and the job repositories, so they can reach job data
        // without going through a second factory.
        bindProvider { TaskViewModelFactory(instance<TaskRepository>(), instance<JobRepository>(), instance<Context>()) }
        bindProvider { ClassifiersViewModelFactory(instance<ClassifiersRepository>(), instance<Context>()) }
        // The only factory handed a DAO directly. It also gets the PhotoRepository singleton, so
        // it works with photo data both through the database and through that repository.
        bindProvider { JobViewModelFactory(instance<JobRepository>(), instance<Context>(), instance<PhotoDao>(), instance<PhotoRepository>()) }
        bindProvider { NewJobViewModelFactory(instance<JobRepository>(), instance<Context>()) }
        // Wraps the offline-data repository, which holds the UsedMaterial, DoneJob and photo
        // sources.
        bindProvider { OfflineDataViewModelFactory(instance<OfflineDataRepository>()) }

        bindProvider { LocationViewModelFactory(instance<LocationRepository>()) }
    }

    /**
     * The di graph is not touched here; it is only built when some component first reads di.
     */
    override fun onCreate() {
        super.onCreate()

        // Loads the time-zone data for the ThreeTenABP backport. This must run before any of its
        // zone-based date-time types are used, which is why it is placed in onCreate.
        AndroidThreeTen.init(this)
    }
}
