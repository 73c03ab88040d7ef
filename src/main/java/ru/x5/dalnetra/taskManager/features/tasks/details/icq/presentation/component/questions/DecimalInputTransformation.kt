package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.filterDecimalInput

/**
 * Фильтрация ввода дробного числа: пропускает только цифры и одну точку;
 * запятая автоматически заменяется на точку. Не больше [maxFractionDigits]
 * знаков после разделителя — лишние дробные знаки вставки обрезаются.
 *
 * Правило для вставляемого участка вынесено в чистую [filterInserted];
 * [transformInput] применяет его к реальному TextFieldBuffer Compose.
 */
data class DecimalInputTransformation(private val maxFractionDigits: Int = 2) : InputTransformation {

    override fun TextFieldBuffer.transformInput() {
        // Both the whole-text filter and the insertion filter get the same maxFractionDigits
        // limit.
        filterEditedRange({ filterDecimalInput(it, maxFractionDigits) }, ::filterInserted)
    }

    /**
     * Приводит [inserted] к допустимому виду вставки с учётом текста до
     * ([prefix]) и после ([suffix]) редактируемого участка.
     */
    internal fun filterInserted(prefix: String, inserted: String, suffix: String): String {
        // A dot before or after the edited range means the insertion may add no separator at all.
        val hasDotElsewhere = prefix.contains('.') || suffix.contains('.')
        // Commas become dots before filtering, so they are kept as separators and not dropped as
        // non-digits.
        val unified = inserted.replace(',', '.')
        val digitsOnly = unified.filter { it.isDigit() || it == '.' }
        val result = if (hasDotElsewhere) {
            // уже есть разделитель до/после вставки — вставка вообще не может
            // добавить второй
            digitsOnly.filter { it.isDigit() }
        } else {
            // разделителя нет — берём первый
            keepFirstSeparator(digitsOnly)
        }

        // проверяем целый кандидат — запрещаем только если дробных знаков
        // стало бы БОЛЬШЕ лимита
        val candidate = prefix + result + suffix
        val dotIndex = candidate.indexOf('.')
        if (dotIndex < 0) return result
        // Example, limit 2: prefix "1.2", insertion "345", empty suffix gives candidate "1.2345",
        // 4 fraction digits, excess 2.
        val fraction = candidate.substring(dotIndex + 1).count { it.isDigit() }
        val excess = fraction - maxFractionDigits
        if (excess <= 0) return result

        // кандидат превысит лимит дробной части — обрезаем только ВСТАВЛЯЕМУЮ
        // часть результата. Если excess больше числа дробных знаков во
        // вставляемой части, оставляем вставку лишь до начала её дробной части.
        val insertedFractionStart = (dotIndex + 1 - prefix.length).coerceIn(0, result.length)
        val insertedFractionLength = result.length - insertedFractionStart
        return if (excess <= insertedFractionLength) {
            // Cuts from the end, where only fraction digits sit. Example: "345" becomes "3",
            // giving "1.23".
            result.substring(0, result.length - excess)
        } else {
            // Example: prefix "1.", insertion "5", suffix "678" gives excess 2 but only 1 inserted
            // fraction digit, so nothing is inserted.
            result.substring(0, insertedFractionStart)
        }
    }

    /** Оставляет только первый встреченный разделитель, отбрасывает остальные. */
    private fun keepFirstSeparator(value: String): String {
        val separatorIndex = value.indexOf('.')
        if (separatorIndex < 0) return value
        // Example: "1.2.3" becomes "1.23".
        val head = value.substring(0, separatorIndex + 1)
        val tail = value.substring(separatorIndex + 1).filter { it != '.' }
        return head + tail
    }
}
