package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_exit_dialog_confirm

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloStateDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.save
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
public fun IcqSurveyExitDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Confirm is the only button, and the body text describes it as leaving without saving. Any
    // other close reports onDismiss. The test tag lets UI tests find this button.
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
        Text(
            buildAnnotatedString {
                // The final \n puts the styled note on its own line. The inner \n fixes where
                // the first sentence wraps.
                append("Вы можете выйти из анкеты без\nсохранения\n")
                // Only this trailing note is styled. Converting to a SpanStyle leaves the
                // earlier lines in the Text's default style.
                withStyle(HaloTheme.typography.bodySmall.toSpanStyle()) {
                    append("Включая выполнения по заданию")
                }
            },
        )
    }
}
