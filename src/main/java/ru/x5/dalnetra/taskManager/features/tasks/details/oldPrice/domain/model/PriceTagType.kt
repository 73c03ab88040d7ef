/*
 * Lists the kinds of price-tag action a product can need. Each entry carries a numeric code for
 * lookup and a separate sort code for ordering, and of maps a code back to its entry.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model

@Deprecated("")
enum class PriceTagType(val code: Int, val sortCode: Int) {
    SCAN_TAG(SCAN_TAG_CODE, SCAN_TAG_SORT_CODE),
    CHANGE_TAG(CHANGE_TAG_CODE, CHANGE_TAG_SORT_CODE),
    CORRECT_TAG(CORRECT_TAG_CODE, CORRECTED_TAG_SORT_CODE),
    REMOVE_TAG(REMOVE_TAG_CODE, REMOVE_TAG_SORT_CODE),
    REMOVED_TAG(REMOVED_TAG_CODE, REMOVED_TAG_SORT_CODE),
    CORRECTED_TAG(CORRECTED_TAG_CODE, CORRECTED_TAG_SORT_CODE),
    NO_PRODUCT(NO_PRODUCT_CODE, NO_PRODUCT_SORT_CODE);

    companion object {
        /**
         * Returns the first entry whose code matches, and falls back to SCAN_TAG on a null or
         * unknown code, so of(6) gives CORRECTED_TAG while of(null) and of(42) give SCAN_TAG.
         */
        fun of(code: Int?) = PriceTagType.entries
                .firstOrNull { code != null && it.code == code }
                ?: SCAN_TAG
    }
}

private const val SCAN_TAG_CODE = 1
private const val CHANGE_TAG_CODE = 2
private const val CORRECT_TAG_CODE = 3
private const val REMOVE_TAG_CODE = 4
private const val REMOVED_TAG_CODE = 5
private const val CORRECTED_TAG_CODE = 6
private const val NO_PRODUCT_CODE = 7

/**
 * Sort codes do not follow the codes above: REMOVE_TAG has code 4 but sort code 3.
 */
private const val SCAN_TAG_SORT_CODE = 1
private const val CHANGE_TAG_SORT_CODE = 2
private const val CORRECTED_TAG_SORT_CODE = 5
private const val REMOVE_TAG_SORT_CODE = 3
private const val REMOVED_TAG_SORT_CODE = 4
private const val NO_PRODUCT_SORT_CODE = 6
