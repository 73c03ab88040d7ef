/*
 * Models whether a price tag is invalid or correct. A state can be built from an integer id or
 * from a product verification status.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model

import ru.x5.dalnetra.aura.common.features.products.data.api.response.VerificationStatusResponse

private const val INVALID_ID = 0

private const val CORRECT_ID = 1

@Deprecated("")
enum class LayoutPriceTagState(val id: Int) {
    INVALID(INVALID_ID),
    CORRECT(CORRECT_ID);

    companion object {
        /**
         * Unlike the other lookups here, a null or unknown id returns null instead of throwing.
         */
        fun of(id: Int?): LayoutPriceTagState? = LayoutPriceTagState.entries.firstOrNull { it.id == id }
        fun of(verificationStatus: VerificationStatusResponse?): LayoutPriceTagState? =
            when(verificationStatus) {
                // Only the two price-tag statuses map to a state; any other status, including
                // null, gives null.
                VerificationStatusResponse.PRICE_TAG_CORRECT -> CORRECT
                VerificationStatusResponse.PRICE_TAG_INCORRECT -> INVALID
                else -> null
            }
    }
}
