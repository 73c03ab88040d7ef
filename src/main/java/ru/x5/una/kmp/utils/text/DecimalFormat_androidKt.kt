package ru.x5.una.kmp.utils.text

/**
 * Возвращает форматировщик чисел с паттерном [pattern].
 *
 * [groupingSeparator] разделитель разрядов, если null - используется значение из локали.
 */
fun decimalFormat(pattern: String, groupingSeparator: Char? = null): DecimalFormat =
    AndroidDecimalFormat(pattern, groupingSeparator)
