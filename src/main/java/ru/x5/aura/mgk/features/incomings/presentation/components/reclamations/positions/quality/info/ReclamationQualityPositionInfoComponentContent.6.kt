package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_defect_count
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_defect_count_error
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.extensions.keyboardType
import ru.x5.aura.mgk.common.presentation.extensions.name
import ru.x5.aura.mgk.common.presentation.extensions.quantityInputTransformation
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldColors
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState

@Composable
private fun DefectCountField(
    state: ReclamationQualityPositionInfoComponent.State,
    focusManager: FocusManager,
    defectCountTextFieldState: HaloTextFieldState,
    keyboardBottomPadding: Int,
    onIntent: (ReclamationQualityPositionInfoComponent.Intent) -> Unit,
) {
    // Keyboard type, input transformation and trailing unit text all follow the position's
    // uomCode.
    HaloTextField(
        text = state.defectCountText,
        onValueChange = remember(onIntent) {
            { onIntent(ReclamationQualityPositionInfoComponent.Intent.DefectCountChanged(it)) }
        },
        state = defectCountTextFieldState,
        label = state.defectCountText.labelIfNotEmpty(
            Res.string.reclamation_quality_position_defect_count,
        ),
        supportingText = {
            if (state.defectCountError) {
                Text(
                    stringResource(
                        Res.string.reclamation_quality_position_defect_count_error
                    )
                )
            }
        },
        placeholder = {
            Text(stringResource(Res.string.reclamation_quality_position_defect_count))
        },
        trailingIcon = {
            Text(state.position.uomCode.name)
        },
        inputTransformation = state.position.uomCode.quantityInputTransformation(MAX_DEFECT_COUNT),
        modifier = Modifier
            .fillMaxWidth()
            .bringIntoViewOnFocus(keyboardBottomPadding),
        keyboardOptions = KeyboardOptions(keyboardType = state.position.uomCode.keyboardType),
        onKeyboardAction = remember(focusManager) { KeyboardActionHandler { focusManager.clearFocus() } },
    )
}

/**
 * Whitespace-only text also counts as blank. The label appears only once there is text, while the
 * placeholder shows the same string when the field is empty.
 */
private fun String.labelIfNotEmpty(resource: StringResource): @Composable (() -> Unit)? =
    if (isBlank()) null else {
        { Text(text = stringResource(resource)) }
    }

// Scrolls the field into view when it gains focus and again when the keyboard padding changes while focused.
@Composable
private fun Modifier.bringIntoViewOnFocus(keyboardBottomPadding: Int): Modifier {
    val coroutineScope = rememberCoroutineScope()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Kept as state so the effect restarts when it changes. It starts false, so nothing scrolls
    // before the first focus event.
    var isFocused by remember { mutableStateOf(false) }
    // Keyed on the keyboard padding as well as focus, so a focused field scrolls again when the
    // keyboard grows or shrinks. A restart cancels any scroll still running.
    LaunchedEffect(isFocused, keyboardBottomPadding) {
        if (isFocused) bringIntoViewRequester.bringIntoView()
    }
    return bringIntoViewRequester(bringIntoViewRequester).onFocusChanged { focusState ->
        isFocused = focusState.isFocused
        // Scrolls straight from the focus callback. The effect above handles padding changes while
        // focus stays.
        if (isFocused) coroutineScope.launch {
            bringIntoViewRequester.bringIntoView()
        }
    }
}

@Composable
private fun readOnlyTextFieldColors(): HaloTextFieldColors =
    HaloTextFieldDefaults.colors(
        container = HaloTextFieldDefaults.colors().container,
        containerBorder = HaloTextFieldDefaults.colors().containerBorder,
    )

/**
 * Upper bound for the unit's input transformation. It is a Double, so three fractional digits fit.
 */
private const val MAX_DEFECT_COUNT = 999_999.999
