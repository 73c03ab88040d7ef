package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState

/**
 * Общая обёртка над [HaloTextField] для многострочных/обычных текстовых полей
 * ввода анкеты: маппит [enabled]/[isError] в [HaloTextFieldState] и разводит
 * "single-line" (короткий ввод без переноса строк) против многострочного режима
 * ([TextFieldLineLimits.SingleLine] vs [TextFieldLineLimits.MultiLine]).
 *
 * - [enabled] = false → NON_MODIFIABLE;
 * - [isError] → ERROR;
 * - иначе DEFAULT.
 *
 * [inputTransformation] передаётся в поле одинаково для многострочного и
 * однострочного режима (см. IntegerInputTransformation / DecimalInputTransformation).
 */
@Composable
fun HaloMultilineInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    placeholder: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    inputTransformation: InputTransformation? = null,
    hint: (@Composable () -> Unit)? = null,
) {
    // Order matters: a disabled field shows NON_MODIFIABLE even when isError is true.
    val fieldState = when {
        !enabled -> HaloTextFieldState.NON_MODIFIABLE
        isError -> HaloTextFieldState.ERROR
        else -> HaloTextFieldState.DEFAULT
    }
    // With singleLine, minLines and maxLines are ignored. A null placeholder passes no placeholder
    // slot.
    HaloTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        state = fieldState,
        placeholder = placeholder?.let { { Text(it) } },
        hint = hint,
        lineLimits = multilineInputLineLimits(singleLine, minLines, maxLines),
        inputTransformation = inputTransformation,
        keyboardOptions = keyboardOptions,
    )
}

/**
 * Чистая маппинг-функция параметра `singleLine` на [TextFieldLineLimits] —
 * вынесена из тела composable [HaloMultilineInput].
 */
fun multilineInputLineLimits(
    singleLine: Boolean,
    minLines: Int,
    maxLines: Int,
): TextFieldLineLimits = if (singleLine) TextFieldLineLimits.SingleLine else TextFieldLineLimits.MultiLine(minLines, maxLines)
