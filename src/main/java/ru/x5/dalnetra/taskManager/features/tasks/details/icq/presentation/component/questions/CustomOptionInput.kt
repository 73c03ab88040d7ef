/*
 * Renders a multi-line free-text answer field capped at CUSTOM_INPUT_MAX_LENGTH characters, with a
 * hint showing the current length against the cap. The cap is applied in two places: the shared
 * input transformation limits editing inside the field, and each change handed to onValueChange
 * first goes through clampToMaxLength with the same limit.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions

import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_custom_input_counter
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_custom_input_placeholder

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState

/** Максимальная длина пользовательского варианта ответа. */
const val CUSTOM_INPUT_MAX_LENGTH = 100

/**
 * Created once at top level, so every composition passes the same transformation instance to the
 * field.
 */
internal val CUSTOM_INPUT_INPUT_TRANSFORMATION =
    TruncateToMaxLength(maxLength = CUSTOM_INPUT_MAX_LENGTH)

/**
 * Многострочное поле пользовательского варианта ответа: счётчик `n/100` в зоне поддержки и
 * ограничение длины через [TruncateToMaxLength].
 */
@Composable
internal fun CustomOptionInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // When enabled is false the field switches to NON_MODIFIABLE. The counter reads value.length,
    // so a 37-character value formats the counter string with 37 and 100.
    HaloTextField(
        value = value,
        onValueChange = { onValueChange(it.clampToMaxLength(CUSTOM_INPUT_MAX_LENGTH)) },
        modifier = modifier,
        state = if (enabled) HaloTextFieldState.DEFAULT else HaloTextFieldState.NON_MODIFIABLE,
        lineLimits = TextFieldLineLimits.MultiLine(),
        inputTransformation = CUSTOM_INPUT_INPUT_TRANSFORMATION,
        hint = {
            Text(
                stringResource(
                    Res.string.icq_custom_input_counter,
                    value.length,
                    CUSTOM_INPUT_MAX_LENGTH,
                ),
            )
        },
        placeholder = { Text(stringResource(Res.string.icq_custom_input_placeholder)) },
    )
}
