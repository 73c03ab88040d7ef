/*
 * Holds file-private string codes for price-tag printing errors. Kotlin visibility limits their
 * use to this file.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details

// region error codes
private const val PRICE_TAG_NOT_FOUND_CODE = "PRICE_TAG_NOT_FOUND"
private const val PRICE_IS_NULL_CODE = "PRICE_IS_NULL"
private const val UNPRINTABLE_ITEM_CODE = "UNPRINTABLE_ITEM"
private const val SINGLE_PRINTING_UNAVAILABLE_CODE = "SINGLE_PRINTING_UNAVAILABLE"
// endregion
