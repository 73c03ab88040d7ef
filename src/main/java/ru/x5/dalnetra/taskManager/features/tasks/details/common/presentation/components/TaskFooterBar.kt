/*
 * Draws the task-details footer on top of LegacyFooterBar, with a collapsed row for the main
 * action and an optional expanded column for secondary actions and caller content. A
 * TaskFooterBarPolicy first decides whether any footer exists for the task state and user role. If
 * it does, the same policy picks a FooterButtonType that selects the collapsed-row buttons. Pause
 * and reject in the expanded column depend only on the task state, the priority and which
 * callbacks are supplied. Almost every button is emitted only when its callback is non-null, so
 * callers turn actions on by passing lambdas.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import evmebex.features.tasks.details.common.presentation.generated.resources.Res
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__approve
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__bring_back
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__complete
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__pause
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__reject
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__resume
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__return
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__start

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * completeButtonText is used only in the COMPLETE branch, and startButtonText only replaces the
 * start label when it is non-null. isEnabled reaches the collapsed-row buttons but not pause or
 * reject. isPauseAndRejectVisible hides those two buttons without changing whether the expanded
 * column is built.
 */
@Deprecated("")
@Composable
fun TaskFooterBar(
    taskState: UiTaskState?,
    taskPriority: UiTaskPriority?,
    userRole: Role?,
    collapsedRowContent: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    expandedColumnContent: (@Composable ColumnScope.() -> Unit)? = null,
    completeButtonText: String = stringResource(Res.string.features_task__complete),
    startButtonText: String? = null,
    policy: TaskFooterBarPolicy = TaskFooterBarPolicy.Default,
    isEnabled: Boolean = true,
    isPauseAndRejectVisible: Boolean = true,
    onStart: (() -> Unit)? = null,
    onResume: (() -> Unit)? = null,
    onPause: (() -> Unit)? = null,
    onBringBack: (() -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    onReject: (() -> Unit)? = null,
    onReviewBack: (() -> Unit)? = null,
    onReviewApprove: (() -> Unit)? = null
) {
    // The result is cached and recomputed only when taskState, userRole or policy changes, so the
    // policy must give the same answer for the same inputs. When it returns false, nothing is
    // composed at all, not even an empty bar.
    val isExistsFooterForTask = remember(taskState, userRole, policy) {
        policy.isExistsFooterForTask(taskState, userRole)
    }
    if (!isExistsFooterForTask) return
    // The navigation bar's bottom inset is read once here and later used as the top spacer of the
    // expanded column.
    val navigationBarSize = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    LegacyFooterBar(
        modifier = modifier,
        backgroundColor = HaloTheme.colors.surfaceContainerLowest,
        expandedContent = {
            val isExistsPauseButton: Boolean
            val isExistsRejectButton: Boolean
            if (taskState != UiTaskState.PROGRESS) {
                // Outside PROGRESS, neither secondary button appears, even when onPause or
                // onReject is supplied.
                isExistsPauseButton = false
                isExistsRejectButton = false
            } else {
                // Pause needs a priority other than CRITICAL and HIGH, plus a callback. For
                // example, PROGRESS with HIGH priority and onPause set gives no pause button,
                // while a null priority passes, as in the preview.
                isExistsPauseButton =
                    taskPriority != UiTaskPriority.CRITICAL && taskPriority != UiTaskPriority.HIGH
                            && onPause != null
                // Reject ignores priority and needs only PROGRESS and a non-null onReject.
                isExistsRejectButton = onReject != null
            }

            if (!isExistsPauseButton && !isExistsRejectButton && expandedColumnContent == null)
                return@LegacyFooterBar

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This spacer is emitted whenever the column is built, including when only
                // expandedColumnContent is present.
                Spacer(modifier = Modifier.height(navigationBarSize))

                // The early return above ignores this flag. With the flag false, a pause or reject
                // button available and no expandedColumnContent, the column still renders with
                // only the inset spacer.
                if (isPauseAndRejectVisible) {
                    // secondary-buttons
                    if (isExistsPauseButton || isExistsRejectButton) {
                        // The leading spacer, together with the trailing one after the buttons,
                        // brackets the secondary group only when at least one of its buttons
                        // exists.
                        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
                    }

                    if (isExistsPauseButton) {
                        // onPause is invoked with a safe call because the boolean check above does
                        // not smart-cast the captured nullable parameter.
                        HaloSecondaryLargeButton(
                            onClick = { onPause?.invoke() },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = HaloTheme.spacings.m8)
                        ) {
                            Text(stringResource(Res.string.features_task__pause))
                        }
                    }

                    if (isExistsRejectButton) {
                        // A gap between the two secondary buttons is added only when pause sits
                        // above reject.
                        if (isExistsPauseButton) {
                            Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
                        }

                        // Reject is drawn in the same secondary style as pause, but with the
                        // theme's error color for its content.
                        HaloSecondaryLargeButton(
                            onClick = { onReject?.invoke() },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = HaloTheme.spacings.m8),
                            colors = HaloSecondaryLargeButtonDefaults.colors(
                                contentColor = HaloTheme.colors.error
                            )
                        ) {
                            Text(stringResource(Res.string.features_task__reject))
                        }
                    }

                    // This closes the bracket opened before the secondary buttons.
                    if (isExistsPauseButton || isExistsRejectButton) {
                        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
                    }
                }

                // Caller content goes below the secondary buttons and is always followed by one
                // spacing gap.
                if (expandedColumnContent != null) {
                    expandedColumnContent()
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
                }
            }
        },
        collapsedContent = {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Like the existence check, the button type is cached on the same three keys and
                // comes from the same policy.
                val buttonType = remember(policy, taskState, userRole) {
                    policy.getFooterButtonType(taskState, userRole)
                }

                // The START, RESUME, BRING_BACK and REVIEW branches emit nothing, spacers
                // included, when their callbacks are missing. Only COMPLETE always emits its
                // spacers and collapsedRowContent. Any other type leaves the row empty.
                when (buttonType) {
                    FooterButtonType.START -> {
                        if (onStart != null) {
                            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

                            // weight(1f) stretches the button across the row between the two
                            // fixed-width side spacers.
                            HaloPrimaryLargeButton(
                                onClick = { onStart() },
                                modifier = Modifier.weight(1f),
                                enabled = isEnabled
                            ) {
                                // A custom label wins, and the resource string is only the
                                // fallback.
                                Text(startButtonText ?: stringResource(Res.string.features_task__start))
                            }

                            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                        }
                    }

                    // This branch follows the same pattern as START, but uses the resume label and
                    // has no label override.
                    FooterButtonType.RESUME -> {
                        if (onResume != null) {
                            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

                            HaloPrimaryLargeButton(
                                onClick = { onResume() },
                                modifier = Modifier.weight(1f),
                                enabled = isEnabled
                            ) {
                                Text(stringResource(Res.string.features_task__resume))
                            }

                            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                        }
                    }

                    FooterButtonType.BRING_BACK -> {
                        if (onBringBack != null) {
                            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

                            // Bring back uses the secondary button style, unlike start and resume.
                            HaloSecondaryLargeButton(
                                onClick = { onBringBack() },
                                modifier = Modifier.weight(1f),
                                enabled = isEnabled
                            ) {
                                Text(stringResource(Res.string.features_task__bring_back))
                            }

                            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                        }
                    }

                    FooterButtonType.COMPLETE -> {
                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

                        // collapsedRowContent is composed only in this branch, so other button
                        // types never show it, and it still shows when onComplete is null.
                        collapsedRowContent()

                        if (onComplete != null) {
                            // This is a small button weighted to share the remaining width with
                            // collapsedRowContent.
                            HaloPrimarySmallButton(
                                onClick = { onComplete() },
                                modifier = Modifier.weight(1f),
                                enabled = isEnabled
                            ) {
                                // The caller's text is wrapped in an AnnotatedString before it is
                                // passed to Text.
                                Text(AnnotatedString(completeButtonText))
                            }
                        }

                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                    }

                    FooterButtonType.REVIEW -> {
                        // Both review callbacks are required. If either is null, neither the
                        // return button nor the approve button appears.
                        if (onReviewBack != null && onReviewApprove != null) {
                            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

                            HaloSecondaryLargeButton(
                                onClick = { onReviewBack() },
                                modifier = Modifier.weight(1f),
                                enabled = isEnabled
                            ) {
                                Text(stringResource(Res.string.features_task__return))
                            }

                            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

                            // Both review buttons carry weight(1f), so they split the row evenly
                            // around the middle spacer.
                            HaloPrimaryLargeButton(
                                onClick = { onReviewApprove() },
                                modifier = Modifier.weight(1f),
                                enabled = isEnabled
                            ) {
                                Text(stringResource(Res.string.features_task__approve))
                            }

                            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                        }
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
        }
    )
}

/**
 * This preview is in PROGRESS with a null priority, so both pause and reject appear in the
 * expanded column. The collapsed row depends on what the Default policy returns for a null role.
 */
@Composable
private fun TaskFooterBarPreview() {
    HaloThemeFlowColumnPreview {
        TaskFooterBar(
            taskState = UiTaskState.PROGRESS,
            taskPriority = null,
            userRole = null,
            collapsedRowContent = {},
            onPause = {},
            onReject = {},
            onComplete = {}
        )
    }
}
