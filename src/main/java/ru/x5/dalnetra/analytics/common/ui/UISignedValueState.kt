package ru.x5.dalnetra.analytics.common.ui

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

    /**
     * NoData still carries a string, so a placeholder reaches the UI through the same value field.
     */
    data class NoData(
        override val value: String,
    ) : UISignedValueState

    data class Positive(
        override val value: String,
    ) : UISignedValueState
}
