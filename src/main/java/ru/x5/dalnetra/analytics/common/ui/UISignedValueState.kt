/*
 * Turns numbers into a UISignedValueState that pairs display text with a sign case, so callers can
 * style a value by its case. Each extension builds the text first and then picks the case. The
 * case comes from comparing the number with a neutral point, from comparing two sums, or from the
 * signs of lflWeek and lflMonth.
 */
package ru.x5.dalnetra.analytics.common.ui

import ru.x5.dalnetra.analytics.common.formatWithComma
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi

/**
 * Модель значения со знаком.
 *
 * Несёт строку [value] и тип
 * (положительный / отрицательный / нейтральный / нет данных).
 */
sealed interface UISignedValueState {

    /** Отображаемое значение */
    val value: String

    data class Negative(
        override val value: String,
    ) : UISignedValueState

    data class Neutral(
        override val value: String,
    ) : UISignedValueState

    data class NoData(
        override val value: String,
    ) : UISignedValueState

    data class Positive(
        override val value: String,
    ) : UISignedValueState
}

/**
 * A null receiver gives NoData. NaN is neither above nor below neutralPoint, so it falls through
 * to Neutral. The text is built even when the receiver is null.
 */
fun Float?.asSignedValue(neutralPoint: Float = 0f): UISignedValueState {
    val value = this.toUi().toPercentageWithSign()

    return when {
        this == null -> UISignedValueState.NoData(value = value)
        this > neutralPoint -> UISignedValueState.Positive(value = value)
        this < neutralPoint -> UISignedValueState.Negative(value = value)
        else -> UISignedValueState.Neutral(value = value)
    }
}

fun Float.asSignedValueWithComma(
    postfix: String? = null,
    neutralPoint: Float = 0f
): UISignedValueState {
    // The postfix is appended before formatWithComma, so that formatting applies to the whole
    // string, postfix included.
    val stringValue = when (postfix == null) {
        true -> this.toString()
        false -> "$this$postfix"
    }

    return when {
        this > neutralPoint -> UISignedValueState.Positive(value = stringValue.formatWithComma())
        this < neutralPoint -> UISignedValueState.Negative(value = stringValue.formatWithComma())
        else -> UISignedValueState.Neutral(value = stringValue.formatWithComma())
    }
}

fun Int.asSignedValue(
    postfix: String? = null,
    neutralPoint: Int = 0
): UISignedValueState {
    val value = when (postfix == null) {
        true -> this.toString()
        false -> "$this$postfix"
    }

    return when {
        this > neutralPoint -> UISignedValueState.Positive(value = value)
        this < neutralPoint -> UISignedValueState.Negative(value = value)
        else -> UISignedValueState.Neutral(value = value)
    }
}

/**
 * The case here ignores the receiver and is Positive whenever predictSum is at least goalSum. So
 * -5 with predictSum 100 and goalSum 90 is Positive and shows "-5". With the defaults both sums
 * are 0, giving Positive, and this overload never returns Neutral or NoData.
 */
fun Int.asSignedValue(
    postfix: String? = null,
    predictSum: Int = 0,
    goalSum: Int = 0
): UISignedValueState {
    val value = when (postfix == null) {
        true -> this.toString()
        false -> "$this$postfix"
    }

    return when {
        predictSum >= goalSum -> UISignedValueState.Positive(value = value)
        else -> UISignedValueState.Negative(value = value)
    }
}

fun Int?.asSignedValueWithLfl(lflWeek: Float?, lflMonth: Float?): UISignedValueState {
    val value = this.toUi()

    // A missing rate counts as 0, which is neither above nor below zero, so one missing rate rules
    // out Positive and Negative.
    val week = lflWeek ?: 0f
    val month = lflMonth ?: 0f

    // The rate checks run before the null check, so a null receiver with both rates positive is
    // still Positive. Week 1.2 with month -0.3 gives Neutral, or NoData if the receiver is null.
    return when {
        week > 0f && month > 0f -> UISignedValueState.Positive(value = value)
        week < 0f && month < 0f -> UISignedValueState.Negative(value = value)
        this == null -> UISignedValueState.NoData(value = value)
        else -> UISignedValueState.Neutral(value = value)
    }
}
