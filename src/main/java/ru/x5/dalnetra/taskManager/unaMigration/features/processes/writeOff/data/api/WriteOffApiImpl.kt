package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentResponse

// Implements WriteOffApi over the private HTTP client: a search of write-off documents
// by limit, archive flag and name, and a fetch of one document by id.
class WriteOffApiImpl(
    private val privateGkHttpClient: HttpClient
) : WriteOffApi {
    override suspend fun getWriteOffbySearch(
        limit: Int,
        archive: Boolean,
        nameContains: String?
    ): List<WriteOffDocumentResponse> {
        val response = privateGkHttpClient.get("api/write-offs") {
            parameter("limit", limit)
            parameter("archive", archive)
            // A null nameContains is left out of the query entirely, so the search is then not
            // narrowed by name.
            parameter("nameContains", nameContains)
        }
        // The body is decoded into the declared return type; a body that cannot be decoded throws.
        return response.body()
    }

    override suspend fun getWriteOffDocument(documentId: Long): WriteOffDocumentResponse {
        val response = privateGkHttpClient.get("api/write-offs/$documentId")
        return response.body()
    }

}
