/*
 * Contract for a numeric text-field counter: stepping, bound checks, a default amount, commit-time
 * normalisation and parsing of typed text.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.textFieldCounter

/**
 * Поведение счетчика продуктов от выбранного пользователем значения.
 */
interface TextFieldCounterBehavior<T : Comparable<T>> {
    fun increment(value: T): T

    fun decrement(value: T): T

    fun canIncrement(value: T): Boolean

    fun canDecrement(value: T): Boolean

    val defaultAmount: T

    fun valueToCommit(value: T): T

    fun isAllowedInput(input: String): Boolean {
        // Empty text is accepted so the field can be cleared; any other text must parse.
        return input.isEmpty() || parseOrNull(input) != null
    }

    fun parseOrNull(input: String): T?
}
