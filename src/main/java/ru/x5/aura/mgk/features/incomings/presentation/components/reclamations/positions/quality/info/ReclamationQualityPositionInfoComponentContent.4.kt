package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_comment
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_commentary_hint

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info.ReclamationQualityPositionInfoComponent.Intent
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState

// Commentary field of the goods form: four-line text field, clears focus on the keyboard action.
@Composable
private fun commentaryField(
    state: ReclamationQualityPositionInfoComponent.State,
    onIntent: (Intent) -> Unit,
    keyboardBottomPadding: Int,
    textFieldState: HaloTextFieldState,
    focusManager: FocusManager,
) {
    val commentary = state.commentary
    // Remembered per onIntent so the field gets the same callback on each recomposition; a new
    // lambda is made only when onIntent changes.
    val commentaryChanged = remember<(String) -> Unit>(onIntent) { { onIntent(Intent.CommentaryChanged(it)) } }
    // Min and max are both four lines, so the field keeps a fixed four-line height whatever the
    // text length. The keyboard action handler is remembered per focusManager and only clears
    // focus.
    HaloTextField(
        value = commentary,
        onValueChange = commentaryChanged,
        state = textFieldState,
        modifier = Modifier.fillMaxWidth().bringIntoViewOnFocus(keyboardBottomPadding = keyboardBottomPadding),
        label = labelIfNotEmpty(state.commentary, Res.string.reclamation_quality_position_comment),
        placeholder = { Text(stringResource(Res.string.reclamation_quality_position_commentary_hint)) },
        lineLimits = TextFieldLineLimits.MultiLine(minHeightInLines = 4, maxHeightInLines = 4),
        onKeyboardAction = remember(focusManager) { KeyboardActionHandler { focusManager.clearFocus() } }
    )
}

// Manufacturer name field of the goods form: label and placeholder come from the given resource.
@Composable
private fun manufacturerNameField(
    state: ReclamationQualityPositionInfoComponent.State,
    onIntent: (Intent) -> Unit,
    keyboardBottomPadding: Int,
    textFieldState: HaloTextFieldState,
    manufacturerNameResource: StringResource,
    focusManager: FocusManager,
) {
    val manufacturerName = state.manufacturerName
    // Keyed on onIntent like the commentary callback, so the same lambda is kept across
    // recompositions.
    val manufacturerNameChanged = remember<(String) -> Unit>(onIntent) { { onIntent(Intent.ManufacturerNameChanged(it)) } }
    // One resource serves as both label and placeholder. No lineLimits are passed, unlike the
    // commentary field, so HaloTextField's own default applies.
    HaloTextField(
        value = manufacturerName,
        onValueChange = manufacturerNameChanged,
        state = textFieldState,
        modifier = Modifier.fillMaxWidth().bringIntoViewOnFocus(keyboardBottomPadding = keyboardBottomPadding),
        label = labelIfNotEmpty(state.manufacturerName, manufacturerNameResource),
        placeholder = { Text(stringResource(manufacturerNameResource)) },
        onKeyboardAction = remember(focusManager) { KeyboardActionHandler { focusManager.clearFocus() } }
    )
}
