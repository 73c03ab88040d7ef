/*
 * Mirrors VerificationStatus as an enum in the helper package.
 */
package ru.x5.mrm.gk.helper

import ru.x5.mrm.gk.model.priceCheck.VerificationStatus

enum class ProductVerificationStatus {
    PRICE_TAG_CORRECT,
    PRICE_TAG_INCORRECT,
    NOT_FOUND,
    ;

    companion object {
        /**
         * Maps each VerificationStatus constant to the one with the same name and passes null
         * through; the when covers every case, so it needs no else.
         */
        fun of(status: VerificationStatus?) = when (status) {
            null -> null
            VerificationStatus.PRICE_TAG_CORRECT -> PRICE_TAG_CORRECT
            VerificationStatus.PRICE_TAG_INCORRECT -> PRICE_TAG_INCORRECT
            VerificationStatus.NOT_FOUND -> NOT_FOUND
        }
    }
}
