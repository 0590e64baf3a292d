package com.example.kpdarbuapskaita

import com.example.kpdarbuapskaita.data.db.PhotoDao
import com.example.kpdarbuapskaita.data.db.RoadDao
import com.example.kpdarbuapskaita.data.db.JobCipherDao
import com.example.kpdarbuapskaita.data.db.ReasonDao
import com.example.kpdarbuapskaita.data.db.entity.JobCipherEntry
import com.example.kpdarbuapskaita.data.network.AppNetworkDataSource
import com.example.kpdarbuapskaita.data.network.request.FinishJobPost
import com.example.kpdarbuapskaita.data.network.request.FinishTaskPost
import com.example.kpdarbuapskaita.data.network.request.StartTaskPost
import com.example.kpdarbuapskaita.data.network.response.ClassifiersResponse
import com.example.kpdarbuapskaita.data.network.response.task.PhotoResponse
import com.example.kpdarbuapskaita.data.repository.ClassifiersRepository
import com.example.kpdarbuapskaita.data.repository.ClassifiersRepositoryImpl
import com.example.kpdarbuapskaita.data.repository.JobRepository
import com.example.kpdarbuapskaita.data.repository.LocationRepository
import com.example.kpdarbuapskaita.data.repository.OfflineDataRepository
import com.example.kpdarbuapskaita.data.repository.OfflineDataRepositoryImpl
import com.example.kpdarbuapskaita.data.repository.TaskRepository
import com.example.kpdarbuapskaita.data.repository.UserRepository
import com.example.kpdarbuapskaita.internals.Globals
import com.example.kpdarbuapskaita.internals.Response
import android.net.Uri
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The repositories as WorkAccountingApp binds them, over the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class BackendTest : AppTest() {

    private fun signIn() = runBlocking {
        val auth = inject<UserRepository>().getAuthKeyNew("1234").data!!
        Globals.CURRENT_TOKEN = auth.apiToken
        Globals.CURRENT_CONNECTION_TOKEN = auth.connectionToken
    }

    @Test
    fun unknownTabNumberAndMissingTokenReachTheCallerAsMessages() = runBlocking {
        val login = inject<UserRepository>().getAuthKeyNew("999")
        assertFalse(login.success)
        assertEquals("Invalid credentials", login.message)

        val tasks = inject<TaskRepository>().ongoingTask()
        assertFalse(tasks.success)
        assertEquals("Nepavyko prisijungti. Patikrinkite prisijungimo duomenis.", tasks.message)
    }

    @Test
    fun referenceDataLandsInTheDatabase() = runBlocking {
        signIn()
        val classifiers = inject<ClassifiersRepository>()
        assertTrue(classifiers.insertClassifiers(app).success)
        assertTrue(classifiers.insertJobCiphers(app).success)
        assertTrue(classifiers.insertRoads(app).success)

        assertEquals(listOf("Nepalankios oro sąlygos", "Trūko medžiagų"), io { inject<ReasonDao>().getReasonsList() }.map { it.reason })
        assertEquals(listOf("1.1", "2.3"), io { inject<JobCipherDao>().getJobCiphersList() }.map { it.cipher })
        assertEquals(listOf("A1", "132", "132"), io { inject<RoadDao>().getRoads() }.map { it.roadNumber })

        // An answer that carries no data leaves what is stored.
        val noData = object : AppNetworkDataSource by inject<AppNetworkDataSource>() {
            override suspend fun getClassifiers() = Response<ClassifiersResponse>().apply { success = true }
            override suspend fun getJobCiphers() = Response<List<JobCipherEntry>>().apply { success = true }
        }
        val refresh = ClassifiersRepositoryImpl(inject(), inject(), inject(), inject(), inject(), inject(), inject(), inject(), noData, inject())
        assertFalse(refresh.insertClassifiers(app).success)
        assertFalse(refresh.insertJobCiphers(app).success)
        assertEquals(2, io { inject<ReasonDao>().getReasonsList() }.size)
        assertEquals(2, io { inject<JobCipherDao>().getJobCiphersList() }.size)
    }

    @Test
    fun queuedFinishedJobIsSentWithItsPhoto() = runBlocking {
        signIn()
        val photo = File(app.filesDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        inject<JobRepository>().finishJob(1001, FinishJobPost(true, 10.0, "padaryta", emptyList()), listOf(Uri.fromFile(photo)))

        // A failed upload keeps the job and its photo queued.
        val failedUpload = object : AppNetworkDataSource by inject<AppNetworkDataSource>() {
            override suspend fun uploadPhotos(job_id: Long, photoUris: List<String>) = Response<List<PhotoResponse>>()
        }
        assertFalse(OfflineDataRepositoryImpl(inject(), inject(), failedUpload, inject(), inject()).doTheJob(app).success)
        assertEquals(1, inject<OfflineDataRepository>().getOfflineDataList()!!.size)
        assertTrue(photo.exists())
        assertEquals("new", server.job(1001).get("status").asString)

        val sent = inject<OfflineDataRepository>().doTheJob(app)

        assertTrue(sent.message, sent.success)
        assertTrue(inject<OfflineDataRepository>().getOfflineDataList()!!.isEmpty())
        val job = server.job(1001)
        assertEquals("completed", job.get("status").asString)
        assertEquals(10.0, job.get("job_completed_quantity").asDouble, 0.0)
        val path = job.getAsJsonArray("photos")[0].asJsonObject.get("path").asString
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), server.photo(path))
        assertEquals(listOf(server.url + path), inject<PhotoDao>().getAllForJob(1001).map { it.uri })
        assertFalse(photo.exists())
    }

    @Test
    fun taskIsNotFinishedWhileOneOfItsJobsIsOpen() = runBlocking {
        signIn()
        val tasks = inject<TaskRepository>()
        assertTrue(tasks.startTask(102, StartTaskPost("2026-12-12T08:00:00+02:00")).success)

        val refused = tasks.finishTask(102, FinishTaskPost(null, "", "2026-12-12T16:00:00+02:00"))
        assertFalse(refused.success)
        assertEquals("Visi užduoties darbai turi būti pabaigti arba uždaryti.", refused.message)
        assertEquals("in_progress", server.task(102).get("task_status").asString)
    }

    @Test
    fun roadAtAPositionComesFromTheRoadGeometry() = runBlocking {
        signIn()
        val near = inject<LocationRepository>().getLocationListNew(54.6936, 25.1899).data!!.first()
        assertEquals("A1", near.roadNumber)
        assertEquals(5.85, near.roadPosition, 0.1)

        val nowhere = inject<LocationRepository>().getLocationListNew(55.5, 21.1).data!!.first()
        assertEquals("0", nowhere.roadNumber)
    }
}
