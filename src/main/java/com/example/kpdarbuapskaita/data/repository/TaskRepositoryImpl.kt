/*
 * Keeps a local copy of tasks in step with the backend and serves reads of that copy. The copy
 * covers each task's materials, additional workers, additional vehicles, jobs, job materials and
 * job photos. getTaskList and reloadTaskList fetch every task from appNetworkDataSource when
 * LogicHelper reports a connection, then clear the local task tables and refill them.
 * updateOngoingTask refreshes only the one task the backend reports as ongoing. startTask and
 * finishTask post to the backend first and change the active-task table only after that post
 * succeeds. Results travel in a Response with success, message and data, and caught exceptions
 * become failed Responses.
 */
package com.example.kpdarbuapskaita.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.kpdarbuapskaita.data.db.ActiveTaskDao
import com.example.kpdarbuapskaita.data.db.DoneJobDao
import com.example.kpdarbuapskaita.data.db.JobDao
import com.example.kpdarbuapskaita.data.db.JobMaterialDao
import com.example.kpdarbuapskaita.data.db.PhotoDao
import com.example.kpdarbuapskaita.data.db.TaskAdditionalVehicleDao
import com.example.kpdarbuapskaita.data.db.TaskAdditionalWorkerDao
import com.example.kpdarbuapskaita.data.db.TaskDao
import com.example.kpdarbuapskaita.data.db.TaskMaterialDao
import com.example.kpdarbuapskaita.data.db.entity.ActiveTaskEntry
import com.example.kpdarbuapskaita.data.db.entity.JobEntry
import com.example.kpdarbuapskaita.data.db.entity.JobMaterialEntry
import com.example.kpdarbuapskaita.data.db.entity.PhotoEntity
import com.example.kpdarbuapskaita.data.db.entity.TaskAdditionalVehicleEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskAdditionalWorkerEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskMaterialEntry
import com.example.kpdarbuapskaita.data.network.AppNetworkDataSource
import com.example.kpdarbuapskaita.data.network.request.FinishTaskPost
import com.example.kpdarbuapskaita.data.network.request.StartTaskPost
import com.example.kpdarbuapskaita.data.network.response.task.OngoingTaskResponse
import com.example.kpdarbuapskaita.internals.LogicHelper
import com.example.kpdarbuapskaita.internals.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every DAO and the network source come in through the constructor, and the class keeps no other
 * state. Most methods wrap their work in withContext(Dispatchers.IO), so their DAO and network
 * calls run on the IO pool whatever dispatcher the caller uses.
 */
class TaskRepositoryImpl(
    private val taskDao : TaskDao,
    private val taskAdditionalWorkerDao : TaskAdditionalWorkerDao,
    private val taskAdditionalVehicleDao : TaskAdditionalVehicleDao,
    private val taskMaterialDao : TaskMaterialDao,
    private val jobDao : JobDao,
    private val jobMaterialDao : JobMaterialDao,
    private val activeTaskDao : ActiveTaskDao,
    private val appNetworkDataSource: AppNetworkDataSource,
    private val doneJobDao: DoneJobDao,
    private val photoDao: PhotoDao
) : TaskRepository {

    /**
     * Returns a new MutableLiveData that already carries one posted Response; it is not a live
     * database query, so observers receive that single value. Online, a failed fetch returns the
     * backend's message and leaves the cache untouched, because the deletes come only after the
     * success check. Offline, the network is skipped and the Response holds whatever
     * taskDao.getTaskList() returns from the cache.
     */
    override suspend fun getTaskList(context: Context): LiveData<Response<List<TaskEntry>>>
    {
        // The network call, the deletes, the inserts and the final read all run inside this block.
        // The caller therefore suspends until the cache has been refilled and read back.
        return withContext(Dispatchers.IO)
        {
            try
            {
                // postValue is used because this code runs on an IO thread; LiveData hands the
                // value to observers on the main thread.
                val data = MutableLiveData<Response<List<TaskEntry>>>()
                val response: Response<List<TaskEntry>> = Response()
                // Rows are gathered in these lists while the tasks are mapped, and each table then
                // gets one batched insert after the loop.
                val taskEntries : MutableList<TaskEntry> = mutableListOf()
                val taskMaterialEntries : MutableList<TaskMaterialEntry> = mutableListOf()
                val taskAdditionalWorkerEntries : MutableList<TaskAdditionalWorkerEntry> = mutableListOf()
                val taskAdditionalVehicleEntries : MutableList<TaskAdditionalVehicleEntry> = mutableListOf()
                val jobEntries : MutableList<JobEntry> = mutableListOf()
                val jobMaterialEntries : MutableList<JobMaterialEntry> = mutableListOf()
                val photoEntities: MutableList<PhotoEntity> = mutableListOf()

                // When offline, the locally cached tasks are returned as they are
                if(LogicHelper.isOnline(context))
                {
                    // The whole task list comes from one call. Its data is read with !! below,
                    // which expects a successful Response to carry non-null data; a null there
                    // throws and ends in the catch block.
                    val taskListResponse = appNetworkDataSource.getTaskList()

                    if(!taskListResponse.success)
                    {
                        response.success = false
                        response.message = taskListResponse.message
                        response.data = null
                        data.postValue(response)
                        return@withContext data
                    }

                    // All six task and job tables are cleared before the refill. This way, tasks
                    // and jobs the backend no longer returns drop out of the cache instead of
                    // staying next to the new rows.
                    taskDao.deleteAllTasks()
                    taskMaterialDao.deleteAllTasksMaterials()
                    taskAdditionalWorkerDao.deleteAllTasksAdditionalWorkers()
                    taskAdditionalVehicleDao.deleteAllTasksAdditionalVehicles()
                    jobDao.deleteAllJobs()
                    jobMaterialDao.deleteAllJobsMaterials()

                    // Each backend task becomes one TaskEntry, and its nested lists become child
                    // rows keyed by task.id. The ?. calls skip nested lists that are null, so a
                    // task without materials, workers, vehicles or jobs still gets its TaskEntry.
                    for(task in taskListResponse.data!!.tasks)
                    {
                        taskEntries.add(TaskEntry(
                            task.id,
                            task.task_status,
                            task.must_solve_until,
                            task.general_duration,
                            task.route_length,
                            task.main_vehicle_license_plate,
                            task.responsible_worker_full_name,
                            task.responsible_worker_phone_number,
                            task.note,
                        ))

                        // TaskMaterialEntry gets no material id, only the owning task id plus the
                        // material's title, unit and quantity.
                        task.materials?.forEach { material ->
                            taskMaterialEntries.add(TaskMaterialEntry(
                                task.id,
                                material.title,
                                material.unit,
                                material.quantity,
                            ))
                        }

                        // Worker and vehicle rows pair the item's own id with task.id. A worker
                        // listed on two tasks therefore yields one entry per task in these lists.
                        task.additional_workers?.forEach { worker ->
                            taskAdditionalWorkerEntries.add( TaskAdditionalWorkerEntry(worker.id, task.id ,worker.full_name))
                        }

                        task.additional_vehicles?.forEach { vehicle ->
                            taskAdditionalVehicleEntries.add(TaskAdditionalVehicleEntry(vehicle.id, task.id ,vehicle.license_plate))
                        }

                        // Position of the job within its task
                        var jobCounter = 0
                        // jobCounter restarts at 0 for each task and is passed as the last
                        // JobEntry argument in both branches. For jobs A, B and C in backend
                        // order, the values are 0, 1 and 2, whatever their status.
                        task.jobs?.forEach { job ->
                            if (job.status == "completed" || job.status == "closed") {
                                // For completed or closed jobs, job_quantity is repeated and true
                                // is passed in the two arguments just before the counter. The two
                                // arguments after road_name are null in both branches.
                                jobEntries.add(
                                    JobEntry(
                                        job.id,
                                        task.id,
                                        job.road_number,
                                        job.road_from,
                                        job.road_to,
                                        job.road_side,
                                        job.road_name,
                                        null,
                                        null,
                                        job.job_cipher,
                                        job.job_name,
                                        job.job_unit,
                                        job.job_quantity,
                                        job.job_closed_at,
                                        job.note,
                                        job.status,
                                        job.origin,
                                        job.is_critical,
                                        job.must_solve_until,
                                        job.job_quantity,
                                        true,
                                        jobCounter,
                                    )
                                )
                            }
                            else
                            {
                                // Every other status, including a null status, lands here. This
                                // entry matches the completed branch argument for argument, except
                                // that the two arguments before jobCounter are null.
                                jobEntries.add(
                                    JobEntry(
                                        job.id,
                                        task.id,
                                        job.road_number,
                                        job.road_from,
                                        job.road_to,
                                        job.road_side,
                                        job.road_name,
                                        null,
                                        null,
                                        job.job_cipher,
                                        job.job_name,
                                        job.job_unit,
                                        job.job_quantity,
                                        job.job_closed_at,
                                        job.note,
                                        job.status,
                                        job.origin,
                                        job.is_critical,
                                        job.must_solve_until,
                                        null,
                                        null,
                                        jobCounter,
                                    )
                                )
                            }

                            // The counter advances once per job, after its JobEntry and before its
                            // materials and photos, so the next job gets the next index even when
                            // this job has no materials. Each job material row keeps its own
                            // material.id and the job.id, with null as its final argument.
                            jobCounter++

                            job.materials?.forEach { material ->
                                jobMaterialEntries.add(
                                    JobMaterialEntry(
                                        material.id,
                                        job.id,
                                        material.title,
                                        material.unit,
                                        material.quantity,
                                        null
                                    )
                                )
                            }

                            // Photos are built through PhotoEntity.fromBackend from the path and
                            // job.id only, and they are written with insertAll after the loop.
                            job.photos?.forEach { photo ->
                                photoEntities.add(PhotoEntity.fromBackend(photo.path, job.id))
                            }
                        }
                    }

                    // Inserts follow the same table order as the deletes above, with photos
                    // written last.
                    taskDao.insert(taskEntries)
                    taskMaterialDao.insert(taskMaterialEntries)
                    taskAdditionalWorkerDao.insert(taskAdditionalWorkerEntries)
                    taskAdditionalVehicleDao.insert(taskAdditionalVehicleEntries)
                    jobDao.insert(jobEntries)
                    jobMaterialDao.insert(jobMaterialEntries)
                    photoDao.insertAll(photoEntities)
                }

                // Both the online path and the offline path reach this point. The returned list is
                // always read back from taskDao rather than built from the network objects, so
                // online it reflects the cache right after the refill.
                response.success = true
                response.message = "Operacija atlikta."
                response.data = taskDao.getTaskList()

                data.postValue(response)
                data
            }
            catch (e : Exception)
            {
                // Any exception from the network call, from a !! on missing data or from a DAO
                // comes back in the same LiveData form with success set to false.
                // e.message.toString() turns a null message into the text "null".
                val data = MutableLiveData<Response<List<TaskEntry>>>()
                val response: Response<List<TaskEntry>> = Response()
                response.success = false
                response.message = e.message.toString()
                response.data = null
                data.postValue(response)
                data
            }
        }

    }

    /**
     * The withContext covers only getting the LiveData object from taskDao. Whatever it emits
     * later reaches the observer through that LiveData.
     */
    override suspend fun getTask(taskId: Long) : LiveData<TaskEntry>
    {
        return withContext(Dispatchers.IO)
        {
            taskDao.getTask(taskId)
        }
    }

    /**
     * getTaskRoutes and getTaskOrigins read string lists from jobDao by task id without any
     * network call. What each string holds is set by the DAO query.
     */
    override suspend fun getTaskRoutes(taskId: Long) : List<String>
    {
        return withContext(Dispatchers.IO)
        {
            jobDao.getTaskRoutes(taskId)
        }
    }

    override suspend fun getTaskOrigins(taskId: Long): List<String> {
        return withContext(Dispatchers.IO)
        {
            jobDao.getTaskOrigins(taskId)
        }
    }

    /**
     * The worker, vehicle and material lookups read only the cache. They return the rows last
     * written for taskId by the refresh methods in this class.
     */
    override suspend fun getTaskWorkers(taskId: Long) : List<TaskAdditionalWorkerEntry> {
        return withContext(Dispatchers.IO)
        {
            taskAdditionalWorkerDao.getTaskAdditionalWorkers(taskId)
        }
    }

    override suspend fun getTaskVehicles(taskId: Long) : List<TaskAdditionalVehicleEntry> {
        return withContext(Dispatchers.IO)
        {
            taskAdditionalVehicleDao.getTaskAdditionalVehicles(taskId)
        }
    }

    override suspend fun getTaskMaterials(taskId: Long) : List<TaskMaterialEntry> {
        return withContext(Dispatchers.IO)
        {
            taskMaterialDao.getTaskMaterials(taskId)
        }
    }

    /**
     * Does the same refresh as getTaskList, but returns the Response directly instead of wrapping
     * it in LiveData. A caller that awaits it gets the outcome and the cached list in one value.
     */
    override suspend fun reloadTaskList(context: Context): Response<List<TaskEntry>>
    {
        return withContext(Dispatchers.IO)
        {
            try
            {
                val response: Response<List<TaskEntry>> = Response()
                val taskEntries : MutableList<TaskEntry> = mutableListOf()
                val taskMaterialEntries : MutableList<TaskMaterialEntry> = mutableListOf()
                val taskAdditionalWorkerEntries : MutableList<TaskAdditionalWorkerEntry> = mutableListOf()
                val taskAdditionalVehicleEntries : MutableList<TaskAdditionalVehicleEntry> = mutableListOf()
                val jobEntries : MutableList<JobEntry> = mutableListOf()
                val jobMaterialEntries : MutableList<JobMaterialEntry> = mutableListOf()

                // Offline, the method skips the fetch, still succeeds and returns the cached list.
                if(LogicHelper.isOnline(context))
                {
                    val taskListResponse = appNetworkDataSource.getTaskList()

                    // A failed fetch returns before any delete, so the cache keeps its earlier
                    // tasks.
                    if(!taskListResponse.success)
                    {
                        response.success = false
                        response.message = taskListResponse.message
                        response.data = null
                        return@withContext response
                    }

                    // As in getTaskList, clearing every table first makes the cache hold exactly
                    // the task set of this response.
                    taskDao.deleteAllTasks()
                    taskMaterialDao.deleteAllTasksMaterials()
                    taskAdditionalWorkerDao.deleteAllTasksAdditionalWorkers()
                    taskAdditionalVehicleDao.deleteAllTasksAdditionalVehicles()
                    jobDao.deleteAllJobs()
                    jobMaterialDao.deleteAllJobsMaterials()

                    // Each backend task is flattened into a TaskEntry plus child rows keyed by its
                    // id, and nested lists that are null are skipped.
                    for(task in taskListResponse.data!!.tasks)
                    {
                        taskEntries.add(TaskEntry(
                            task.id,
                            task.task_status,
                            task.must_solve_until,
                            task.general_duration,
                            task.route_length,
                            task.main_vehicle_license_plate,
                            task.responsible_worker_full_name,
                            task.responsible_worker_phone_number,
                            task.note,
                        ))

                        task.materials?.forEach { material ->
                            taskMaterialEntries.add(TaskMaterialEntry(
                                task.id,
                                material.title,
                                material.unit,
                                material.quantity,
                            ))
                        }

                        task.additional_workers?.forEach { worker ->
                            taskAdditionalWorkerEntries.add( TaskAdditionalWorkerEntry(worker.id, task.id ,worker.full_name))
                        }

                        task.additional_vehicles?.forEach { vehicle ->
                            taskAdditionalVehicleEntries.add(TaskAdditionalVehicleEntry(vehicle.id, task.id ,vehicle.license_plate))
                        }

                        // jobCounter restarts for each task, so a task with three jobs gives its
                        // entries 0, 1 and 2.
                        var jobCounter = 0
                        task.jobs?.forEach { job ->
                            if (job.status == "completed" || job.status == "closed") {
                                jobEntries.add(
                                    JobEntry(
                                        job.id,
                                        task.id,
                                        job.road_number,
                                        job.road_from,
                                        job.road_to,
                                        job.road_side,
                                        job.road_name,
                                        null,
                                        null,
                                        job.job_cipher,
                                        job.job_name,
                                        job.job_unit,
                                        job.job_quantity,
                                        job.job_closed_at,
                                        job.note,
                                        job.status,
                                        job.origin,
                                        job.is_critical,
                                        job.must_solve_until,
                                        job.job_quantity,
                                        true,
                                        jobCounter,
                                    )
                                )
                            }
                            else
                            {
                                jobEntries.add(
                                    JobEntry(
                                        job.id,
                                        task.id,
                                        job.road_number,
                                        job.road_from,
                                        job.road_to,
                                        job.road_side,
                                        job.road_name,
                                        null,
                                        null,
                                        job.job_cipher,
                                        job.job_name,
                                        job.job_unit,
                                        job.job_quantity,
                                        job.job_closed_at,
                                        job.note,
                                        job.status,
                                        job.origin,
                                        job.is_critical,
                                        job.must_solve_until,
                                        null,
                                        null,
                                        jobCounter,
                                    )
                                )
                            }

                            // The counter goes up once per job whichever branch ran, so positions
                            // stay contiguous within the task.
                            jobCounter++

                            job.materials?.forEach { material ->
                                jobMaterialEntries.add(
                                    JobMaterialEntry(
                                        material.id,
                                        job.id,
                                        material.title,
                                        material.unit,
                                        material.quantity,
                                        null
                                    )
                                )
                            }
                        }
                    }

                    // The collected rows are written only after the loop. If the backend returns
                    // an empty task list, the tables stay empty, since the deletes have already
                    // run.
                    taskDao.insert(taskEntries)
                    taskMaterialDao.insert(taskMaterialEntries)
                    taskAdditionalWorkerDao.insert(taskAdditionalWorkerEntries)
                    taskAdditionalVehicleDao.insert(taskAdditionalVehicleEntries)
                    jobDao.insert(jobEntries)
                    jobMaterialDao.insert(jobMaterialEntries)
                }

                // The returned list is read from taskDao, so online and offline calls read from
                // the same source.
                response.success = true
                response.message = "Operacija atlikta."
                response.data = taskDao.getTaskList()

                response
            }
            catch (e : Exception)
            {
                // A new Response is built here rather than reusing the one from the try block.
                // e.message.toString() gives "null" when the exception has no message.
                val response: Response<List<TaskEntry>> = Response()
                response.success = false
                response.message = e.message.toString()
                response.data = null
                response
            }
        }

    }

    /**
     * Posts the start to the backend and records the task as active locally only when the post
     * succeeds. A refused post leaves activeTaskDao unchanged. No connectivity check is made; the
     * outcome depends only on the Response or exception from postStartTask.
     */
    override suspend fun startTask(task_id: Long, startTaskPost: StartTaskPost): Response<Boolean> {
        return withContext(Dispatchers.IO)
        {
            val response: Response<Boolean> = Response()

            try
            {
                // When the backend refuses, its message is passed on unchanged and nothing is
                // written locally.
                val startTaskResponse =
                    appNetworkDataSource.postStartTask(task_id, startTaskPost)

                if (!startTaskResponse.success) {
                    response.success = false
                    response.message = startTaskResponse.message
                    response.data = null
                    return@withContext response
                }

                // The stored ActiveTaskEntry takes task_id and started_at from the posted body,
                // with null as its third argument. The local start time therefore equals the value
                // sent to the backend.
                activeTaskDao.insert(ActiveTaskEntry(task_id, startTaskPost.started_at, null))

                response.success = true
                response.message = "Operacija atlikta."
                response.data = true

                return@withContext response
            }
            catch (e : Exception)
            {
                // This response shadows the one declared before the try, and only the new instance
                // is returned.
                val response: Response<Boolean> = Response()
                response.success = false
                response.message = e.message.toString()
                response.data = null
                return@withContext response
            }
        }
    }

    /**
     * Passes the backend's Response through unchanged. Unlike updateOngoingTask, it writes nothing
     * to the cache and has no try/catch, so exceptions from getOngoingTask reach the caller.
     */
    override suspend fun ongoingTask(): Response<OngoingTaskResponse> {
        return withContext(Dispatchers.IO)
        {
            appNetworkDataSource.getOngoingTask()
        }
    }

    /**
     * Refreshes only the task the backend reports as ongoing and leaves other cached tasks as they
     * are. Offline it does nothing and still reports success with data true. The Response carries
     * no task data; callers read the refreshed rows through the getters above.
     */
    override suspend fun updateOngoingTask(context: Context): Response<Boolean> {
        return withContext(Dispatchers.IO)
        {
            try
            {
                val response: Response<Boolean> = Response()
                val taskEntries : MutableList<TaskEntry> = mutableListOf()
                val taskMaterialEntries : MutableList<TaskMaterialEntry> = mutableListOf()
                val taskAdditionalWorkerEntries : MutableList<TaskAdditionalWorkerEntry> = mutableListOf()
                val taskAdditionalVehicleEntries : MutableList<TaskAdditionalVehicleEntry> = mutableListOf()
                val jobEntries : MutableList<JobEntry> = mutableListOf()
                val jobMaterialEntries : MutableList<JobMaterialEntry> = mutableListOf()
                val photoEntities: MutableList<PhotoEntity> = mutableListOf()

                if(LogicHelper.isOnline(context))
                {
                    val ongoingTaskResponse = appNetworkDataSource.getOngoingTask()

                    // On failure nothing is deleted, and the backend's message is returned.
                    if(!ongoingTaskResponse.success)
                    {
                        response.success = false
                        response.message = ongoingTaskResponse.message
                        response.data = null
                        return@withContext response
                    }

                    // Only the ongoing task's cached data is replaced
                    taskDao.deleteTask(ongoingTaskResponse.data!!.task.id)
                    // Every delete targets the same task id, so the six tables lose only that
                    // task's rows. The !! expects a successful response to carry non-null data.
                    taskMaterialDao.deleteTaskMaterials(ongoingTaskResponse.data!!.task.id)
                    taskAdditionalWorkerDao.deleteTaskAdditionalWorkers(ongoingTaskResponse.data!!.task.id)
                    taskAdditionalVehicleDao.deleteTaskAdditionalVehicles(ongoingTaskResponse.data!!.task.id)
                    jobDao.deleteTaskJobs(ongoingTaskResponse.data!!.task.id)
                    jobMaterialDao.deleteTaskJobsMaterials(ongoingTaskResponse.data!!.task.id)

                    // Exactly one TaskEntry is built, from the task inside the ongoing-task
                    // response.
                    taskEntries.add(TaskEntry(
                        ongoingTaskResponse.data!!.task.id,
                        ongoingTaskResponse.data!!.task.task_status,
                        ongoingTaskResponse.data!!.task.must_solve_until,
                        ongoingTaskResponse.data!!.task.general_duration,
                        ongoingTaskResponse.data!!.task.route_length,
                        ongoingTaskResponse.data!!.task.main_vehicle_license_plate,
                        ongoingTaskResponse.data!!.task.responsible_worker_full_name,
                        ongoingTaskResponse.data!!.task.responsible_worker_phone_number,
                        ongoingTaskResponse.data!!.task.note,
                    ))

                    ongoingTaskResponse.data!!.task.materials?.forEach { material ->
                        taskMaterialEntries.add(TaskMaterialEntry(
                            ongoingTaskResponse.data!!.task.id,
                            material.title,
                            material.unit,
                            material.quantity,
                        ))
                    }

                    ongoingTaskResponse.data!!.task.additional_workers?.forEach { worker ->
                        taskAdditionalWorkerEntries.add(
                            TaskAdditionalWorkerEntry(worker.id, ongoingTaskResponse.data!!.task.id ,worker.full_name))
                    }

                    ongoingTaskResponse.data!!.task.additional_vehicles?.forEach { vehicle ->
                        taskAdditionalVehicleEntries.add(
                            TaskAdditionalVehicleEntry(vehicle.id, ongoingTaskResponse.data!!.task.id ,vehicle.license_plate))
                    }

                    // Jobs are numbered from 0 in the order the backend lists them, like the
                    // per-task counter in getTaskList.
                    var jobCounter = 0
                    // The completed or closed choice is folded into two inline ifs here. For a
                    // completed job, the quantity argument is job_quantity and the flag is true;
                    // for any other status both are null. The result matches the two-branch form
                    // in getTaskList.
                    ongoingTaskResponse.data!!.task.jobs?.forEach { job ->

                        jobEntries.add(JobEntry(
                            job.id,
                            ongoingTaskResponse.data!!.task.id,
                            job.road_number,
                            job.road_from,
                            job.road_to,
                            job.road_side,
                            job.road_name,
                            null,
                            null,
                            job.job_cipher,
                            job.job_name,
                            job.job_unit,
                            job.job_quantity,
                            job.job_closed_at,
                            job.note,
                            job.status,
                            job.origin,
                            job.is_critical,
                            job.must_solve_until,
                            if (job.status == "completed" || job.status == "closed") job.job_quantity else null,
                            if (job.status == "completed" || job.status == "closed") true else null,
                            jobCounter,
                        ))

                        jobCounter++

                        job.materials?.forEach { material ->
                            jobMaterialEntries.add(JobMaterialEntry(
                                material.id,
                                job.id,
                                material.title,
                                material.unit,
                                material.quantity,
                                null
                            ))
                        }

                        // Photo rows for this task's jobs are built through fromBackend and
                        // written with insertAll after the loop.
                        job.photos?.forEach { photo ->
                            photoEntities.add(PhotoEntity.fromBackend(photo.path, job.id))
                        }
                    }

                    // Inserts run only on the online path, after this task's earlier rows were
                    // removed above.
                    taskDao.insert(taskEntries)
                    taskMaterialDao.insert(taskMaterialEntries)
                    taskAdditionalWorkerDao.insert(taskAdditionalWorkerEntries)
                    taskAdditionalVehicleDao.insert(taskAdditionalVehicleEntries)
                    jobDao.insert(jobEntries)
                    jobMaterialDao.insert(jobMaterialEntries)
                    photoDao.insertAll(photoEntities)
                }

                // Success means either that the refresh ran or that it was skipped offline; data
                // true carries no further detail.
                response.success = true
                response.message = "Operacija atlikta."
                response.data = true
                response
            }
            catch (e : Exception)
            {
                val response: Response<Boolean> = Response()
                response.success = false
                response.message = e.message.toString()
                response.data = null
                response
            }
        }
    }

    /**
     * Checks the local done-jobs queue, posts the finish to the backend, and clears the active
     * task only after the backend accepts it. A refused finish leaves the task marked active
     * locally.
     */
    override suspend fun finishTask(task_id: Long, finishTaskPost: FinishTaskPost): Response<Boolean> {
        return withContext(Dispatchers.IO)
        {
            val response: Response<Boolean> = Response()
            try
            {
                // isNullOrEmpty treats a null result the same as an empty list, so either one lets
                // the finish go ahead. A single waiting row is enough to block it.
                val doneJobsList = doneJobDao.getDoneJobsList()

                // The task cannot be finished while done jobs are still waiting to be sent
                if (!doneJobsList.isNullOrEmpty()) {
                    // This early return happens before any network call, so no finish is sent
                    // while the queue still holds rows.
                    response.success = false
                    response.message = "Negalima užbaigti užduoties. Liko neišsiųstų darbų. Palaukite ir bandykite dar kartą."
                    response.data = null
                    return@withContext response
                }

                val finishTaskResponse =
                    appNetworkDataSource.postFinishTask(task_id, finishTaskPost)

                // When the backend refuses, the active-task row is kept and the backend's message
                // is returned.
                if (!finishTaskResponse.success) {
                    response.success = false
                    response.message = finishTaskResponse.message
                    response.data = null
                    return@withContext response
                }

                // This clears every row in the active-task table, not only the one for task_id.
                activeTaskDao.deleteAllActiveTasks()

                response.success = true
                response.message = "Operacija atlikta."
                response.data = true

                return@withContext response
            }
            catch (e : Exception)
            {
                val response: Response<Boolean> = Response()
                response.success = false
                response.message = e.message.toString()
                response.data = null
                return@withContext response
            }
        }
    }

    /**
     * Writes straight through to activeTaskDao without switching dispatcher, so it runs in
     * whatever context the caller uses.
     */
    override suspend fun insertActiveTask(activeTask: ActiveTaskEntry)
    {
        activeTaskDao.insert(activeTask)
    }

    /**
     * Returns null when activeTaskDao has no active task. Which row comes back when several exist
     * is decided by the DAO query.
     */
    override suspend fun getActiveTask(): ActiveTaskEntry?
    {
        return withContext(Dispatchers.IO)
        {
            activeTaskDao.getActiveTask()
        }
    }

    /**
     * Clears the whole active-task table with the same call finishTask makes after a successful
     * finish, but without contacting the backend.
     */
    override suspend fun deleteActiveTask() {
        withContext(Dispatchers.IO)
        {
            activeTaskDao.deleteAllActiveTasks()
        }
    }
}
