/*
 * Renders the shop equipment task screen for its MVI component. The component extension first
 * shows the equipment detail bottom sheet when the slot holds a child. It then hands the current
 * UI state, the message host and the intent dispatcher to a stateless composable. That composable
 * wraps the screen in a full-screen loader and builds a task scaffold whose backdrop starts
 * revealed or concealed based on the task state. It maps each header action and footer button to a
 * single Intent and delegates the task body to TaskContent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__complete

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.icon.LegacyIconBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold.BackdropValue
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold.rememberLegacyBackdropScaffoldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PriceTag
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Printer
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.TaskFooterBar
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold.TaskScaffold
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold.rememberTaskScaffoldState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.detail.EquipmentDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.detail.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.UnaMigrationEquipmentTaskComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.UnaMigrationEquipmentTaskComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.components.TaskContent

@Composable
fun UnaMigrationEquipmentTaskComponent.Content(
    modifier: Modifier = Modifier,
) {
    // The scope of ScreenMviComponentContent supplies uiState, messageHostState and postIntent,
    // which are used below.
    ScreenMviComponentContent(this) {
        // Nothing is drawn when the slot is null or has no active child. The cast assumes the only
        // child type is EquipmentDetailComponent and throws ClassCastException for any other type.
        bottomSheetSlot?.subscribeAsState()?.value?.child?.instance
            ?.let { it as EquipmentDetailComponent }
            ?.Content()

        // The state snapshot is read here and passed as a plain value, so EquipmentTaskContent
        // depends only on its parameters and not on the component.
        val uiState = this.uiState.value
        EquipmentTaskContent(uiState, messageHostState, ::postIntent, modifier)
    }
}


@Composable
fun EquipmentTaskContent(
    state: State,
    messageHostState: AuraMessageHostState,
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // While state.isLoading is true, the loader is shown over the content lambda, which still
    // receives the same modifier.
    LegacyFullScreenLoader(visible = state.isLoading, modifier = modifier) {
        // The initial backdrop is Revealed for COMPLETED, READY or IMPOSSIBLE tasks and Concealed
        // otherwise. A null taskInfo yields a null state, which is not in the array, so the
        // backdrop is Concealed. For example, a task in progress starts Concealed and a READY task
        // starts Revealed.
        val scaffoldState = rememberTaskScaffoldState(
            uiMessageHostState = messageHostState,
            backdropScaffoldState = rememberLegacyBackdropScaffoldState(
                if (
                    state.taskInfo?.state in arrayOf(
                        UiTaskState.COMPLETED,
                        UiTaskState.READY,
                        UiTaskState.IMPOSSIBLE
                    )
                ) BackdropValue.Revealed
                else BackdropValue.Concealed
            )
        )

        // Most callbacks are remembered with onIntent as the key, so each lambda keeps its
        // identity across recompositions until the dispatcher changes. The instruction callback is
        // also keyed on state, so it captures the current instruction. It is passed as null when
        // the task has no instruction. The !! inside it relies on that null check made during the
        // same composition.
        TaskScaffold(
            taskInfo = state.taskInfo,
            onBackClick = remember(onIntent) { { onIntent(Intent.Back) } },
            taskScaffoldState = scaffoldState,
            onInstructionClick = if (state.taskInfo?.instruction != null) remember(
                onIntent,
                state
            ) {
                { onIntent(Intent.Instruction(state.taskInfo?.instruction!!)) }
            } else null,
            onExecutorClick = remember(onIntent) { { onIntent(Intent.ExecutorClick) } },
            onReassignClick = remember(onIntent) { { onIntent(Intent.Reassign) } },
            taskFooter = {
                TaskFooterBar(
                    taskPriority = state.taskInfo?.priority,
                    taskState = state.taskInfo?.state,
                    userRole = state.role,
                    collapsedRowContent = {
                        HaloIconButton(
                            onClick = remember(onIntent) { { onIntent(Intent.Scan) } },
                            modifier = Modifier,
                        ) {
                            // The footer icons pass a null content description and use the theme
                            // primary tint. The scanner, printer settings and price-tag buttons
                            // are separated by m8 spacers.
                            Icon(HaloIcons.X24.ScannerBarcodeRay, null, tint = HaloTheme.colors.primary)
                        }

                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

                        HaloIconButton(
                            onClick = remember(onIntent) { { onIntent(Intent.ChangePrinterSettings) } },
                            modifier = Modifier,
                        ) {
                            Icon(HaloIcons.X24.Printer, null, tint = HaloTheme.colors.primary)
                        }

                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

                        HaloIconButton(
                            onClick = remember(onIntent) { { onIntent(Intent.PrintTags) } },
                            modifier = Modifier,
                        ) {
                            // The badge is enabled only while state.isPriceTagPrinting is true. It
                            // marks the print-tags button during printing without changing its
                            // click handler.
                            LegacyIconBadge(
                                enabled = state.isPriceTagPrinting,
                            ) {
                                Icon(HaloIcons.X24.PriceTag, null, tint = HaloTheme.colors.primary)
                            }
                        }

                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                    },
                    completeButtonText = stringResource(Res.string.features_shop_equipment__complete),
                    onStart = remember(onIntent) { { onIntent(Intent.Start) } },
                    onResume = remember(onIntent) { { onIntent(Intent.Resume) } },
                    onPause = remember(onIntent) { { onIntent(Intent.Pause) } },
                    onBringBack = remember(onIntent) { { onIntent(Intent.BringBack) } },
                    onComplete = remember(onIntent) { { onIntent(Intent.Complete) } },
                )
            },
        ) {
            // The task body receives the whole state and the same dispatcher, so intents from the
            // body follow the same path as the footer actions.
            TaskContent(state = state, onIntent = onIntent)
        }
    }
}
