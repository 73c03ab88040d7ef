/*
 * Draws a task's footer bar: a collapsed row holding the main action buttons and an expanded
 * column holding pause, reject and any extra caller content. A TaskFooterBarPolicy, given the task
 * state and user role, decides whether a footer is drawn at all and which button type the
 * collapsed row shows. Each button appears only when the caller supplies its callback, so passing
 * null for a callback hides that button instead of drawing a dead one. The preview at the end
 * renders an in-progress, high-priority task with every callback supplied.
 */
package ru.x5.mrm.task.common.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.common.ui.model.UiTaskPriority
import ru.x5.mrm.task.common.ui.model.UiTaskState

@Composable
fun TaskFooterBar(
    taskState: UiTaskState?,
    taskPriority: UiTaskPriority?,
    userRole: Role?,

    collapsedRowContent: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,

    expandedColumnContent: (@Composable ColumnScope.() -> Unit)? = null,

    completeButtonText: String = stringResource(id = R.string.complete),

    policy: TaskFooterBarPolicy = TaskFooterBarPolicy.Default,

    isEnabled: Boolean = true,

    onStart: (() -> Unit)? = null,
    onResume: (() -> Unit)? = null,
    onPause: (() -> Unit)? = null,
    onBringBack: (() -> Unit)? = null,
    onComplete: (() -> Unit)? = null,

    onReject: (() -> Unit)? = null,
    onReviewBack: (() -> Unit)? = null,
    onReviewApprove: (() -> Unit)? = null,
) {
    // remember compares its keys with equals, so the policy is consulted again only when the
    // state, the role or the policy object changes; a policy that is not equal across
    // recompositions is queried on every recomposition.
    val isExistsFooterForTask = remember(taskState, userRole, policy) {
        policy.isExistsFooterForTask(taskState, userRole)
    }

    // Returning here emits nothing, so AppFooterBar is never composed and neither the collapsed
    // nor the expanded content appears, whatever callbacks were passed.
    if (!isExistsFooterForTask) return

    AppFooterBar(
        collapsedContent = {
            val buttonType = remember(policy, taskState, userRole) {
                // Keyed on the same three inputs as the visibility check, so the button type stays
                // consistent with the decision to show the footer.
                policy.getFooterButtonType(taskState, userRole)
            }
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each branch wraps its buttons in side-offset spacers. When a branch's required
                // callback is null it draws nothing and leaves an empty row, and any button type
                // not listed here falls to the else branch, which also draws an empty row.
                when (buttonType) {
                    FooterButtonType.START -> {
                        if (onStart != null) {
                            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                            AppPrimaryButton(
                                modifier = Modifier.weight(1f),
                                enabled = isEnabled,
                                text = stringResource(id = R.string.start),
                                onClick = { onStart() },
                            )
                            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                        }
                    }

                    FooterButtonType.BRING_BACK -> {
                        if (onBringBack != null) {
                            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                            AppSecondaryButton(
                                modifier = Modifier.weight(1f),
                                enabled = isEnabled,
                                text = stringResource(id = R.string.bring_back_to_work),
                                onClick = { onBringBack() },
                            )
                            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                        }
                    }

                    FooterButtonType.REVIEW -> {
                        // Both review callbacks are required; if only one of them is supplied,
                        // neither button is drawn.
                        if (onReviewBack != null && onReviewApprove != null) {
                            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                            AppSecondaryButton(
                                modifier = Modifier.weight(1f),
                                enabled = isEnabled,
                                text = stringResource(id = R.string.bring_back),
                                onClick = { onReviewBack() },
                            )
                            // This middle spacer separates the two review buttons, giving three
                            // spacers across the row in total.
                            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                            // Both review buttons use weight 1f, so they split the width left
                            // after the three spacers equally.
                            AppPrimaryButton(
                                modifier = Modifier.weight(1f),
                                enabled = isEnabled,
                                text = stringResource(id = R.string.to_approve),
                                onClick = { onReviewApprove() },
                            )
                            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                        }
                    }

                    FooterButtonType.RESUME -> {
                        if (onResume != null) {
                            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                            // RESUME shows the same start label as START; the two branches differ
                            // only in which callback the click runs.
                            AppPrimaryButton(
                                modifier = Modifier.weight(1f),
                                enabled = isEnabled,
                                text = stringResource(id = R.string.start),
                                onClick = { onResume() },
                            )
                            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                        }
                    }

                    FooterButtonType.COMPLETE -> {
                        // Only this branch calls collapsedRowContent, so caller row content
                        // appears just when the policy picks COMPLETE. The content sits before the
                        // complete button, and both side spacers are drawn even when onComplete is
                        // null.
                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                        collapsedRowContent()
                        if (onComplete != null) {
                            AppPrimaryButton(
                                modifier = Modifier.weight(1f),
                                enabled = isEnabled,
                                text = completeButtonText,
                                onClick = { onComplete() },
                            )
                        }
                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                    }

                    else -> Unit
                }
            }
        },
        modifier = modifier,
        expandedContent = {
            var isExistsPauseButton = false
            var isExistsRejectButton = false
            // Pause and reject are offered only for a task in progress; urgent tasks cannot be paused
            if (taskState == UiTaskState.PROGRESS) {
                // For example, a PROGRESS task with HIGH priority gets no pause button, while one
                // with a null priority does get it when onPause is set, because null differs from
                // both CRITICAL and HIGH.
                isExistsPauseButton = taskPriority != UiTaskPriority.CRITICAL &&
                    taskPriority != UiTaskPriority.HIGH &&
                    onPause != null
                // Reject depends only on the callback being supplied; priority does not affect it.
                isExistsRejectButton = onReject != null
            }

            if (isExistsPauseButton || isExistsRejectButton || expandedColumnContent != null) {
                Column {
                    // The top spacer is drawn only when at least one button follows, so extra
                    // content alone starts with no gap above it.
                    if (isExistsPauseButton || isExistsRejectButton) {
                        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.side))
                    }

                    if (isExistsPauseButton) {
                        // Unlike the collapsed-row buttons, this button and the reject button are
                        // not passed isEnabled.
                        AppSecondaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = AppTheme.dimens.offset.side,
                                    end = AppTheme.dimens.offset.side,
                                ),
                            text = stringResource(id = R.string.pause),
                            onClick = { onPause?.invoke() },
                        )
                    }

                    if (isExistsRejectButton) {
                        // The gap between pause and reject appears only when both buttons are
                        // shown, so a single button has no extra spacing above it.
                        if (isExistsPauseButton) {
                            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.side))
                        }
                        AppSecondaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = AppTheme.dimens.offset.side,
                                    end = AppTheme.dimens.offset.side,
                                ),
                            text = stringResource(id = R.string.reject),
                            contentColor = AppTheme.colors.negative,
                            onClick = { onReject?.invoke() },
                        )
                    }

                    // The bottom spacer closes the button group before any extra content.
                    if (isExistsPauseButton || isExistsRejectButton) {
                        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.side))
                    }

                    // Caller content always follows the buttons and gets its own trailing spacer.
                    if (expandedColumnContent != null) {
                        expandedColumnContent()
                        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.side))
                    }
                }
            }
        },
    )
}


/**
 * With HIGH priority and a PROGRESS state, the expanded column shows reject but not pause. The
 * collapsed row depends on what the default policy returns for PROGRESS with a null role.
 */
@Preview
@Composable
private fun TaskFooterBarPreview() {
    AppTheme {
        TaskFooterBar(
            taskState = UiTaskState.PROGRESS,
            taskPriority = UiTaskPriority.HIGH,
            userRole = null,
            collapsedRowContent = {},
            onStart = {},
            onResume = {},
            onPause = {},
            onBringBack = {},
            onComplete = {},
            onReject = {},
            onReviewBack = {},
            onReviewApprove = {},
        )
    }
}
