package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDefectResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentTypeResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffReasonResponse

class WriteOffApiImpl(
    private val privateGkHttpClient: HttpClient,
) : WriteOffApi {

    /**
     * Defects are fetched for one reason code at a time. A response that cannot be deserialized to
     * a list throws instead of returning an empty list.
     */
    override suspend fun getWriteOffDefects(reasonCode: String): List<WriteOffDefectResponse> {
        return privateGkHttpClient.get("api/write-offs/defects") {
            // The value is URL-encoded. An empty code is still sent as an empty parameter, not
            // dropped.
            parameter("reasonCode", reasonCode)
        }.body<List<WriteOffDefectResponse>>()
    }

    override suspend fun getWriteOffTypes(): List<WriteOffDocumentTypeResponse> {
        return privateGkHttpClient.get("api/write-offs/types")
            .body<List<WriteOffDocumentTypeResponse>>()
    }

    override suspend fun getWriteOffReasons(): List<WriteOffReasonResponse> {
        return privateGkHttpClient.get("api/write-offs/reasons") {
            // Prohibited reasons are always excluded
            parameter("withProhibited", false)
        }.body<List<WriteOffReasonResponse>>()
    }
}
