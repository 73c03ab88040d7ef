package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.components

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Returns null for empty or unparsable text.
 */
internal fun parseFormattedValue(text: String, unit: ProductUnit): Float? {
    if (text.isEmpty()) return null

    // Убираем все пробелы
    val cleanedText = text.replace(" ", "")

    // Допустимые ограниченные строки, не дающие валидный числовой результат.
    // Возвращаем 0f.
    val invalidCases = setOf("-", ".", "-.")
    // Partial entries such as "-" yield 0f rather than null.
    if (cleanedText in invalidCases) {
        return 0f
    }

    // Заменяем запятую на точку для дробных чисел
    val textWithDot = cleanedText.replace(",", ".")

    // Удаляем все символы, кроме цифр, точки и минуса
    val textToParse = textWithDot.replace(Regex("[^\\d.-]"), "")

    // Преобразуем в число
    val result = textToParse.toFloatOrNull()

    // Для ST проверяем верхнюю границу только если число валидно
    if (result != null && unit == ProductUnit.ST && result > 999f) {
        // For ST, input like "1 500" parses to 1500 and is capped to 999; other units and negative
        // values are not capped.
        return 999f
    }

    return result
}
