/*
 * Private constants holding the three TaskItemProductState ids, 1 to 3.
 */
@file:JvmName("TaskItemProductStateKt")

package ru.x5.mrm.core.model

private const val SEARCH_IN_STOCK_PUT_SCAN_ID = 1
private const val CHECKED_NOT_IN_STOCK_ID = 2
private const val CHECKED_ID = 3
