package ru.x5.mrm.commonScanner.single.ui

/**
 * Private to this file, so only code here can use these codes.
 */
private const val PRICE_IS_NULL_CODE = "PRICE_IS_NULL"

private const val PRICE_TAG_NOT_FOUND_CODE = "PRICE_TAG_NOT_FOUND"

private const val SINGLE_PRINTING_UNAVAILABLE_CODE = "SINGLE_PRINTING_UNAVAILABLE"

private const val UNPRINTABLE_ITEM_CODE = "UNPRINTABLE_ITEM"
