/*
 * Defines file-private string codes for price-tag and printing failures, and fixes the JVM facade
 * class name with JvmName.
 */
@file:JvmName("PromoCalendarListComponentKt")

package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component

private const val PRICE_TAG_NOT_FOUND_CODE = "PRICE_TAG_NOT_FOUND"

private const val UNPRINTABLE_ITEM_CODE = "UNPRINTABLE_ITEM"

private const val SINGLE_PRINTING_UNAVAILABLE_CODE = "SINGLE_PRINTING_UNAVAILABLE"

private const val PRICE_IS_NULL_CODE = "PRICE_IS_NULL"
