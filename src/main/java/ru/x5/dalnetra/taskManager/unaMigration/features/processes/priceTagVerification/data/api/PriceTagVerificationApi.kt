/*
 * Declares the suspending call that hands a list of verification item requests to the backend for
 * logging.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.api

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.api.request.VerificationItemRequest

internal interface PriceTagVerificationApi {
    suspend fun logVerificationItems(itemRequests: List<VerificationItemRequest>)
}
