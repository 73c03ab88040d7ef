/*
 * Defines the integer ids carried by ShelfLifeUnit entries, under the JVM class name ShelfLifeKt.
 */
@file:JvmName("ShelfLifeKt")

package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model

internal const val DAY_ID = 0
internal const val HOUR_ID = 3
internal const val MONTH_ID = 1
internal const val YEAR_ID = 2
