/*
 * Pairs each sort type with a string key and finds a type by that key.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort

enum class SortType(val value: String) {
    DISCREPANCY(DISCREPANCY_TYPE),
    PRODUCT_UNIT(UNIT_TYPE);

    companion object {
        fun of(value: String) =
            entries.first { it.value == value }
    }
}

internal const val DISCREPANCY_TYPE = "discrepancy_type"
internal const val UNIT_TYPE = "unit_type"
