// Stand-in for the app's backend, which can't be had here: a small working server on the JDK's HTTP
// server, keeping its state in memory from one seed file (stubs/server/seed.json). It serves every
// endpoint of WorkAccountingApiService, the ping root, the stored photo files and the update check
// with its APK. Run alone: see README ("standin.port", "standin.seed" settings).
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.UUID
import kotlin.math.cos
import kotlin.math.sqrt

class StandInServer(seed: File = File(System.getProperty("standin.seed", "stubs/server/seed.json")), port: Int = 0) {
    private class HttpError(val status: Int, message: String) : Exception(message)

    private val gson = Gson()
    private val data = JsonParser.parseString(seed.readText()).asJsonObject
    private val tasks: JsonArray = data.getAsJsonArray("tasks")
    private val tokens = mutableMapOf<String, Pair<String, Int>>()   // token -> connection token, tab number
    private val photos = mutableMapOf<String, ByteArray>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** Every request served, as "METHOD path". */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The newest app version offered by the update check. */
    var appVersion: Int = data.get("app_version").asInt
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val (status, body) = try {
                200 to route(exchange)
            } catch (e: HttpError) {
                e.status to JsonObject().apply { addProperty("message", e.message) }
            }
            if (body is ByteArray) send(exchange, status, body, "application/octet-stream")
            else send(exchange, status, gson.toJson(body as JsonElement).toByteArray(), "application/json")
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** The task with this id, as the server holds it. */
    fun task(id: Long): JsonObject = tasks.map { it.asJsonObject }.first { it.get("id").asLong == id }

    fun job(id: Long): JsonObject = tasks.flatMap { it.asJsonObject.getAsJsonArray("jobs") }.map { it.asJsonObject }
        .firstOrNull { it.get("id").asLong == id } ?: throw HttpError(404, "Job not found")

    fun photo(path: String) = photos[path]

    private fun send(exchange: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Any {
        val path = exchange.requestURI.path.trimEnd('/')
        requests.add("${exchange.requestMethod} $path")
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes()
        val api = "/api/v3/task-management/"
        when {
            path == "" -> return JsonObject()
            path.startsWith("/photos/") -> return photos[path.removePrefix("/")] ?: throw HttpError(404, "Not found")
            path.startsWith("/files/app-") -> return ByteArray(256 * 1024) { (it % 251).toByte() }
            path == "/api/v3/app-version" -> return JsonObject().apply {
                addProperty("version", appVersion)
                addProperty("url", "${url}files/app-$appVersion.apk")
            }
            path == "${api}connect" -> return connect(json(body).get("tab_number").asString)
        }
        val tabNumber = authenticate(exchange)
        val segments = path.removePrefix(api).split('/')
        return when {
            path == "/api/v2/location/roads" -> roadSections()
            path == "${api}classifiers" -> data.get("classifiers")
            path == "${api}job-cipher-search" -> data.get("job_ciphers")
            path == "${api}tasks" -> JsonObject().apply { add("tasks", workerTasks(tabNumber).filter { status(it) != "finished" }.toJsonArray()) }
            path == "${api}tasks/ongoing" -> JsonObject().apply {
                add("task", workerTasks(tabNumber).firstOrNull { status(it) == "in_progress" } ?: JsonNull.INSTANCE)
            }
            path == "${api}locate-road" -> locateRoad(query.getValue("latitude").toDouble(), query.getValue("longitude").toDouble())
            path == "${api}get-road-section-coordinates" -> sectionCoordinates(
                query.getValue("road_number"), query.getValue("road_start").toDouble(), query.getValue("road_end").toDouble())
            path == "${api}jobs/create" -> createJob(tabNumber, json(body))
            segments.size == 3 && segments[0] == "tasks" && segments[2] == "start" -> startTask(workerTask(tabNumber, segments[1].toLong()), json(body))
            segments.size == 3 && segments[0] == "tasks" && segments[2] == "finish" -> finishTask(workerTask(tabNumber, segments[1].toLong()), json(body))
            segments.size == 3 && segments[0] == "jobs" && segments[2] == "finish" -> finishJob(job(segments[1].toLong()), json(body))
            segments.size == 3 && segments[0] == "jobs" && segments[2] == "photos" ->
                storePhotos(job(segments[1].toLong()), body, exchange.requestHeaders.getFirst("Content-Type"))
            else -> throw HttpError(404, "Not found")
        }
    }

    private fun json(body: ByteArray) = JsonParser.parseString(String(body)).asJsonObject

    private fun List<JsonElement>.toJsonArray() = JsonArray().also { array -> forEach { array.add(it) } }

    private fun status(task: JsonObject) = task.get("task_status").asString

    private fun connect(tabNumber: String): JsonObject {
        val worker = data.getAsJsonArray("workers").map { it.asJsonObject }
            .firstOrNull { it.get("tab_number").asString == tabNumber } ?: throw HttpError(401, "Invalid credentials")
        val token = UUID.randomUUID().toString()
        val connectionToken = UUID.randomUUID().toString()
        tokens[token] = connectionToken to worker.get("tab_number").asInt
        return JsonObject().apply {
            addProperty("token", token)
            addProperty("connection_token", connectionToken)
            addProperty("tab_number", worker.get("tab_number").asInt)
            addProperty("full_name", worker.get("full_name").asString)
        }
    }

    /** The client sends the token as X-CONNECTION-TOKEN and the connection token as X-AUTH-TOKEN. */
    private fun authenticate(exchange: HttpExchange): Int {
        val entry = tokens[exchange.requestHeaders.getFirst("X-CONNECTION-TOKEN")]
        if (entry == null || entry.first != exchange.requestHeaders.getFirst("X-AUTH-TOKEN"))
            throw HttpError(401, "Authentication Required")
        return entry.second
    }

    private fun workerTasks(tabNumber: Int) = tasks.map { it.asJsonObject }.filter { it.get("worker").asInt == tabNumber }

    private fun workerTask(tabNumber: Int, id: Long) =
        workerTasks(tabNumber).firstOrNull { it.get("id").asLong == id } ?: throw HttpError(404, "Task not found")

    private fun startTask(task: JsonObject, post: JsonObject): JsonObject {
        task.addProperty("task_status", "in_progress")
        task.add("started_at", post.get("started_at"))
        return JsonObject()
    }

    private fun finishTask(task: JsonObject, post: JsonObject): JsonObject {
        if (task.getAsJsonArray("jobs").any { it.asJsonObject.get("status").asString !in setOf("completed", "closed") })
            throw HttpError(422, "All task jobs must be completed or closed")
        task.addProperty("task_status", "finished")
        listOf("reason_id", "comment", "finished_at").forEach { task.add(it, post.get(it)) }
        return JsonObject()
    }

    private fun finishJob(job: JsonObject, post: JsonObject): JsonObject {
        job.addProperty("status", if (post.get("is_completed").asBoolean) "completed" else "closed")
        job.add("job_completed_quantity", post.get("job_completed_quantity"))
        job.add("note", post.get("note"))
        job.addProperty("job_closed_at", OffsetDateTime.now().withNano(0).toString())
        post.getAsJsonArray("used_materials").map { it.asJsonObject }.forEach { used ->
            job.getAsJsonArray("materials").map { it.asJsonObject }
                .firstOrNull { it.get("id").asLong == used.get("id").asLong }?.add("used_quantity", used.get("quantity"))
        }
        return JsonObject()
    }

    private fun createJob(tabNumber: Int, post: JsonObject): JsonObject {
        val task = workerTask(tabNumber, post.get("task_id").asLong)
        val cipher = data.getAsJsonArray("job_ciphers").map { it.asJsonObject }
            .firstOrNull { it.get("cipher").asString.trim() == post.get("job_cipher").asString.trim() }
            ?: throw HttpError(422, "JobCipher not found")
        val id = tasks.flatMap { it.asJsonObject.getAsJsonArray("jobs") }.maxOf { it.asJsonObject.get("id").asLong } + 1
        task.getAsJsonArray("jobs").add(JsonObject().apply {
            addProperty("id", id)
            add("road_number", post.get("road_number"))
            add("road_from", post.get("road_start"))
            add("road_to", post.get("road_end"))
            add("road_side", post.get("road_side"))
            add("road_name", post.get("road_number"))
            add("job_cipher", cipher.get("cipher"))
            add("job_name", cipher.get("title"))
            add("job_unit", cipher.get("unit"))
            add("job_quantity", post.get("job_completed_quantity"))
            add("job_completed_quantity", post.get("job_completed_quantity"))
            add("note", post.get("note"))
            addProperty("status", "completed")
            addProperty("origin", "unplanned")
            addProperty("is_critical", false)
            addProperty("must_solve_until", LocalDate.now().toString())
            add("materials", JsonArray())
            add("photos", JsonArray())
        })
        return JsonObject().apply { addProperty("job_id", id) }
    }

    /** Each multipart part is kept under photos/; the answer lists the stored paths. */
    private fun storePhotos(job: JsonObject, body: ByteArray, contentType: String): JsonArray {
        val boundary = "--" + contentType.substringAfter("boundary=").trim('"')
        val text = String(body, Charsets.ISO_8859_1)
        val stored = JsonArray()
        text.split(boundary).filter { it.contains("\r\n\r\n") }.forEach { part ->
            val name = Regex("filename=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1) ?: return@forEach
            val path = "photos/${UUID.randomUUID()}-$name"
            photos[path] = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            val photo = JsonObject().apply {
                addProperty("id", photos.size)
                addProperty("path", path)
            }
            job.getAsJsonArray("photos").add(photo)
            stored.add(photo)
        }
        return stored
    }

    private fun roads() = data.getAsJsonArray("roads").map { it.asJsonObject }

    private fun roadSections() = roads().flatMap { road ->
        road.getAsJsonArray("sections").map { section ->
            JsonObject().apply {
                add("roadNumber", road.get("road_number"))
                add("roadSectionStart", section.asJsonArray[0])
                add("roadSectionEnd", section.asJsonArray[1])
            }
        }
    }.toJsonArray()

    /** A road's geometry: points of [latitude, longitude, km]. */
    private fun points(road: JsonObject) = road.getAsJsonArray("geometry").map { p -> p.asJsonArray.map { it.asDouble } }

    /** Metres between two points, on a local flat projection (good for a few kilometres). */
    private fun metres(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dy = (lat2 - lat1) * 111_320.0
        val dx = (lon2 - lon1) * 111_320.0 * cos(Math.toRadians((lat1 + lat2) / 2))
        return sqrt(dx * dx + dy * dy)
    }

    /** The nearest point of each road; roads further than 1 km away are left out, none gives road "0". */
    private fun locateRoad(latitude: Double, longitude: Double): JsonArray {
        val found = roads().map { road ->
            points(road).zipWithNext().map { (a, b) ->
                // Metres east and north of a, for the segment's end b and the position.
                val east = 111_320.0 * cos(Math.toRadians(a[0]))
                val bx = (b[1] - a[1]) * east
                val by = (b[0] - a[0]) * 111_320.0
                val px = (longitude - a[1]) * east
                val py = (latitude - a[0]) * 111_320.0
                val t = ((px * bx + py * by) / (bx * bx + by * by)).coerceIn(0.0, 1.0)
                val lat = a[0] + (b[0] - a[0]) * t
                val lon = a[1] + (b[1] - a[1]) * t
                Triple(metres(latitude, longitude, lat, lon), road.get("road_number").asString, a[2] + (b[2] - a[2]) * t)
            }.minByOrNull { it.first }!!
        }.filter { it.first <= 1000 }.sortedBy { it.first }
        return (found.ifEmpty { listOf(Triple(0.0, "0", 0.0)) }).map { (distance, number, km) ->
            JsonObject().apply {
                addProperty("distance", Math.round(distance).toDouble())
                addProperty("road_number", number)
                addProperty("road_position", Math.round(km * 1000) / 1000.0)
            }
        }.toJsonArray()
    }

    private fun sectionCoordinates(roadNumber: String, start: Double, end: Double): JsonObject {
        val road = roads().firstOrNull { it.get("road_number").asString == roadNumber } ?: throw HttpError(404, "Road not found")
        val points = points(road)
        fun at(km: Double): Pair<Double, Double> {
            val (a, b) = points.zipWithNext().firstOrNull { (a, b) -> km <= b[2] } ?: points.zipWithNext().last()
            val t = ((km - a[2]) / (b[2] - a[2])).coerceIn(0.0, 1.0)
            return a[0] + (b[0] - a[0]) * t to a[1] + (b[1] - a[1]) * t
        }
        return JsonObject().apply {
            addProperty("start_latitude", at(start).first)
            addProperty("start_longitude", at(start).second)
            addProperty("end_latitude", at(end).first)
            addProperty("end_longitude", at(end).second)
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer(port = System.getProperty("standin.port", "8080").toInt()).start()
            println("Stand-in backend on ${server.url} (api.url=${server.url}api/)")
        }
    }
}
