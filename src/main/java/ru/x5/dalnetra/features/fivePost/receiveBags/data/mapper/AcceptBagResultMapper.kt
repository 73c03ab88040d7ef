/*
 * Turns an accept-bag API response into the domain AcceptBagResult by copying only its message,
 * and is called as AcceptBagResultMapper(response).
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.data.mapper

import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.AcceptBagResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.AcceptBagResult

object AcceptBagResultMapper {
    operator fun invoke(response: AcceptBagResponse): AcceptBagResult {
        return AcceptBagResult(
            message = response.message
        )
    }
}
