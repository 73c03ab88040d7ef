/*
 * Maps integer codes to price tag kinds. Each entry takes its code from a private file-level
 * constant, so the declaration order does not follow the codes: PRODUCT_WITHOUT_TAG is second but
 * has code 6.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model

enum class PriceTagType(val code: Int) {
    CHANGE_TAG(CHANGE_TAG_CODE),
    PRODUCT_WITHOUT_TAG(PRODUCT_WITHOUT_TAG_CODE),
    CORRECT_TAG(CORRECT_TAG_CODE),
    REMOVE_TAG(REMOVE_TAG_CODE),
    REMOVED_TAG(REMOVED_TAG_CODE),
    CORRECTED_TAG(CORRECTED_TAG_CODE),
    SCAN_TAG(SCAN_TAG_CODE),
    NO_PRODUCT_TAG(NO_PRODUCT_CODE);

    companion object {
        /**
         * Searches the entries in order for a matching code. A null or unmatched code such as 9
         * falls back to CHANGE_TAG, the same result as code 1.
         */
        fun of(code: Int?): PriceTagType =
            entries.firstOrNull { it.code == code } ?: CHANGE_TAG
    }
}

private const val CHANGE_TAG_CODE = 1

private const val CORRECT_TAG_CODE = 2

private const val REMOVE_TAG_CODE = 3

private const val REMOVED_TAG_CODE = 4

private const val CORRECTED_TAG_CODE = 5

private const val PRODUCT_WITHOUT_TAG_CODE = 6

private const val SCAN_TAG_CODE = 7

private const val NO_PRODUCT_CODE = 8
