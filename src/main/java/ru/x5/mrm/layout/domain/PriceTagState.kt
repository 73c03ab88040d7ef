/*
 * Represents the price tag verdict as a numeric id. It can be built from a stored id or from a
 * price-check verification status.
 */
package ru.x5.mrm.layout.domain

import ru.x5.mrm.gk.model.priceCheck.VerificationStatus

private const val INVALID_ID = 0

private const val CORRECT_ID = 1

enum class PriceTagState(val id: Int) {

    INVALID(INVALID_ID),

    CORRECT(CORRECT_ID);

    companion object {

        /**
         * A null id, or any id other than 0 or 1, returns null rather than throwing.
         */
        fun of(id: Int?): PriceTagState? = PriceTagState.entries.find { id == it.id }

        /**
         * A null status, or any status besides the two price-tag ones, maps to no state.
         */
        fun of(verificationStatus: VerificationStatus?): PriceTagState? = when(verificationStatus) {
            VerificationStatus.PRICE_TAG_CORRECT -> CORRECT
            VerificationStatus.PRICE_TAG_INCORRECT -> INVALID
            else -> null
        }

    }

}
