/*
 * Restricts edits in integer fields by handing each edit of the text field buffer to
 * filterEditedRange with the filterIntegerInput rule.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.filterIntegerInput

/**
 * Фильтрация ввода целого числа: редактируемый участок пропускается через
 * [filterIntegerInput].
 */
object IntegerInputTransformation : InputTransformation {
    override fun TextFieldBuffer.transformInput() {
        // Only the whole-text rule is passed here, while DecimalInputTransformation also supplies
        // its own filter for the inserted segment.
        filterEditedRange(::filterIntegerInput)
    }
}
