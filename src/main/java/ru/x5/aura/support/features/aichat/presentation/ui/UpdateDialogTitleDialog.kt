/*
 * Shows a form for renaming a dialog: a centered title, a bordered multiline input and a
 * Cancel/Save button row. The typed text lives in local remembered state, and each edit passes
 * through a formatter built from maxCommentLength before it is stored. Save passes the stored text
 * and dialogId to the caller, Cancel only calls onSecondaryButtonClick, and focus changes of the
 * input go straight to onFocusChanged. The dialog persists nothing itself; the caller decides what
 * happens after either button.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.dialog_title_change_cancel
import talvonia.aichat.presentation.generated.resources.dialog_title_change_hint
import talvonia.aichat.presentation.generated.resources.dialog_title_change_save
import talvonia.aichat.presentation.generated.resources.dialog_title_change_title

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.support.features.aichat.presentation.components.common.formatter.Formatter
import ru.x5.aura.support.features.aichat.presentation.components.common.formatter.MaxLengthFormatter
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun UpdateDialogTitleDialog(
    initialText: String = "",
    dialogId: String,
    maxCommentLength: Int = 100,
    onPrimaryButtonClick: (text: String, dialogId: String) -> Unit,
    onSecondaryButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    onFocusChanged: (Boolean) -> Unit,
) {
    // The remember block has no key, so initialText is read only on first composition. A later
    // different initialText does not replace what the user has typed.
    var text by remember { mutableStateOf(initialText) }
    // Keyed on maxCommentLength, so a new limit builds a new formatter, while recompositions with
    // the same limit reuse the old one.
    val commentFormatter: Formatter = remember(maxCommentLength) {
        MaxLengthFormatter(maxCommentLength)
    }
    // Shared prefix for every testTag below, so each child's tag is built from this name plus its
    // own suffix.
    val parentContentName = "RenameDialogBottomSheet"

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(Res.string.dialog_title_change_title),
            modifier = Modifier.testTag(parentContentName, "Title"),
            style = HaloTheme.typography.titleExtraLarge,
            textAlign = TextAlign.Center
        )

        // heightIn gives the input area at least 200 dp even when the text is short.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 200.dp)
                .padding(top = HaloTheme.spacings.m6),
            shape = HaloTheme.shapes.xLarge,
            color = HaloTheme.colors.surface,
            contentColor = HaloTheme.colors.onSurface,
            border = BorderStroke(1.dp, HaloTheme.colors.surfaceContainer),
        ) {
            // The raw value from the field is never stored directly. Only the formatter's output
            // becomes text, so the field, the Save check and the Save callback all see the
            // formatted string.
            CustomAiChatMultilineTextField(
                text = text,
                placeholder = stringResource(Res.string.dialog_title_change_hint),
                onValueChange = {
                    text = commentFormatter.format(it)
                },
                onFocusChange = { onFocusChanged(it) },
                modifier = Modifier.testTag(parentContentName, "InputField")
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            verticalAlignment = Alignment.Top
        ) {
            // Cancel reports no text, so any edits stay only in this composable's state.
            HaloSecondaryLargeButton(
                onClick = { onSecondaryButtonClick() },
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        horizontal = HaloTheme.spacings.m4,
                        vertical = HaloTheme.spacings.m6
                    )
                    .testTag(parentContentName, "CloseButton"),
                colors = secondaryButtonColors(),
            ) {
                Text(text = stringResource(Res.string.dialog_title_change_cancel))
            }

            // Save is disabled while the text is blank after trimming. For example, "   " gives ""
            // and disables it, while " a " enables it. The callback still receives the untrimmed
            // text, with its surrounding spaces.
            HaloPrimaryLargeButton(
                onClick = { onPrimaryButtonClick(text, dialogId) },
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        horizontal = HaloTheme.spacings.m4,
                        vertical = HaloTheme.spacings.m6
                    )
                    .testTag(parentContentName, "SaveButton"),
                enabled = text.trim().isNotEmpty(),
                colors = primaryButtonColors()
            ) {
                Text(text = stringResource(Res.string.dialog_title_change_save))
            }
        }
    }
}

/**
 * Renders the dialog with a sample title and no-op callbacks. Pressing Save or Cancel in the
 * preview has no effect.
 */
@Preview
@Composable
private fun PreviewUpdateDialogTitleDialog() {
    HaloTheme {
        UpdateDialogTitleDialog(
            initialText = "Chat title",
            dialogId = "1",
            onPrimaryButtonClick = { _, _ -> },
            onSecondaryButtonClick = {},
            onFocusChanged = {},
        )
    }
}
