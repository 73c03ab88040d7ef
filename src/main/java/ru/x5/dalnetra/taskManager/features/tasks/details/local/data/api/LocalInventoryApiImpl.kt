/*
 * Sends local-inventory task requests to backend endpoints through the injected HttpClient. Each
 * method puts the store's sapId and a task or inventory id into the URL path. Where needed, it
 * adds a query parameter or a request body, then suspends until the response arrives. The read
 * call and the finish-count call decode the body directly with body(). The other write calls pass
 * the raw response to asLocalInventoryCorrelationIdResponse instead.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.LocalInventoryAddProductRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.LocalInventoryCorrelationIdResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.LocalInventoryDeleteRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.LocalInventoryProductRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.LocalInventorySendToRecountRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.LocalInventoryTaskSpecificResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.remote.asLocalInventoryCorrelationIdResponse

internal class LocalInventoryApiImpl(
    private val backendPrivateClient: HttpClient,
) : LocalInventoryApi {
    /**
     * The task id goes in the task_id query parameter, not the path, so the path stops at
     * local-inventory/ and the whole decoded body becomes the task response.
     */
    override suspend fun getLocalInventorySpecificTask(
        sapId: String,
        taskId: String,
    ): LocalInventoryTaskSpecificResponse = backendPrivateClient.get("/aura-tasks/api/v1/stores/$sapId/local-inventory/") {
        parameter(
            "task_id",
            taskId,
        )
    }.body()

    /**
     * No request body is sent; body() decodes the reply straight into the nullable correlation-id
     * type instead of going through the mapper the other writes use.
     */
    override suspend fun postFinishCountLocalInventoryTask(
        sapId: String,
        inventoryId: String,
    ): LocalInventoryCorrelationIdResponse? = backendPrivateClient
        .post("/aura-tasks/api/v1/stores/$sapId/local-inventory/$inventoryId/finish-count/").body()

    /**
     * Only this call uses the v3 path, and it puts taskId where the other writes put inventoryId;
     * the whole product list travels as one body in a single PATCH.
     */
    override suspend fun patchProducts(
        sapId: String,
        taskId: String,
        localInventoryProductRequestList: List<LocalInventoryProductRequest>,
    ): LocalInventoryCorrelationIdResponse? = backendPrivateClient.patch("/aura-tasks/api/v3/stores/$sapId/local-inventory/$taskId/products/") {
        setBody(body = localInventoryProductRequestList)
    }.asLocalInventoryCorrelationIdResponse()

    override suspend fun sendProductsToRecount(
        sapId: String,
        inventoryId: String,
        request: LocalInventorySendToRecountRequest,
    ): LocalInventoryCorrelationIdResponse? = backendPrivateClient.post("/aura-tasks/api/v1/stores/$sapId/local-inventory/$inventoryId/send-to-recount/") {
        setBody(request)
    }.asLocalInventoryCorrelationIdResponse()

    /**
     * parameter turns the Boolean into text, so the query reads force=true or force=false; the
     * flag is sent on every call, never left out.
     */
    override suspend fun postCompleteLocalInventory(
        sapId: String,
        inventoryId: String,
        force: Boolean,
    ): LocalInventoryCorrelationIdResponse? = backendPrivateClient
        .post(
            urlString = "/aura-tasks/api/v1/stores/$sapId/local-inventory/$inventoryId/complete/",
            block = {
                parameter(
                    "force",
                    force,
                )
            },
        ).asLocalInventoryCorrelationIdResponse()

    override suspend fun addProductToEmptyTask(
        sapId: String,
        inventoryId: String,
        itemId: String,
    ): LocalInventoryCorrelationIdResponse? = backendPrivateClient
        .post("/aura-tasks/api/v1/stores/$sapId/local-inventory/$inventoryId/product/") {
            // The single itemId is wrapped in a request object rather than sent as a bare string.
            setBody(LocalInventoryAddProductRequest(itemId))
        }.asLocalInventoryCorrelationIdResponse()

    override suspend fun deleteProductFromRemainTask(
        sapId: String,
        inventoryId: String,
        plues: List<String>,
    ): LocalInventoryCorrelationIdResponse? = backendPrivateClient
        .delete(urlString = "/aura-tasks/api/v1/stores/$sapId/local-inventory/$inventoryId/products/") {
            // This DELETE carries a body: the plues list is wrapped in LocalInventoryDeleteRequest
            // and sent as given, even when it is empty.
            setBody(LocalInventoryDeleteRequest(plues))
        }.asLocalInventoryCorrelationIdResponse()
}
