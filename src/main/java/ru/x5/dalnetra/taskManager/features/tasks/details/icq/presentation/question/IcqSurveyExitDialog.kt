/*
 * Shows a modal dialog asking the user to confirm leaving the survey, with a title, a description
 * and one confirm button. The body uses an empty-state block with a save icon instead of an error
 * block. Its structure matches the submit-error dialog in the same package: a public composable
 * passes the callbacks into HaloDialogState, and a private composable builds the content.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_exit_dialog_confirm
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_exit_dialog_description
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_exit_dialog_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloStateDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.save
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * onConfirm runs from the only button and onDismiss from the dialog's dismiss request, so there is
 * no separate cancel button and backing out relies on dismissal.
 */
@Composable
public fun IcqSurveyExitDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloDialog(
        state = HaloDialogState(
            onDismissRequest = onDismiss,
            content = { IcqSurveyExitDialogBody() },
            buttons = listOf(
                HaloDialogState.Button(
                    text = stringResource(Res.string.icq_exit_dialog_confirm),
                    onClick = onConfirm,
                    testTag = "IcqQuestionContent_ExitDialogConfirmButton",
                ),
            ),
            buttonLayout = HaloDialogState.ButtonLayout.Vertical,
        ),
        modifier = modifier,
    )
}

@Composable
private fun IcqSurveyExitDialogBody() {
    // The icon background is overridden to surfaceContainerLow. Padding uses the same m16 top and
    // m12 bottom and side spacings as the submit-error dialog body.
    HaloEmptyState(
        icon = HaloIcons.X24.save,
        colors = HaloStateDefaults.emptyColors(iconBackgroundColor = HaloTheme.colors.surfaceContainerLow),
        paddingValues = PaddingValues(
            top = HaloTheme.spacings.m16,
            bottom = HaloTheme.spacings.m12,
            start = HaloTheme.spacings.m12,
            end = HaloTheme.spacings.m12,
        ),
        modifier = Modifier.testTag("IcqQuestionContent_ExitDialog"),
    ) {
        // Title and description are stacked with m3 spacing and centered horizontally, and each
        // Text also centers its own lines.
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(Res.string.icq_exit_dialog_title),
                modifier = Modifier.testTag("IcqQuestionContent_ExitDialogTitle"),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.titleLarge,
            )
            // The description sets no test tag, color or style, so it takes whatever text defaults
            // the surrounding composition provides.
            Text(
                text = stringResource(Res.string.icq_exit_dialog_description),
                textAlign = TextAlign.Center,
            )
        }
    }
}
