/*
 * Draws the planogram task screen from an MVI component: it shows the rejection bottom sheet when
 * one is active, renders the task body and footer from the current state, and handles one-shot
 * effects. The extension `Content` ties the component to the UI by passing `uiState.value` and
 * `postIntent` into the stateless `PlanogramTaskContent`. That function turns each user action
 * into an `Intent` and sends nothing else back, so all state changes go through the component. The
 * only effect handled here opens the app's system settings through a permission request state
 * built for the camera.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__complete
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__reject
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.ic_price_tag_settings
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.ic_print
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.ic_scan

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import dev.icerock.moko.permissions.Permission

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.icon.LegacyIconBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold.BackdropValue
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold.rememberLegacyBackdropScaffoldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.permissions.Permissions
import ru.x5.dalnetra.platform.core.permissions.rememberPermissionsRequestState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.TaskFooterBar
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold.TaskScaffold
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold.rememberTaskScaffoldState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.rejection.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.components.TaskContent

/**
 * Only the camera is listed; in this file the list only builds the permission state whose
 * `openAppSettings` serves the `Settings` effect.
 */
private val requiredPermissions: List<Permission> = listOf(
    Permissions.CAMERA,
)

/**
 * Connects the component to the UI: it shows the active rejection sheet, then the task content,
 * and then collects one-shot effects inside the component's screen scope.
 */
@Composable
fun UnaMigrationPlanogramTaskComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent {
        // Each step is null-safe, so nothing is drawn when the slot is absent or holds no active
        // child; subscribing to the slot recomposes this block whenever its child changes.
        bottomSheetRejectReasonSlot?.subscribeAsState()?.value?.child?.instance
            ?.let { it.Content() }

        // The state is read through `uiState.value`, and intents go back through a reference to
        // `postIntent`, so the composable below holds no state of its own.
        PlanogramTaskContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = ::postIntent,
            modifier = modifier,
        )

        // Built from the same camera list on every composition; here it is used only to open the
        // app settings.
        val permissionsRequestState = rememberPermissionsRequestState(requiredPermissions)
        // Effects are handled one by one; the `Settings` effect sends the user to the system
        // settings page for this app.
        UiEffect { effect ->
            when (effect) {
                UnaMigrationPlanogramTaskComponent.Effect.Settings -> {
                    permissionsRequestState.openAppSettings()
                }
            }
        }
    }
}

/**
 * Stateless rendering of the task screen: it reads only `state` and reports every user action
 * through `onIntent`, which makes it usable without a live component.
 */
@Composable
fun PlanogramTaskContent(
    state: UnaMigrationPlanogramTaskComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (UnaMigrationPlanogramTaskComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole task UI sits inside the loader, which is shown while `state.isLoading` is true.
    LegacyFullScreenLoader(
        visible = state.isLoading,
        modifier = modifier,
    ) {
        // This is null when `taskInfo` is null; null is not among the three listed states, so a
        // task that has not loaded yet starts with the backdrop concealed.
        val taskState = state.taskInfo?.state
        // Finished, ready or impossible tasks open with the backdrop revealed
        val backdropState = rememberLegacyBackdropScaffoldState(
            initialValue = if (taskState in arrayOf(UiTaskState.COMPLETED, UiTaskState.READY, UiTaskState.IMPOSSIBLE)) {
                BackdropValue.Revealed
            } else {
                BackdropValue.Concealed
            },
        )
        // One scaffold state joins the message host, used for on-screen messages, with the
        // backdrop state chosen above.
        val scaffoldState = rememberTaskScaffoldState(
            uiMessageHostState = messageHostState,
            backdropScaffoldState = backdropState,
        )

        // Each callback is wrapped in `remember(onIntent)`, so the lambda stays the same object
        // across recompositions and is rebuilt only when a different `onIntent` arrives.
        TaskScaffold(
            taskScaffoldState = scaffoldState,
            taskInfo = state.taskInfo,
            onBackClick = remember(onIntent) {
                { onIntent(UnaMigrationPlanogramTaskComponent.Intent.BackClick) }
            },
            onInstructionClick = state.taskInfo?.instruction?.let { _ ->
                remember(onIntent) {
                    { onIntent(UnaMigrationPlanogramTaskComponent.Intent.Instruction) }
                }
            },
            onExecutorClick = remember(onIntent) {
                { onIntent(UnaMigrationPlanogramTaskComponent.Intent.ExecutorClick) }
            },
            onReassignClick = remember(onIntent) {
                { onIntent(UnaMigrationPlanogramTaskComponent.Intent.ReassignClick) }
            },
            taskFooter = {
                TaskFooterBar(
                    taskState = state.taskInfo?.state,
                    taskPriority = state.taskInfo?.priority,
                    userRole = state.role,
                    collapsedRowContent = {
                        HaloIconButton(
                            onClick = remember(onIntent) {
                                { onIntent(UnaMigrationPlanogramTaskComponent.Intent.ScanClick) }
                            },
                            modifier = Modifier,
                        ) {
                            // The icon has a null content description, so it gives no spoken label
                            // of its own.
                            Icon(painter = painterResource(Res.drawable.ic_scan), contentDescription = null)
                        }
                        Spacer(Modifier.width(HaloTheme.spacings.m8))
                        HaloIconButton(
                            onClick = remember(onIntent) {
                                { onIntent(UnaMigrationPlanogramTaskComponent.Intent.PriceTagLayoutSettingsClick) }
                            },
                            modifier = Modifier,
                        ) {
                            Icon(painter = painterResource(Res.drawable.ic_price_tag_settings), contentDescription = null)
                        }
                        Spacer(Modifier.width(HaloTheme.spacings.m8))
                        HaloIconButton(
                            onClick = remember(onIntent) {
                                { onIntent(UnaMigrationPlanogramTaskComponent.Intent.PrintClick) }
                            },
                            modifier = Modifier,
                            enabled = true,
                        ) {
                            // The badge shows whether any price tags can be printed, but the
                            // button is always enabled, so `PrintClick` is sent even when none
                            // can.
                            LegacyIconBadge(enabled = state.areTherePrintablePriceTags) {
                                Icon(painter = painterResource(Res.drawable.ic_print), contentDescription = null)
                            }
                        }
                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                    },
                    expandedColumnContent = when (state.taskInfo?.state) {
                        UiTaskState.PROGRESS -> {
                            {
                                // A secondary button styled with the primary button defaults, with
                                // its container color switched to the theme's error color to mark
                                // rejection.
                                HaloSecondaryLargeButton(
                                    onClick = remember(onIntent) {
                                        { onIntent(UnaMigrationPlanogramTaskComponent.Intent.Reject) }
                                    },
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = HaloTheme.spacings.m8),
                                    colors = HaloPrimaryLargeButtonDefaults.colors(
                                        containerColor = HaloTheme.colors.error,
                                    ),
                                ) {
                                    // Pressing this button sends `Intent.Reject`; the resulting
                                    // rejection sheet is drawn by the extension `Content` from the
                                    // component's bottom-sheet slot.
                                    Text(text = stringResource(Res.string.features_task_planogram__reject))
                                }
                            }
                        }

                        else -> null
                    },
                    completeButtonText = stringResource(Res.string.features_task_planogram__complete),
                    onStart = remember(onIntent) {
                        { onIntent(UnaMigrationPlanogramTaskComponent.Intent.Start) }
                    },
                    onResume = remember(onIntent) {
                        { onIntent(UnaMigrationPlanogramTaskComponent.Intent.Resume) }
                    },
                    onPause = remember(onIntent) {
                        { onIntent(UnaMigrationPlanogramTaskComponent.Intent.Pause) }
                    },
                    onBringBack = remember(onIntent) {
                        { onIntent(UnaMigrationPlanogramTaskComponent.Intent.BringBack) }
                    },
                    onComplete = remember(onIntent) {
                        { onIntent(UnaMigrationPlanogramTaskComponent.Intent.Complete) }
                    },
                )
            },
        ) {
            // The task body gets the full state and the same `onIntent`, so actions from the body
            // reach the component the same way as actions from the footer.
            TaskContent(
                uiState = state,
                onIntent = onIntent,
            )
        }
    }
}
