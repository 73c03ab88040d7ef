/*
 * Renders a TextFieldIntCounterComponent through the shared counter text field, with whole-number
 * defaults for input handling and keyboard.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.textFieldCounter.intCounter

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.textFieldCounter.TextFieldCounterContent

/**
 * By default typed input goes through nonFloatingNumber with bounds 0 and 1_000_000_000, and a
 * number keyboard shows a Done action; callers can replace either, and the container color, per
 * use.
 */
@Composable
fun TextFieldIntCounterComponent.Content(
    modifier: Modifier = Modifier,
    inputTransformation: InputTransformation = InputTransformation.nonFloatingNumber(
        0L,
        1_000_000_000L,
    ),
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done,
    ),
    containerColor: Color = HaloTheme.colors.surfaceContainerLow,
) {
    // The current uiState value is read when this composes, and postIntent is passed as a function
    // reference so the text field's events return to the component as intents.
    MviComponentContent {
        TextFieldCounterContent(
            uiState.value,
            modifier,
            containerColor,
            inputTransformation,
            keyboardOptions,
            ::postIntent,
        )
    }
}
