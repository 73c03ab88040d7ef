/*
 * Draws a task screen that lists products with their price-tag state and sends each user action,
 * hardware scan and dialog choice to the view model as an event. The screen reads UI state, a
 * loading flag and a message slot from the view model. The loading flag shows the loader and also
 * turns off the hardware scanner. A one-time effect loads the task when an id is given, and each
 * scanned barcode is posted as an additional product. The footer holds scan, layout-settings and
 * print buttons next to the task lifecycle actions, and the layout and reassignment dialogs send
 * their results back as events.
 */
package ru.x5.mrm.oldPrice.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.IntrinsicSize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.dialog.rememberFullScreenDialogState
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.product.oldPrice.OldPriceProduct
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.oldPrice.ui.component.StateRow
import ru.x5.mrm.oldPrice.ui.model.OldPriceUIEvent
import ru.x5.mrm.oldPrice.ui.model.OldPriceUIState
import ru.x5.mrm.printPriceTag.layoutList.ui.LayoutListDialog
import ru.x5.mrm.printPriceTag.layoutList.ui.LayoutListDialogState
import ru.x5.mrm.reassign.ui.compose.TaskReassignDialog
import ru.x5.mrm.task.common.ui.components.TaskFooterBar
import ru.x5.mrm.task.common.ui.scaffold.TaskScaffold
import ru.x5.mrm.task.common.ui.scaffold.rememberTaskScaffoldState
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * The layout dialog state comes from the caller rather than being remembered here, so the caller
 * decides when the layout list opens and this screen only reacts to a selection. A null taskId
 * skips both the initial load and the reassignment dialog.
 */
@Composable
fun OldPriceScreen(
    layoutScreenDialogState: LayoutListDialogState,
    viewModel: BaseScreenViewModelInterface<OldPriceUIEvent, OldPriceUIState>,
    taskId: String?
) {
    // The state holder is remembered once and read through the delegate, so each change to its
    // value recomposes the readers below.
    val uiState by remember { viewModel.uiState }

    val uiLoadingState by remember { viewModel.uiLoadingState }
    // This is kept as the state object rather than delegated, so the dismiss callback below can
    // write null back into the same slot the view model fills.
    val uiMessageState = remember { viewModel.uiMessageState }
    val taskReassignState = rememberFullScreenDialogState()
    // Clearing the slot on dismiss changes the key of the effect below, so a message that has been
    // shown is not shown again on later recompositions.
    val uiMessageHostState = rememberUiMessageHostState(
        onDismiss = { uiMessage -> uiMessageState.value = null }
    )
    // Keyed on the message value: each new non-null message restarts the effect and passes it to
    // the host. After a dismissal the null value restarts the effect too, but the let skips it.
    LaunchedEffect(uiMessageState.value) {
        uiMessageState.value?.let { with(uiMessageHostState) { show(it) } }
    }

    // The constant key makes this run once when the screen enters composition, not on each
    // recomposition. A taskId that changes later does not trigger a second load.
    LaunchedEffect(true) {
        taskId?.let { viewModel.postEvent(OldPriceUIEvent.Load(it)) }
    }

    // Each barcode is wrapped in a one-element array to fit the list-based event. While loading is
    // in progress the scanner is disabled, so scans made during a load are dropped. Scanner errors
    // go to the view model's error path, not to an event.
    HardwareBarcodeScanner(
        onDetectedBarcode = { viewModel.postEvent(OldPriceUIEvent.AdditionalProductList(arrayOf(it))) },
        onError = { viewModel.postError(it) },
        enabled = !uiLoadingState
    )

    // The loader covers the whole scaffold while the loading flag is set. The dialogs further down
    // sit outside it.
    LoaderV2(isShowLoading = uiLoadingState) {
        // The scaffold shares the same message host, so the messages shown by the effect above
        // appear inside the scaffold.
        val state = rememberTaskScaffoldState(uiMessageHostState = uiMessageHostState)

        TaskScaffold(
            taskScaffoldState = state,
            taskInfo = uiState.taskInfo,
            onBackClick = { viewModel.postEvent(OldPriceUIEvent.BackClick) },
            onInstructionClick = {
                with(uiState) {
                    // The Instruction event is posted only when the loaded task has an
                    // instruction. A tap before taskInfo arrives, or on a task without one, does
                    // nothing.
                    if (this.taskInfo?.instruction != null) {
                        viewModel.postEvent(OldPriceUIEvent.Instruction)
                    }
                }
            },
            onExecutorClick = { viewModel.postEvent(OldPriceUIEvent.ExecutorClick) },
            onReassignClick = { taskReassignState.show() },
            taskFooter = {
                TaskFooterBar(
                    taskState = uiState.taskInfo?.state,
                    taskPriority = uiState.taskInfo?.priority,
                    userRole = uiState.userRole,
                    collapsedRowContent = {
                        AppTextButton(
                            onClick = { viewModel.postEvent(OldPriceUIEvent.Scan) },
                            icon = {
                                Icon(
                                    modifier = Modifier.size(AppTheme.dimens.size.icon),
                                    painter = painterResource(id = R.drawable.ic_product_price_scanner),
                                    contentDescription = null
                                )
                            }
                        )
                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                        AppTextButton(
                            onClick = { viewModel.postEvent(OldPriceUIEvent.ChangeLayoutSettings) },
                            icon = {
                                Icon(
                                    modifier = Modifier.size(AppTheme.dimens.size.icon),
                                    painter = painterResource(id = R.drawable.ic_sheets),
                                    contentDescription = null
                                )
                            }
                        )
                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                        AppTextButton(
                            onClick = { viewModel.postEvent(OldPriceUIEvent.PrintTags) },
                            icon = {
                                Icon(
                                    modifier = Modifier.size(AppTheme.dimens.size.icon),
                                    painter = painterResource(id = R.drawable.tag),
                                    contentDescription = null
                                )
                            }
                        )
                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                    },
                    onStart = { viewModel.postEvent(OldPriceUIEvent.Start) },
                    onBringBack = { viewModel.postEvent(OldPriceUIEvent.BringBack) },
                    onComplete = { viewModel.postEvent(OldPriceUIEvent.Complete) }
                )
            },
            taskContent = {
                LazyColumn(
                    modifier = Modifier.background(AppTheme.colors.surface)
                ) {
                    // The header row shows the task name, up to two lines and cut off with an
                    // ellipsis. A null name or null taskInfo goes through getOrDummy instead of
                    // failing.
                    item {
                        Text(
                            modifier = Modifier
                                .padding(
                                    start = AppTheme.dimens.offset.side,
                                    top = AppTheme.dimens.offset.dp12,
                                    end = AppTheme.dimens.offset.side,
                                    bottom = AppTheme.dimens.offset.dp8
                                )
                                .fillMaxWidth(),
                            text = uiState.taskInfo?.name.getOrDummy(),
                            style = AppTheme.typography.body1Medium,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )

                        ContentDivider(startIndent = AppTheme.dimens.offset.side)
                    }
                    // One row per product item. The photo click sends that product's full-size
                    // photo URL, so the view model does not need to look the item up.
                    items(uiState.productItems) { item ->
                        OldPriceProduct(
                            modifier = Modifier.fillParentMaxWidth(),
                            item = item.product,
                            photoClick = {
                                viewModel.postEvent(
                                    OldPriceUIEvent.PhotoClick(
                                        item.product.fullSizePhotoUrl
                                    )
                                )
                            },
                        ) {
                            // Both tag actions carry the product id rather than the list position,
                            // so the view model finds the item by id even if the list has changed
                            // since it was drawn.
                            StateRow(
                                priceTagType = item.priceTagType,
                                removePriceTag = {
                                    viewModel.postEvent(
                                        OldPriceUIEvent.RemoveTag(
                                            item.product.id
                                        )
                                    )
                                },
                                noPriceTag = {
                                    viewModel.postEvent(
                                        OldPriceUIEvent.NoPriceTag(
                                            item.product.id
                                        )
                                    )
                                }
                            )
                        }
                        // The divider goes after every product row, including the last, to
                        // separate it from the row below.
                        Divider(
                            modifier = Modifier.height(IntrinsicSize.Min)
                        )
                    }
                }
            }
        )
    }

    // The dialog is always composed, and whether it shows depends on the passed-in state. Only the
    // chosen layout is sent on, and the callback's first argument is ignored.
    LayoutListDialog(
        layoutListDialogState = layoutScreenDialogState,
        onSelectedLayout = { _, layout ->
            viewModel.postEvent(
                OldPriceUIEvent.SelectedLayout(
                    layout
                )
            )
        }
    )

    // The reassignment dialog is composed only when there is a taskId and the loaded task has an
    // executor id. Otherwise the reassign click updates taskReassignState but this screen draws no
    // dialog for it. Reassigned is posted only when the dialog returns a non-null employee id.
    if (taskId != null) {
        uiState.taskInfo?.executor?.id?.let { currentExecutorId ->
            TaskReassignDialog(
                taskId = taskId,
                employeeId = currentExecutorId,
                departmentId = uiState.taskInfo?.department?.id,
                fullScreenDialogState = taskReassignState,
                onReassigned = { employeeId ->
                    employeeId?.let { viewModel.postEvent(OldPriceUIEvent.Reassigned(it)) }
                }
            )
        }
    }
}
