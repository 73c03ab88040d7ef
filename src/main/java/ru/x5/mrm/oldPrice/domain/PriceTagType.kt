/*
 * Lists the kinds of price tag. Each has a code for lookup and a separate sortCode for ordering.
 * of maps a stored code back to its entry.
 */
package ru.x5.mrm.oldPrice.domain

private const val SCAN_TAG_CODE = 1

private const val SCAN_TAG_SORT_CODE = 1

private const val CHANGE_TAG_CODE = 2

private const val CHANGE_TAG_SORT_CODE = 2

private const val CORRECT_TAG_CODE = 3

private const val CORRECTED_TAG_CODE = 6

private const val CORRECTED_TAG_SORT_CODE = 5

private const val REMOVE_TAG_CODE = 4

private const val REMOVE_TAG_SORT_CODE = 3

private const val REMOVED_TAG_CODE = 5

private const val REMOVED_TAG_SORT_CODE = 4

private const val NO_PRODUCT_CODE = 7

private const val NO_PRODUCT_SORT_CODE = 6

/**
 * Sort order differs from code order. For example, REMOVE_TAG has code 4 but sortCode 3, so it
 * sorts before REMOVED_TAG (sortCode 4). CORRECT_TAG and CORRECTED_TAG share sortCode 5.
 */
enum class PriceTagType(
    val code: Int,
    val sortCode: Int,
) {
    SCAN_TAG(SCAN_TAG_CODE, SCAN_TAG_SORT_CODE),
    CHANGE_TAG(CHANGE_TAG_CODE, CHANGE_TAG_SORT_CODE),
    CORRECT_TAG(CORRECT_TAG_CODE, CORRECTED_TAG_SORT_CODE),
    REMOVE_TAG(REMOVE_TAG_CODE, REMOVE_TAG_SORT_CODE),
    REMOVED_TAG(REMOVED_TAG_CODE, REMOVED_TAG_SORT_CODE),
    CORRECTED_TAG(CORRECTED_TAG_CODE, CORRECTED_TAG_SORT_CODE),
    NO_PRODUCT(NO_PRODUCT_CODE, NO_PRODUCT_SORT_CODE);

    companion object {

        /**
         * Codes 1 to 7 are each used once, so find returns at most one entry. For example, of(6)
         * gives CORRECTED_TAG, while of(null) or of(99) fall back to SCAN_TAG, the same result as
         * of(1).
         */
        fun of(code: Int?): PriceTagType = PriceTagType.entries.find { it.code == code } ?: SCAN_TAG

    }
}
