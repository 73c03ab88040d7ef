/*
 * Suspending contract for fetching the price-tag response that belongs to one task id.
 */
package ru.x5.mrm.activatedPriceTag.data.api

import ru.x5.mrm.activatedPriceTag.data.api.model.ActivatedPriceTagResponse

interface GetActivatedPriceTagApi {
    suspend fun getActivatedPriceTags(taskId: Long): ActivatedPriceTagResponse
}
