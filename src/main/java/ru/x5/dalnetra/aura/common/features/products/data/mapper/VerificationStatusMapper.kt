/*
 * Maps the API verification status one-to-one onto the domain VerificationStatus, passing null
 * through unchanged.
 */
package ru.x5.dalnetra.aura.common.features.products.data.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.VerificationStatusResponse
import ru.x5.dalnetra.aura.common.features.products.domain.model.VerificationStatus

object VerificationStatusMapper {
    /**
     * The when has no else branch, so adding a VerificationStatusResponse constant breaks
     * compilation until it gets a branch here.
     */
    operator fun invoke(status: VerificationStatusResponse?): VerificationStatus? = when (status) {
        VerificationStatusResponse.PRICE_TAG_CORRECT -> VerificationStatus.PRICE_TAG_CORRECT
        VerificationStatusResponse.PRICE_TAG_INCORRECT -> VerificationStatus.PRICE_TAG_INCORRECT
        VerificationStatusResponse.NOT_FOUND -> VerificationStatus.NOT_FOUND
        null -> null
    }
}
