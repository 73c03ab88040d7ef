package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.protectedInputDate
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldColors
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Members used here and declared elsewhere in the file:
// private fun HintWrapper(hint: StringResource, showHint: Boolean, content: @Composable () -> Unit)
// private fun textViewColors(): HaloTextFieldColors

@Composable
private fun SingleDateItem(
    scrollState: ScrollState,
    hint: StringResource,
    date: HaloDateTextFieldState,
    onDateChange: (HaloDateTextFieldState) -> Unit = {},
) {
    // Null until the first layout pass, so a focus change before then scrolls nowhere.
    val textFieldPositionInColumn: MutableState<LayoutCoordinates?> =
        remember { mutableStateOf(null) }
    val isFocusedState: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Reading the value here keys the effect to focus, so each focus change restarts it and
    // cancels any scroll still animating.
    val isFocused = isFocusedState.value
    // Scrolls the column to the field's vertical offset once it gains focus
    LaunchedEffect(isFocused) {
        // The effect also runs when focus is lost; this check limits scrolling to focus gain.
        if (isFocusedState.value) {
            textFieldPositionInColumn.value?.let {
                // The y offset is in pixels and is truncated by toInt.
                scrollState.animateScrollTo(
                    it.positionInParent().y.toInt()
                )
            }
        }
    }

    // The hint is shown only for a non-empty date, because an empty field already shows the same
    // text as its placeholder.
    HintWrapper(
        hint = hint,
        showHint = date !is HaloDateTextFieldState.Empty
    ) {
        HaloDateTextField(
            state = date,
            onChange = onDateChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .onGloballyPositioned { textFieldPositionInColumn.value = it }
                .onFocusChanged { isFocusedState.value = it.isFocused },
            autoFormat = true,
            placeholder = { Text(stringResource(hint)) },
            inputTransform = InputTransformation.protectedInputDate(),
            colors = textViewColors()
        )
    }
}
