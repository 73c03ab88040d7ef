/*
 * Shows a modal sheet where the user edits a comment for a trigger option and confirms it with the
 * keyboard's Done action. The Content extension reads the component's UI state and turns user
 * actions into intents: closing the sheet posts Dismissed, and Done posts Apply with a
 * NameOptionTrigger. CommentContent keeps the typed text in local Compose state and returns it
 * only through onApply, so the component learns the text only on Done.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.bottomsheets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.NameOptionTrigger

/**
 * Shared by the input cap and the counter hint, so both show the same limit.
 */
private const val COMMENT_MAX_LENGTH = 300

@Composable
fun CommentBottomSheetComponent.Content(modifier: Modifier = Modifier) {
    BaseComponentContent(component = this) {
        val state = uiState.value

        // Keyed on the component so the lambda keeps its identity across recompositions and does
        // not force CommentContent to recompose.
        val onDismiss = remember(this@Content) {
            { this@Content.postIntent(CommentBottomSheetComponent.Intent.Dismissed) }
        }
        val onApply = remember(this@Content) {
            { nameOptionTrigger: NameOptionTrigger ->
                this@Content.postIntent(CommentBottomSheetComponent.Intent.Apply(nameOptionTrigger))
            }
        }

        CommentContent(
            state = state,
            modifier = modifier,
            onDismiss = onDismiss,
            onApply = onApply,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommentContent(
    state: CommentBottomSheetComponent.State,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onApply: (NameOptionTrigger) -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open fully, with the text field
    // visible at once.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    HaloModalBottomSheet(
        sheetState = bottomSheetState,
        withNavBarPadding = true,
        onDismiss = onDismiss,
        modifier = modifier,
    ) {
        // Seeded once from the option's stored value and not keyed on state, so a later state
        // change does not overwrite text the user is typing.
        var comment: String? by remember { mutableStateOf(state.optionValue.value) }
        val focusManager: FocusManager = LocalFocusManager.current
        // Starts true, so the effect below runs once when the sheet content enters composition.
        var isFocusCleared: Boolean by remember { mutableStateOf(true) }

        // Drops focus when the sheet is first shown
        LaunchedEffect(isFocusCleared) {
            if (isFocusCleared) {
                focusManager.clearFocus()
            }
        }

        LazyColumn(
            modifier = Modifier.padding(
                start = HaloTheme.spacings.m16,
                end = HaloTheme.spacings.m16,
            ),
        ) {
            item(key = state.optionValue.name) {
                Text(
                    text = state.optionValue.title,
                    modifier = Modifier,
                    style = HaloTheme.typography.titleLarge,
                )
            }
            item(key = "placeholder") {
            }
            item(key = "text") {
                // The comment is not a key here: the lambda reads the delegated state when Done is
                // pressed, so it still sends the latest text.
                val onDone: KeyboardActionHandler = remember(onApply, state, focusManager) {
                    KeyboardActionHandler {
                        // Name and title come from the current option, and only the comment is
                        // user input. If the field was never edited, this sends the initial stored
                        // value.
                        onApply(NameOptionTrigger(state.optionValue.name, state.optionValue.title, comment))
                        focusManager.clearFocus()
                    }
                }

                // The hint counts the local comment, for example "42 / 300", and shows 0 when it
                // is null. The maxLength transformation blocks input past 300 characters, so the
                // counter cannot exceed the limit.
                HaloTextField(
                    modifier = Modifier.fillMaxWidth(),
                    state = HaloTextFieldState.DEFAULT,
                    text = state.optionValue.value ?: "",
                    onTextChange = {
                        comment = it
                    },
                    hint = {
                        Text(text = "${comment?.length ?: 0} / $COMMENT_MAX_LENGTH")
                    },
                    placeholder = {
                        Text(text = state.placeholder ?: "")
                    },
                    lineLimits = TextFieldLineLimits.MultiLine(minHeightInLines = 2),
                    inputTransformation = InputTransformation.maxLength(COMMENT_MAX_LENGTH),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                    onKeyboardActionButtonClick = onDone,
                )
            }
        }
    }
}
