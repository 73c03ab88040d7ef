/*
 * Converts a bag-lost check response into the domain BagLostCheckResult by copying its message,
 * and is called as BagLostCheckResultMapper(response) through operator invoke.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.data.mapper

import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.CheckBagLostResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.BagLostCheckResult

object BagLostCheckResultMapper {
    operator fun invoke(response: CheckBagLostResponse): BagLostCheckResult {
        return BagLostCheckResult(
            message = response.message
        )
    }
}
