package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.composables

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Валидатор для вводимых данных в [TextField], который ограничивает ввод чисел
 * с использованием точки в качестве разделителя.
 *
 * @property intSymbolsCount - Длина целой части числа.
 *                             По умолчанию: 3
 * @property decimalSymbolsCount - Длина дробной части числа.
 *                                 По умолчанию: 3
 * @property max - Максимальное число, которое возможно ввести.
 *                 По умолчанию: безлимитно
 * @property withNegative - Можно ли вводить отрицательное значение
 */
class FloatInputValidator(
    private val intSymbolsCount: Int = 3,
    private val decimalSymbolsCount: Int = 3,
    private val max: Float? = null,
    private val withNegative: Boolean = true
) {
    private val decimalSeparator = '.'

    /**
     * Правила валидации ввода в TextField.
     *
     * @param newValue Пользовательский ввод.
     * @param oldValue Старое значение TextField.
     * @return Новое значение TextField.
     */
    fun validate(
        newValue: TextFieldValue,
        oldValue: TextFieldValue
    ): TextFieldValue {
        val newText = newValue.text.replace(',', decimalSeparator) // Заменяем на точку, если введена запятая

        // Пропускаем пустой ввод
        if (newText.isEmpty()) return newValue.copy(text = "")

        // With 3/2 and no negative this is ^\d{0,3}(\.\d{0,2})?$, so partial input such as "",
        // "12." or ".5" passes.
        val pattern = "${if (withNegative) "^-?" else "^"}\\d{0,$intSymbolsCount}(\\${decimalSeparator}\\d{0,$decimalSymbolsCount})?$"

        // Проверяем на корректность ввода по RegEx
        if (!newText.matches(pattern.toRegex())) return oldValue

        // Проверка на максимальное значение
        val newValueFloat = newText.toFloatOrNull()
        // Text that does not parse, such as "." or "-", skips the max check and is kept.
        if (max != null && newValueFloat != null && newValueFloat > max) return oldValue

        // Обработка ведущих нулей
        var finalFullText = newText
        // For example, "007.5" becomes "7.5", "00" becomes "0", "00.5" becomes "0.5" and ".21"
        // becomes "0.21". The length guard keeps a lone "0".
        when {
            // Преобразуем ".21" в "0.21"
            newText.startsWith(decimalSeparator) -> finalFullText = "0$newText"

            // Убираем лишние ведущие нули, если ввод не начинается с "0."
            newText.length > 1 && newText.startsWith("0") && !newText.startsWith("${0}$decimalSeparator") -> {
                val trimmedText = newText.dropWhile { it == '0' } // Удаляем все ведущие нули
                finalFullText = when {
                    trimmedText.isEmpty() -> "0" // Если остался только 0
                    trimmedText.startsWith(decimalSeparator) -> "0$trimmedText" // Если ввод ".xxx", добавляем 0 перед ним
                    else -> trimmedText
                }
            }
        }

        // Rewriting the text invalidates the old selection offsets, so the cursor moves to the
        // end. Otherwise the caller's selection is kept.
        return if (finalFullText != newText) {
            // Если преобразование произошло, обновляем само поле ввода
            TextFieldValue(text = finalFullText, selection = TextRange(finalFullText.length))
        } else {
            newValue.copy(text = finalFullText)
        }
    }
}
