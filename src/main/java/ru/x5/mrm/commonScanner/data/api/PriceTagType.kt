/*
 * Maps the numeric price-tag codes 1 to 6 onto PriceTagType values through a lenient lookup.
 */
package ru.x5.mrm.commonScanner.data.api

private const val CHANGE_TAG_CODE = 1
private const val PRODUCT_WITHOUT_TAG_CODE = 6
private const val REMOVED_TAG_CODE = 4
private const val REMOVE_TAG_CODE = 3
private const val CORRECTED_TAG_CODE = 5
private const val CORRECT_TAG_CODE = 2

/**
 * Declaration order does not follow the numeric codes, and lookup goes by code, so reordering
 * entries changes nothing. Codes must stay unique for that lookup to be unambiguous.
 */
enum class PriceTagType(val code: Int) {
    CHANGE_TAG(CHANGE_TAG_CODE),
    PRODUCT_WITHOUT_TAG(PRODUCT_WITHOUT_TAG_CODE),
    CORRECT_TAG(CORRECT_TAG_CODE),
    REMOVE_TAG(REMOVE_TAG_CODE),
    REMOVED_TAG(REMOVED_TAG_CODE),
    CORRECTED_TAG(CORRECTED_TAG_CODE);

    companion object {
        // Unknown or missing codes fall back to CHANGE_TAG
        fun of(code: Int?): PriceTagType {
            // A null argument never equals an Int code, so it also yields CHANGE_TAG.
            return entries.firstOrNull { it.code == code } ?: CHANGE_TAG
        }
    }
}
