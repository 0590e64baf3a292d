package com.example.kpdarbuapskaita.data.db.entity

data class PhotoEntity(
    val uri: String,
    val jobId: Long
) {
    companion object {
        // Backend returns relative paths; prefix them with the server root
        fun fromBackend(url: String, jobId: Long): PhotoEntity {
            // The url is appended as given, with no encoding, so a path needing escaping must
            // arrive already escaped.
            val full = System.getProperty("photo.url", "https://backend.example/") + url
            return PhotoEntity(uri = full, jobId = jobId)
        }
    }
}
