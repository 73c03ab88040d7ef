/*
 * String codes kept private to this file, each naming a print or price failure case.
 */
package ru.x5.mrm.promoCalendar.ui

private const val UNPRINTABLE_ITEM_CODE = "UNPRINTABLE_ITEM"
private const val PRICE_IS_NULL_CODE = "PRICE_IS_NULL"
private const val PRICE_TAG_NOT_FOUND_CODE = "PRICE_TAG_NOT_FOUND"
private const val SINGLE_PRINTING_UNAVAILABLE_CODE = "SINGLE_PRINTING_UNAVAILABLE"
