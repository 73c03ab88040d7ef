package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun EditableItem(
    hint: StringResource,
    text: String,
    onTextChange: (String) -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    // Remembered so the modifier and the focus callback keep sharing one requester across
    // recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // The hint label shows above the field only once text is entered; while the field is empty,
    // the placeholder shows the same hint instead, so it never appears twice.
    HintWrapper(hint, text.isNotEmpty()) {
        HaloTextField(
            text = text,
            onTextChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .bringIntoViewRequester(bringIntoViewRequester)
                .onFocusChanged { focusState ->
                    // Scroll the field into view once it gains focus
                    if (focusState.isFocused) {
                        // bringIntoView is a suspend call, so it runs in the composition's scope,
                        // which is cancelled when this item leaves the composition.
                        scope.launch {
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                },
            state = HaloTextFieldState.DEFAULT,
            placeholder = { Text(text = stringResource(hint)) },
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        )
    }
}

/**
 * Stacks an optional hint label above the content, both left-aligned.
 */
@Composable
private fun HintWrapper(
    hint: StringResource,
    showHint: Boolean,
    content: @Composable () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        if (showHint) {
            Text(
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m8),
                text = stringResource(hint),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodySmall,
            )
        }
        content()
    }
}
