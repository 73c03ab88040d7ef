package ru.x5.una.kmp.utils.text

/**
 * Возвращает форматировщик чисел, который используется для сумм.
 */
fun priceFormatter(): DecimalFormat = decimalFormat("#,##0.00", ' ')

/**
 * Возвращает форматировщик чисел, который используется для штук/упаковок.
 */
fun quantityFormatter(): DecimalFormat = decimalFormat("#,###", ' ')

/**
 * Возвращает форматировщик чисел, который используется для веса.
 */
fun weightFormatter(): DecimalFormat = decimalFormat("#,##0.###", ' ')
