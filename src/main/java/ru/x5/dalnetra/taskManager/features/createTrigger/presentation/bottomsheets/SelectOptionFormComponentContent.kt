/*
 * Shows a modal bottom sheet where the user picks one option, can open a custom-text field for the
 * selected option, and applies the choice. Content reads the component's current state and turns
 * each user action into an intent posted back to the component, so the sheet keeps no selection
 * state of its own. SelectOptionFormBottomSheet puts a title, the option rows, the custom-text
 * field and the apply button into one lazy list. OtherTaskType shows a text field that cannot be
 * edited and turns gaining focus into a click callback.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.bottomsheets

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.bottomsheets.SelectOptionFormComponent.Intent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.bottomsheets.SelectOptionFormComponent.State
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.NameOptionTrigger

/**
 * Used here only for the counter text in the hint; the field in this file does not cut its text to
 * this length.
 */
private const val COMMENT_MAX_LENGTH = 300

@Composable
fun SelectOptionFormComponent.Content(
    modifier: Modifier = Modifier
) {
    BaseScreenComponentContent(component = this@Content) {

        // The state value is read once at this point and the same value is passed down to the
        // sheet.
        val state = uiState.value

        // Each callback maps to exactly one intent: a row tap sends SelectedValue, closing the
        // sheet sends Dismissed, the button sends Apply, and tapping the custom field sends
        // InputCustomTypeTask with the selected option.
        SelectOptionFormBottomSheet(
            state = state,
            modifier = modifier,
            onClickOption = {
                postIntent(
                    Intent.SelectedValue(
                        selectedItem = it
                    )
                )
            },
            onDismiss = {
                postIntent(
                    Intent.Dismissed
                )
            },
            onApply = {
                postIntent(Intent.Apply)
            },
            onCustomTaskType = {
                postIntent(Intent.InputCustomTypeTask(it))
            }
        )
    }
}

@Composable
fun SelectOptionFormBottomSheet(
    state: State,
    modifier: Modifier = Modifier,
    onClickOption: (NameOptionTrigger) -> Unit,
    onDismiss: () -> Unit,
    onApply: () -> Unit,
    onCustomTaskType: (NameOptionTrigger) -> Unit = {}
) {

    // skipPartiallyExpanded = true makes the sheet open fully expanded, with no half-height stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    HaloModalBottomSheet(
        sheetState = bottomSheetState,
        withNavBarPadding = true,
        onDismiss = onDismiss,
        modifier = modifier
    ) {

        val modifierList = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8
            )

        LazyColumn(
            modifier = modifierList
        ) {
            // LazyColumn keys must be unique, so the title text must not match any option name or
            // the fixed keys "otherTaskType" and "button".
            item(
                key = state.typeOption
            ) {
                Text(
                    text = state.typeOption,
                    modifier = Modifier.padding(
                        bottom = HaloTheme.spacings.m10
                    ),
                    style = HaloTheme.typography.titleLarge
                )
            }

            // Option names are used as keys, so two options with the same name in state.options
            // would break the list.
            items(
                state.options,
                key = {
                    it.name
                }
            ) {
                SelectOptionItem(
                    option = it,
                    onClickOption = onClickOption,
                    state = state
                )
            }

            item(
                key = "otherTaskType"
            ) {
                // The field appears only when an option is selected and its value is non-null. If
                // nothing is selected, this item shows only the spacer. The callback receives the
                // whole selected option, not the text.
                state.selectedValue?.let { value ->
                    if (value.value != null)
                        OtherTaskType(
                            modifier = Modifier.padding(
                                top = HaloTheme.spacings.m2
                            ),
                            text = value.value,
                            onClick = { onCustomTaskType(value) },
                            isError = state.customTypeIsError
                        )
                }

                // The spacer sits outside the let block, so the gap before the button stays even
                // when the field is hidden.
                Spacer(
                    modifier = Modifier.height(
                        HaloTheme.spacings.m6
                    )
                )
            }

            item(
                key = "button"
            ) {
                // The button does not check whether anything is selected before sending Apply.
                HaloPrimaryLargeButton(
                    onClick = onApply,
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .fillMaxWidth()
                        .padding(
                            top = HaloTheme.spacings.m6
                        )
                ) {
                    Text(text = "Применить")
                }
            }
        }
    }
}

@Composable
private fun OtherTaskType(
    modifier: Modifier = Modifier,
    text: String? = null,
    onClick: () -> Unit = {},
    isError: Boolean = false
) {
    val localFocus = LocalFocusManager.current
    var isFocused by remember {
        mutableStateOf(false)
    }

    // Focusing the read-only field acts as a click: focus is dropped and onClick runs.
    LaunchedEffect(isFocused) {
        if (isFocused) {
            // Clearing focus sets isFocused back to false through onFocusEvent, so the next tap
            // changes the key again and fires onClick again. Without it, the field would stay
            // focused and later taps would do nothing.
            localFocus.clearFocus()

            onClick()
        }
    }

    HaloTextField(
        text = text ?: "",
        onTextChange = {

        },
        modifier = modifier
            .fillMaxWidth()
            .onFocusEvent {
                isFocused = it.isFocused
            },
        state = if (isError) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT,
        hint = {
            Text("${text?.length ?: 0} / $COMMENT_MAX_LENGTH")
        },
        trailingIcon = {
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = null
            )
        },
        lineLimits = TextFieldLineLimits.MultiLine(minHeightInLines = 2)
    )
}
