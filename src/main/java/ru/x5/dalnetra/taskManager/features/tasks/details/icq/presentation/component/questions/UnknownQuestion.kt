/*
 * Shows a fallback row for a question whose body is of the unknown kind: an error icon next to a
 * fixed message, inside a rounded, tinted container. It takes no event callback, so the row only
 * informs and offers no input. The body parameter is accepted but never read.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_unknown_question_message

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.error
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestionBody

/**
 * Attached to the row so UI tests can locate the fallback.
 */
internal const val UNKNOWN_QUESTION_TEST_TAG = "icq_unknown_question"

@Composable
fun UnknownQuestion(
    body: UiQuestionBody.Unknown,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. clip comes before background so the fill follows the large
    // shape's corners. padding comes after background so the coloured area also covers the
    // padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.large)
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(HaloTheme.spacings.m8)
            .testTag(UNKNOWN_QUESTION_TEST_TAG),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content description is null, so accessibility services skip the icon and the message
        // text alone carries the meaning.
        Icon(
            imageVector = HaloIcons.X24.error,
            contentDescription = null,
            tint = HaloTheme.colors.outlineVariant,
        )
        // The message is drawn in a muted surface colour and the body-medium style from the theme.
        Text(
            text = stringResource(Res.string.icq_unknown_question_message),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}
