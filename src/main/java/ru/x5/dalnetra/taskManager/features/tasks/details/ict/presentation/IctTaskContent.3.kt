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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_reject_task_comment_placeholder
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_reject_task_dialog_cancel
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_reject_task_dialog_confirm
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_reject_task_dialog_subtitle
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_reject_task_dialog_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctDismissSource

// Content of the task reject bottom sheet: the reason list, the comment field and the action buttons.
@Composable
internal fun ColumnScope.ShowTaskRejectBottomSheetContent(
    component: IctTaskComponent,
) {
    val state by component.state.collectAsState()
    // The navigation bar padding is applied before the IME padding. The IME padding then adds only
    // the part of the keyboard that extends past the bar, which keeps the buttons just above the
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
            text = stringResource(Res.string.ict_reject_task_dialog_title),
            style = HaloTheme.typography.titleExtraLarge,
        )
        Text(
            text = stringResource(Res.string.ict_reject_task_dialog_subtitle),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant
        )
        // The weight caps the list at the height left after the other children, so a long list
        // scrolls instead of pushing the buttons off screen. With fill = false, a short list keeps
        // its own height.
        LazyColumn(
            modifier = Modifier.weight(weight = 1f, fill = false),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3)
        ) {
            items(
                count = state.rejectReasons.size,
                key = { state.rejectReasons[it].id })
            {
                val reason = state.rejectReasons[it]
                // Selection is matched by id, not by object equality, so a reloaded copy of the
                // same reason still shows as selected.
                val isSelected = state.selectedRejectReason?.id == reason.id
                HaloRadioButtonListSelect(
                    onClick = {
                        component.postIntent(IctTaskComponent.Intent.SelectRejectReason(reason))
                    },
                    selected = isSelected
                ) {
                    Text(reason.title)
                }
            }
        }
        // The comment field appears only while the selected reason is "other". With no reason
        // selected, nothing is shown.
        state.selectedRejectReason?.let { selectedReason ->
            if (selectedReason.isOther()) {
                val comment = state.rejectReasonComment
                // The 300 limit also appears in the counter text and in the confirm check, so all
                // three must change together. The field does not cut input: at 301 characters the
                // counter reads "301/300" in the error colour, and rejecting is blocked.
                val isErrorMaxLength = comment.length > 300
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    HaloTextField(
                        value = comment,
                        modifier = Modifier.fillMaxWidth(),
                        onValueChange = {
                            component.postIntent(IctTaskComponent.Intent.RejectReasonCommentChange(it))
                        },
                        placeholder = {
                            Text(stringResource(Res.string.ict_reject_task_comment_placeholder))
                        },
                    )
                    Text(
                        modifier = Modifier.padding(top = HaloTheme.spacings.m2),
                        text = "${comment.length}/300",
                        style = HaloTheme.typography.bodySmall,
                        color = if (isErrorMaxLength) {
                            HaloTheme.colors.error
                        } else {
                            HaloTheme.colors.outlineVariant
                        }
                    )
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The cancel button reports CANCEL_BUTTON as the dismiss source.
            HaloSecondaryLargeButton(
                onClick = {
                    component.postIntent(IctTaskComponent.Intent.HideTaskRejectBottomSheet(IctDismissSource.CANCEL_BUTTON))
                },
                modifier = Modifier.weight(weight = 1f),
                colors = HaloSecondaryLargeButtonDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    labelColor = HaloTheme.colors.onSurface,
                )
            ) {
                Text(stringResource(Res.string.ict_reject_task_dialog_cancel))
            }
            val selectedRejectReason = state.selectedRejectReason
            // The "other" reason needs a non-blank comment that fits the length limit.
            val rejectButtonEnable = selectedRejectReason?.let {
                // A comment made only of spaces, such as "   ", fails isNotBlank and keeps the
                // button disabled.
                if (it.isOther()) {
                    state.rejectReasonComment.isNotBlank()
                            && state.rejectReasonComment.length <= 300
                } else {
                    true
                }
            } ?: false
            HaloPrimaryLargeButton(
                onClick = {
                    component.postIntent(IctTaskComponent.Intent.ConfirmTaskReject)
                },
                modifier = Modifier.weight(weight = 1f),
                enabled = rejectButtonEnable,
                colors = HaloPrimaryLargeButtonDefaults.colors(
                    containerColor = HaloTheme.colors.error,
                    labelColor = HaloTheme.colors.onError,
                    disabledContainerColor = HaloTheme.colors.surfaceContainer,
                )
            ) {
                Text(stringResource(Res.string.ict_reject_task_dialog_confirm))
            }
        }
    }
}
