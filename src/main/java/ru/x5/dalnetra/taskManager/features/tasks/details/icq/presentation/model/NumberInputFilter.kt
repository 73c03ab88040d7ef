package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

/** Whole-text filter of an integer answer: digits only. */
fun filterIntegerInput(text: String): String = text.filter { it.isDigit() }

/**
 * Whole-text filter of a decimal answer: digits and the first separator (a comma becomes a dot),
 * at most [maxFractionDigits] digits after it.
 */
fun filterDecimalInput(text: String, maxFractionDigits: Int = 2): String {
    val unified = text.replace(',', '.').filter { it.isDigit() || it == '.' }
    val dot = unified.indexOf('.')
    if (dot < 0) return unified
    return unified.substring(0, dot + 1) + unified.substring(dot + 1).filter { it.isDigit() }.take(maxFractionDigits)
}

/** The typed text filtered as this question's number kind. */
fun UiQuestionBody.Number.filterInput(text: String): String =
    if (isDecimal) filterDecimalInput(text) else filterIntegerInput(text)
