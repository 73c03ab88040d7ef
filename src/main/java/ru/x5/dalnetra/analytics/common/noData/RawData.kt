/*
 * Extension functions that pair a nullable Double, Int or Float with the text from its toUi()
 * call, optionally passed through toPercentageWithSign() or toMoneyWithSign(). The number, null
 * included, is kept as given beside that text.
 */
package ru.x5.dalnetra.analytics.common.noData

fun Double?.toRawData(): RawDouble = RawDouble(this, this.toUi())
/**
 * The sign step runs on the text that toUi() returned, not on the number, so the text is formatted
 * first and decorated second.
 */
fun Double?.toRawDataWithPercentage(): RawDouble = RawDouble(this, this.toUi().toPercentageWithSign())
fun Double?.toRawDataWithMoney(): RawDouble = RawDouble(this, this.toUi().toMoneyWithSign())

fun Int?.toRawData(): RawInt = RawInt(this, this.toUi())
fun Int?.toRawDataWithPercentage(): RawInt = RawInt(this, this.toUi().toPercentageWithSign())
fun Int?.toRawDataWithMoney(): RawInt = RawInt(this, this.toUi().toMoneyWithSign())

fun Float?.toRawData(): RawFloat = RawFloat(this, this.toUi())
fun Float?.toRawDataWithMoney(): RawFloat = RawFloat(this, this.toUi().toMoneyWithSign())
fun Float?.toRawDataWithPercentage(): RawFloat = RawFloat(this, this.toUi().toPercentageWithSign())
