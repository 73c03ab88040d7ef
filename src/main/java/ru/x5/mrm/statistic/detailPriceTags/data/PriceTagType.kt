/*
 * Maps integer price-tag codes to enum entries, each holding a wire code and a separate sort
 * order.
 */
package ru.x5.mrm.statistic.detailPriceTags.data

/**
 * Типы ценников в нашем формате
 */
enum class PriceTagType(val code: Int, val sortCode: Int) {
    CHANGE_TAG(CHANGE_TAG_CODE, CHANGE_TAG_SORT_CODE),
    /**
     * CORRECT_TAG uses CORRECTED_TAG_SORT_CODE, so it and CORRECTED_TAG both sort at 4 while their
     * codes are 2 and 5.
     */
    CORRECT_TAG(CORRECT_TAG_CODE, CORRECTED_TAG_SORT_CODE),
    REMOVE_TAG(REMOVE_TAG_CODE, REMOVE_TAG_SORT_CODE),
    REMOVED_TAG(REMOVED_TAG_CODE, REMOVED_TAG_SORT_CODE),
    CORRECTED_TAG(CORRECTED_TAG_CODE, CORRECTED_TAG_SORT_CODE);

    companion object {
        /**
         * A null code, or an unmatched one such as 7, falls back to CHANGE_TAG instead of failing.
         */
        fun of(code: Int?): PriceTagType {
            return PriceTagType.entries.firstOrNull { it.code == code } ?: CHANGE_TAG
        }
    }
}

private const val CORRECT_TAG_CODE = 2
private const val CORRECTED_TAG_CODE = 5

private const val CHANGE_TAG_CODE = 1
private const val CHANGE_TAG_SORT_CODE = 1

private const val REMOVE_TAG_CODE = 3
private const val REMOVE_TAG_SORT_CODE = 2

private const val REMOVED_TAG_CODE = 4
private const val REMOVED_TAG_SORT_CODE = 3

private const val CORRECTED_TAG_SORT_CODE = 4
