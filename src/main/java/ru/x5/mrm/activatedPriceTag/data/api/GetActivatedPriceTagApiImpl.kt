/*
 * Implements the contract with a single Ktor GET request, where the task id forms the last path
 * segment.
 */
package ru.x5.mrm.activatedPriceTag.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

import ru.x5.mrm.activatedPriceTag.data.api.model.ActivatedPriceTagResponse

internal class GetActivatedPriceTagApiImpl(
    private val gkPrivateClient: HttpClient
) : GetActivatedPriceTagApi {
    /**
     * body() deserializes the reply into the declared response type, so a payload that doesn't
     * match it fails the call.
     */
    override suspend fun getActivatedPriceTags(taskId: Long): ActivatedPriceTagResponse =
        gkPrivateClient.get("api/tasks/print-price/$taskId").body()
}
