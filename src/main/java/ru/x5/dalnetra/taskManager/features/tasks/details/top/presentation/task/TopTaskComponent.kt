package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

private const val KEY_SCAN_HARDWARE = "scanHardware"

private const val PERMISSION_CHECK_SHELF_SCAN_MD_ALLOW = "CHECK_SHELF_SCAN_MD_ALLOW"
/**
 * Private to this file; editing a value changes the code string itself.
 */
private const val UNPRINTABLE_ITEM_CODE = "UNPRINTABLE_ITEM"
private const val PRICE_IS_NULL_CODE = "PRICE_IS_NULL"
private const val PRICE_TAG_NOT_FOUND_CODE = "PRICE_TAG_NOT_FOUND"
private const val SINGLE_PRINTING_UNAVAILABLE_CODE = "SINGLE_PRINTING_UNAVAILABLE"
