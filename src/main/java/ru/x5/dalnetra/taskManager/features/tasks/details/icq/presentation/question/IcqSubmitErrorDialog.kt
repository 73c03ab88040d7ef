/*
 * Shows a modal dialog saying that submitting an answer failed, with one retry button. The caller
 * supplies the retry and dismiss callbacks, and a private helper renders the dialog body as an
 * error-state block.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_submit_error_retry

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloStateDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.errorCrossFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * onRetry is wired to the single button and onDismiss to the dialog's dismiss request. This
 * function keeps no shown/hidden state of its own, so whoever composes it decides when it appears
 * and disappears.
 */
@Composable
public fun IcqSubmitErrorDialog(
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The test tags here and in the body are string literals that UI tests look up by name, so
    // renaming them breaks those lookups.
    HaloDialog(
        state = HaloDialogState(
            onDismissRequest = onDismiss,
            content = { IcqSubmitErrorDialogBody() },
            buttons = listOf(
                HaloDialogState.Button(
                    text = stringResource(Res.string.icq_submit_error_retry),
                    onClick = onRetry,
                    testTag = "IcqQuestionContent_SubmitErrorDialogRetryButton",
                ),
            ),
            buttonLayout = HaloDialogState.ButtonLayout.Vertical,
        ),
        modifier = modifier,
    )
}

@Composable
private fun IcqSubmitErrorDialogBody() {
    HaloErrorState(
        icon = HaloIcons.X16.errorCrossFilled,
        colors = HaloStateDefaults.errorColors(),
        paddingValues = PaddingValues(
            top = HaloTheme.spacings.m16,
            bottom = HaloTheme.spacings.m12,
            start = HaloTheme.spacings.m12,
            end = HaloTheme.spacings.m12,
        ),
        modifier = Modifier.testTag("IcqQuestionContent_SubmitErrorDialog"),
    ) {
        // The message is a hard-coded literal with an explicit line break, unlike the button
        // label, which is read from string resources.
        Text("Что-то пошло не так\nобратитесь в поддержку")
    }
}
