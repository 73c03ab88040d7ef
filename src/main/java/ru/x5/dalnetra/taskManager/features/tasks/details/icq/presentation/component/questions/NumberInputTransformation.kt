/*
 * Holds one shared DecimalInputTransformation instance and a buffer helper that cleans user edits.
 * The helper cleans the edited span first and then the whole text.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions

import androidx.compose.foundation.text.input.TextFieldBuffer

internal val DECIMAL_INPUT_TRANSFORMATION = DecimalInputTransformation()

/**
 * Фильтрует только изменённый участок буфера, затем нормализует всю строку.
 * Если строка уже проходит [filterWhole] без изменений, буфер не трогается.
 */
internal fun TextFieldBuffer.filterEditedRange(
    filterWhole: (String) -> String,
    filterInserted: (String, String, String) -> String = { _, inserted, _ -> filterWhole(inserted) },
) {
    val current = this.toString()
    if (filterWhole(current) == current) return
    // With no recorded changes, the whole buffer is treated as the edited span.
    var editStart = 0
    var editEnd = length
    val changeCount = changes.changeCount
    if (changeCount > 0) {
        // The bounds start inverted so that the loop narrows them to the union of all changed
        // ranges. For example, ranges 2..4 and 7..9 give 2..9, which includes untouched text
        // between them.
        editStart = length
        editEnd = 0
        repeat(changeCount) { i ->
            val range = changes.getRange(i)
            if (range.min < editStart) editStart = range.min
            if (range.max > editEnd) editEnd = range.max
        }
    }
    val editedRun = current.substring(editStart, editEnd)
    val prefix = current.substring(0, editStart)
    val postfix = current.substring(editEnd)
    // Prefix and postfix are passed for context. The default filter ignores them.
    val cleanChange = filterInserted(prefix, editedRun, postfix)
    if (cleanChange != editedRun)
        this.replace(editStart, editEnd, cleanChange)
    val result = this.toString()
    // Joining the cleaned span with its surroundings can still break the rule for the whole
    // string, so the full text is filtered again.
    filterWhole(result).let {
        if (it != result)
            this.replace(0, length, it)
    }
}
