/*
 * Translates the API verification status into the domain VerificationStatus constant of the same
 * name, passing null through.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.VerificationStatusResponse
import ru.x5.dalnetra.aura.common.features.products.domain.model.VerificationStatus

object VerificationStatusResponseMapper {

    /**
     * The when has no else branch, so adding a constant to VerificationStatusResponse breaks
     * compilation until a matching branch exists here.
     */
    operator fun invoke(status: VerificationStatusResponse?): VerificationStatus? = when (status) {
        null -> null
        VerificationStatusResponse.PRICE_TAG_CORRECT -> VerificationStatus.PRICE_TAG_CORRECT
        VerificationStatusResponse.PRICE_TAG_INCORRECT -> VerificationStatus.PRICE_TAG_INCORRECT
        VerificationStatusResponse.NOT_FOUND -> VerificationStatus.NOT_FOUND
    }
}
