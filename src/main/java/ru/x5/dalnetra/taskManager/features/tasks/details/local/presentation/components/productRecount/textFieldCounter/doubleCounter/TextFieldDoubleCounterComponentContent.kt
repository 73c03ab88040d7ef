/*
 * Draws the Double counter by handing its current UI state and its postIntent to the shared
 * TextFieldCounterContent inside MviComponentContent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.textFieldCounter.doubleCounter

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.floatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.textFieldCounter.TextFieldCounterContent

/**
 * The default transformation gets bounds 0.0 and Double.MAX_VALUE and at most 3 fraction digits,
 * the same precision as a roundFactor of 1000.0, and the default keyboard is decimal with Done as
 * its action; callers can replace each default, as well as the container color.
 */
@Composable
fun TextFieldDoubleCounterComponent.Content(
    modifier: Modifier = Modifier,
    inputTransformation: InputTransformation = InputTransformation.Companion.floatingNumber(
        0.0,
        Double.MAX_VALUE,
        maxFractionDigits = 3
    ),
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Decimal,
        imeAction = ImeAction.Done
    ),
    containerColor: Color = HaloTheme.colors.surfaceContainerLow
) = MviComponentContent {
    // Text edits and button presses come back through postIntent, which the component passes
    // straight on to its delegate.
    TextFieldCounterContent(
        state = uiState.value,
        modifier = modifier,
        containerColor = containerColor,
        intentDispatcher = ::postIntent,
        inputTransformation = inputTransformation,
        keyboardOptions = keyboardOptions
    )
}
