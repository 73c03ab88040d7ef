package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_subtask_reject_dialog_subtitle
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_subtask_reject_dialog_title

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctDismissSource

// Content of the subtask reject bottom sheet: the reason list, the comment field
// for the "other" reason, and the action buttons.
@Composable
internal fun ColumnScope.showSubtaskRejectBottomSheetContent(component: IctTaskComponent) {
    // Both insets keep the buttons and the comment field above the navigation bar and the
    // keyboard.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(Res.string.ict_subtask_reject_dialog_title),
            style = HaloTheme.typography.titleExtraLarge,
        )
        Text(
            text = stringResource(Res.string.ict_subtask_reject_dialog_subtitle),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
        )
        // Weight without fill lets a long list shrink and scroll, so the buttons stay on screen. A
        // short list keeps its natural height.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
            modifier = Modifier.weight(1f, fill = false),
        ) {
            // Rows are keyed by reason id, so ids must be unique in the list. Compose's lazy list
            // rejects duplicate keys.
            items(
                count = component.state.value.subtaskRejectReasons.size,
                key = { component.state.value.subtaskRejectReasons[it].id })
            { index ->
                val reason = component.state.collectAsState().value.subtaskRejectReasons[index]
                // Selection is matched by id, not by object identity, so a reloaded reason with
                // the same id stays selected.
                HaloRadioButtonListSelect(
                    selected = component.state.collectAsState().value.selectedSubtaskRejectReason?.id == reason.id,
                    onClick = {
                        selectSubtaskRejectReason(
                            component,
                            reason
                        )
                    },
                    content = { Text(reason.title) }
                )
            }
        }
        // The comment field shows only for the "other" reason. Choosing a different reason hides
        // it, but nothing here clears the comment in state.
        component.state.collectAsState().value.selectedSubtaskRejectReason?.let { reason ->
            if (reason.isOther()) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val text = component.state.collectAsState().value.subtaskRejectReasonComment
                HaloTextField(
                    value = text,
                    onValueChange = { newValue ->
                        component.postIntent(Intent.SubtaskRejectReasonCommentChange(newValue))
                    },
                    modifier = Modifier.fillMaxWidth(),
                    input = {
                        Text("Другое:")
                    }
                )
                // The counter turns to the error colour above 300 characters. The field here does
                // not cut the input, so the confirm check is what enforces the limit. Keep both
                // 300s in step.
                Text(
                    text = "${text.length}/300",
                    modifier = Modifier.padding(top = HaloTheme.spacings.m2),
                    color = if (text.length <= 300) HaloTheme.colors.outlineVariant else HaloTheme.colors.error,
                    style = HaloTheme.typography.bodySmall
                )
            }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The cancel source tells this dismissal apart from other ways the sheet can close.
            HaloSecondaryLargeButton(
                onClick = {
                    component.postIntent(
                        Intent.HideSubtaskRejectBottomSheet(
                            IctDismissSource.CANCEL_BUTTON
                        )
                    )
                },
                modifier = Modifier.weight(1f),
                colors = HaloSecondaryLargeButtonDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    contentColor = HaloTheme.colors.onSurface,
                ),
                content = {
                    Text("Отмена")
                }
            )
            // Confirm is enabled only when a reason is selected and, for the "other" reason, the
            // comment is non-blank and at most 300 characters. A comment of only spaces, or one of
            // 301 characters, keeps it disabled. Other reasons ignore the comment.
            HaloPrimaryLargeButton(
                onClick = {
                    component.postIntent(
                        Intent.ConfirmSubtaskReject
                    )
                },
                modifier = Modifier.weight(1f),
                enabled = component.state.collectAsState().value.selectedSubtaskRejectReason != null
                        && (!(component.state.collectAsState().value.selectedSubtaskRejectReason?.isOther() == true)
                        || (component.state.collectAsState().value.subtaskRejectReasonComment.isNotBlank() && component.state.collectAsState().value.subtaskRejectReasonComment.length <= 300)),
                colors = HaloPrimaryLargeButtonDefaults.colors(
                    containerColor = HaloTheme.colors.error,
                    contentColor = HaloTheme.colors.onError,
                    disabledContainerColor = HaloTheme.colors.surfaceContainer,
                ),
                content = {
                    Text("Отмена задачи")
                }
            )
        }
    }
}
