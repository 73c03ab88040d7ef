/*
 * Holds one received item position with two flags derived from its optional affordance list, and
 * nests a serializable filter whose default has both fields null.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ReceiptPosition(
    val number: String?,
    val count: Int,
    val hasDifference: Boolean,
    val isConfirmed: Boolean,
    val id: String,
    val incomingId: Long?,
    val violationTypeName: String?,
    val palletStampNumber: String?,
    val isExcess: Boolean,
    val autoAdditionOfItemsAllowed: Boolean?,
    val affordances: List<ReceiptPositionAffordances>?
) {
    /**
     * A null affordance list yields false, because the safe call gives null and null == true is
     * false.
     */
    val isDefectsAvailable: Boolean =
        affordances?.contains(ReceiptPositionAffordances.AVAILABLE_DEFECTS) == true

    val isRemoveAvailable: Boolean =
        affordances?.contains(ReceiptPositionAffordances.DELETE) == true

    /**
     * Фильтр позиций
     */
    @Serializable
    data class Filter(
        val palletNumber: String?,
        val barcode: String? = null
    ) {
        /**
         * Uses data-class structural equality, so any Filter with both fields null counts as
         * default.
         */
        fun isDefault() = this == default

        companion object {
            /**
             * Builds a new instance on every access, so isDefault compares by equality rather than
             * identity.
             */
            val default: Filter
                get() = Filter(
                    palletNumber = null,
                    barcode = null
                )
        }
    }
}
