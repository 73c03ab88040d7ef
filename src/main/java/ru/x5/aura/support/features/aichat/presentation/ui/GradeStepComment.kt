/*
 * Renders the comment step of a grading flow: a centered header, a bordered multiline text field
 * and a send button, stacked top to bottom. The field's text lives in local Compose state, and
 * every edit is passed through a length formatter before it is stored and reported. The parent
 * learns the comment only through onTextChange, because the send button reports just the click.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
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
import talvonia.aichat.presentation.generated.resources.grade_send
import talvonia.aichat.presentation.generated.resources.grade_step3_header
import talvonia.aichat.presentation.generated.resources.grade_step3_textfield_hint
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.aura.support.features.aichat.presentation.components.common.formatter.Formatter
import ru.x5.aura.support.features.aichat.presentation.components.common.formatter.MaxLengthFormatter
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The composable owns the edited text itself and reports it outward, so callers must keep their
 * own copy from onTextChange if they need it on send.
 */
@Composable
internal fun GradeStepComment(
    initialText: String,
    maxCommentLength: Int,
    onNextClick: () -> Unit,
    onFocusChanged: (isFocused: Boolean) -> Unit,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The remember call has no key, so initialText is read only on first composition, and later
    // changes to it do not reset what the user has typed.
    var text by remember { mutableStateOf(initialText) }
    // Trims the entered comment to the allowed length
    val formatter: Formatter = remember(maxCommentLength) { MaxLengthFormatter(maxCommentLength) }

    // Shared prefix passed to the testTag calls, so the field and the button can be found under
    // this composable's name in UI tests.
    val tag = "GradeStepComment"
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(Res.string.grade_step3_header),
            style = HaloTheme.typography.titleExtraLarge,
            textAlign = TextAlign.Center
        )
        // The 200.dp minimum height gives the comment box a fixed starting size even when the
        // field is empty.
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
            val hint = stringResource(Res.string.grade_step3_textfield_hint)
            // On each edit the formatted value is stored first and then that same value is passed
            // to onTextChange, so local state and the caller's copy stay equal.
            CustomAiChatMultilineTextField(
                text = text,
                placeholder = hint,
                onValueChange = { value ->
                    text = formatter.format(value)
                    onTextChange(text)
                },
                onFocusChange = { isFocused -> onFocusChanged(isFocused) },
                modifier = Modifier.testTag(tag, "CustomAiChatMultilineTextField")
            )
        }

        // onNextClick carries no text, so the button depends on the caller having tracked every
        // onTextChange call.
        HaloPrimaryLargeButton(
            onClick = onNextClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m4, vertical = HaloTheme.spacings.m6)
                .testTag(tag, "HaloPrimaryLargeButton"),
            colors = primaryButtonColors(),
        ) {
            Text(text = stringResource(Res.string.grade_send))
        }
    }
}

/**
 * Shows the step with a 100-character limit and prefilled text, so the preview opens with a
 * comment already present.
 */
@Preview
@Composable
private fun PreviewGradeStepThree() {
    HaloTheme {
        GradeStepComment(
            onNextClick = {},
            maxCommentLength = 100,
            initialText = "Initial comment",
            onTextChange = {},
            onFocusChanged = {},
        )
    }
}
