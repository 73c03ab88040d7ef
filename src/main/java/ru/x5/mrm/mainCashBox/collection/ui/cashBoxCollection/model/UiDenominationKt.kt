/*
 * Denomination nominals as integers in which one whole unit equals 100, so the fractional coins
 * are 1, 5 and 50.
 */
package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model

internal const val DENOMINATION1C = 1
internal const val DENOMINATION5C = 5
internal const val DENOMINATION50C = 50
/**
 * Each larger constant is a multiple of this base; for example, DENOMINATION5000 is 5000 * 100 =
 * 500000, well inside Int range.
 */
internal const val DENOMINATION1 = 100
internal const val DENOMINATION2 = 2 * DENOMINATION1
internal const val DENOMINATION5 = 5 * DENOMINATION1
internal const val DENOMINATION10 = 10 * DENOMINATION1
internal const val DENOMINATION50 = 50 * DENOMINATION1
internal const val DENOMINATION100 = 100 * DENOMINATION1
internal const val DENOMINATION200 = 200 * DENOMINATION1
internal const val DENOMINATION500 = 500 * DENOMINATION1
internal const val DENOMINATION1000 = 1000 * DENOMINATION1
internal const val DENOMINATION2000 = 2000 * DENOMINATION1
internal const val DENOMINATION5000 = 5000 * DENOMINATION1
