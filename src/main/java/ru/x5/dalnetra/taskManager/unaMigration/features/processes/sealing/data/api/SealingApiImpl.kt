/*
 * Wraps the sealing HTTP endpoints around an injected Ktor HttpClient. Each method builds one GET
 * or POST to a relative path, adds query parameters or a request body, and decodes the reply with
 * body(). The methods share no state besides the client, so they can be called independently and
 * in any order. Resolving the relative paths and serializing bodies depend on how the client is
 * configured.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.request.SealActionIssueRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.request.SealActionRemoveInstallRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.request.SealPhotosExtraDataRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.request.SendPhotosRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response.SealActionCreationResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response.SealActionDetailsResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response.SealActionResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response.SendPhotosResponse

/**
 * Marked deprecated with an empty message, so callers get a warning but no hint of a replacement.
 */
@Deprecated("")
class SealingApiImpl(private val httpClient: HttpClient) : SealingApi {

    override suspend fun fetchSealActions(
        actionTypes: List<String>,
        sealNumber: String?,
        accompanyingSheetNumber: String?,
        createdAtLess: String?,
        createdAtGreater: String?
    ): List<SealActionResponse> = httpClient.get("api/seals/actions") {
        // Each action type is sent as a separate repeated query parameter
        actionTypes.forEach {
            // For example, ["issue", "remove"] becomes action_types=issue&action_types=remove. An
            // empty list adds no action_types parameter at all.
            parameter("action_types", it)
        }
        // Ktor's parameter() skips null values, so any filter passed as null is left out of the
        // query instead of being sent empty.
        parameter("seal_number", sealNumber)
        parameter("accompanying_sheet_number", accompanyingSheetNumber)
        // createdAtLess is the inclusive upper bound (lte) and createdAtGreater is the inclusive
        // lower bound (gte) of the creation-time range.
        parameter("created_at_lte", createdAtLess)
        parameter("created_at_gte", createdAtGreater)
    }.body()

    /**
     * The actionId is put into the path as given, so the caller must supply a value that is valid
     * in a URL segment.
     */
    override suspend fun fetchSealActionDetails(actionId: String): SealActionDetailsResponse =
        httpClient.get(
            urlString = "api/seals/actions/$actionId/"
        ).body()

    override suspend fun createIssueAction(request: SealActionIssueRequest): SealActionCreationResponse =
        httpClient.post(
            urlString = "api/seals/actions/issue/"
        ) {
            setBody(request)
        }.body()

    override suspend fun createInstallAction(request: SealActionRemoveInstallRequest): SealActionCreationResponse =
        httpClient.post(
            urlString = "api/seals/actions/install/"
        ) {
            setBody(request)
        }.body()

    override suspend fun createInstallV2Action(request: SealActionRemoveInstallRequest): SealActionCreationResponse =
        httpClient.post(
            urlString = "api/seals/actions/install_v2/"
        ) {
            setBody(request)
        }.body()

    /**
     * Unlike the other create calls, this one returns nothing. body<Unit>() reads the reply
     * without mapping it to a response object.
     */
    override suspend fun createDcInstallAction(request: SealActionRemoveInstallRequest) {
        httpClient.post(
            urlString = "api/seals/actions/dc_install/"
        ) {
            setBody(request)
        }.body<Unit>()
    }

    override suspend fun createRemoveAction(request: SealActionRemoveInstallRequest): SealActionCreationResponse =
        httpClient.post(
            urlString = "api/seals/actions/remove/"
        ) {
            setBody(request)
        }.body()

    override suspend fun createRemoveV2Action(request: SealActionRemoveInstallRequest): SealActionCreationResponse =
        httpClient.post(
            urlString = "api/seals/actions/remove_v2/"
        ) {
            setBody(request)
        }.body()

    /**
     * This posts to the photo loader path rather than under api/seals. The extra data is typed as
     * sealing-specific through the generic request.
     */
    override suspend fun sendPhotos(
        request: SendPhotosRequest<SealPhotosExtraDataRequest>
    ): SendPhotosResponse =
        httpClient.post(
            urlString = "mrm-photoloader/photostacks/"
        ) {
            setBody(request)
        }.body()
}
