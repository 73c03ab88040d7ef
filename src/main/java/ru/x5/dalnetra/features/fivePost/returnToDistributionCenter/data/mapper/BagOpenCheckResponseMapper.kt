/*
 * Copies the server's bag-open-check message into the domain result unchanged, passing it on as it
 * is.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.BagOpenCheckResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.BagOpenCheckResult

object BagOpenCheckResponseMapper : (BagOpenCheckResponse) -> BagOpenCheckResult {
    override fun invoke(response: BagOpenCheckResponse): BagOpenCheckResult {
        return BagOpenCheckResult(
            message = response.message
        )
    }

}
