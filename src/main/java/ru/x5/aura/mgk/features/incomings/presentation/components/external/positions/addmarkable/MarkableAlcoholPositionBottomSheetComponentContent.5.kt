package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.external_incoming_position_add_non_excise_actual_quantity_layout_hint
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.extensions.getName
import ru.x5.aura.mgk.common.presentation.extensions.keyboardType
import ru.x5.aura.mgk.common.presentation.extensions.quantityInputTransformation
import ru.x5.aura.mgk.common.presentation.extensions.rememberUomCodeFormatter
import ru.x5.aura.mgk.common.presentation.extensions.removeSpace
import ru.x5.aura.mgk.common.presentation.extensions.replaceCommaToPoint
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState

@Composable
private fun ActualQuantitySection(
    state: MarkableAlcoholPositionBottomSheetComponent.State,
    onActualQuantityChange: (Double?) -> Unit,
) {
    EditableSection(
        state = state,
        hint = Res.string.external_incoming_position_add_non_excise_actual_quantity_layout_hint,
        onValueChange = onActualQuantityChange,
        getValue = { state.selectedActualQuantity },
    )
}

/** Editable quantity field formatted for the position's unit of measure. */
@Composable
private fun EditableSection(
    state: MarkableAlcoholPositionBottomSheetComponent.State,
    hint: StringResource,
    onValueChange: (Double?) -> Unit,
    getValue: (MarkableAlcoholPositionBottomSheetComponent.State) -> Double?,
) {
    val focusManager: FocusManager = LocalFocusManager.current
    val formatter = state.position.uomCode.rememberUomCodeFormatter()
    // With no keys, the text is seeded from the state only on first composition, so later state
    // updates never overwrite what the user has typed. The seed goes through the same
    // comma-to-point and space removal as edits, so the shown text parses back to the same value.
    var quantityText: String by remember {
        mutableStateOf(
          getValue(state)
            ?.let { formatter.format(it).replaceCommaToPoint().removeSpace() }
            .orEmpty(),
        )
    }

    // Every edit reports a parsed quantity; empty or unparsable text reports null instead of
    // keeping the last number. The unit's input transformation caps input at 999999.999, and the
    // field is disabled while loading.
    HaloTextField(
      text = quantityText,
      onTextChange = { newText ->
          quantityText = newText
          onValueChange(newText.replaceCommaToPoint().removeSpace().toDoubleOrNull())
      },
      modifier = Modifier.fillMaxWidth(),
      state = if (state.isLoading) HaloTextFieldState.DISABLED else HaloTextFieldState.DEFAULT,
      label = { Text(text = stringResource(hint)) },
      iconTrailing = { Text(text = state.position.uomCode.getName()) },
      inputTransformation = state.position.uomCode.quantityInputTransformation(999999.999),
      keyboardOptions = KeyboardOptions(
          keyboardType = state.position.uomCode.keyboardType,
          imeAction = ImeAction.Done,
      ),
      keyboardActionHandler = KeyboardActionHandler {
          // Done only clears focus, since each edit has already reported its value.
          focusManager.clearFocus()
      },
    )
}
