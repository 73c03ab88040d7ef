/*
 * Renders the price-check task screen from the component's UI state. It shows one of three bodies:
 * a centred loader, an error message with a retry button, or a scrollable list made of the task
 * info header, pinned filter chips, an optional select-all button, and the item rows or an empty
 * state. Every tap is forwarded to the component as an Intent through postIntent, so the screen
 * keeps no business state of its own. The only local state is the list scroll position and a
 * collapse flag derived from it, which animates the top bar colour. The bottom bar switches
 * between selection actions, print-queue and scanner actions, or a bare spacer, depending on the
 * current content.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.Res
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__archived_subtitle
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__bottom_cancel
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__bottom_queue
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__bottom_scanner
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__load_error
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__load_error_retry
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__load_error_task_busy_provisional
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__top_bar_back
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__top_bar_instruction
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__top_bar_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloStateDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrow2Left
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.error
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.instruction
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables.PriceCheckEmptyStates
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables.PriceCheckItemRow
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables.PriceCheckFilterChipsRow
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables.PriceCheckPrintQueueButton
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables.PriceCheckProgressBlock
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables.PriceCheckSelectAllButton
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.mapper.isRowSelectable
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.mapper.toUiFilterChips
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.mapper.toUiHeader
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.PriceCheckLoadErrorReason
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.UiPriceCheckHeader

/**
 * Key shared by the task info list item and the header collapse check. Both places must use the
 * same value: if they differed, the visible-items lookup would never find the header, and the top
 * bar would count as collapsed whenever the list has any items.
 */
private const val TASK_INFO_KEY = "taskInfo"

/**
 * Экран проверки ценников: шапка задачи, фильтры и список позиций.
 */
@Composable
fun PriceCheckTaskContent(
    component: PriceCheckTaskComponent,
    modifier: Modifier = Modifier,
) {
    // uiState and snackbar used below come from the scope of this lambda, not from parameters of
    // this function.
    BaseScreenComponentContent(component) {
        val state by uiState
        // Remembered at screen level so the LazyColumn and the collapse check below read the same
        // scroll state, and the scroll position survives recomposition.
        val listState = rememberLazyListState()
        // derivedStateOf makes readers recompose only when the Boolean result flips, not on every
        // scroll frame that changes layoutInfo.
        val isHeaderCollapsed by remember {
            derivedStateOf {
                val info = listState.layoutInfo
                // Collapsed means the list has items and the task info item is not among the
                // visible items. For example, after scrolling past the header so that only the
                // pinned chips and rows are visible, the result is true. An empty layout, such as
                // before the list is first laid out, gives false because totalItemsCount is 0.
                info.totalItemsCount > 0 &&
                    info.visibleItemsInfo.none { it.key == TASK_INFO_KEY }
            }
        }
        // Animates between surface when collapsed and surfaceContainerLow when the header is
        // visible, instead of switching the top bar colour instantly.
        val topBarContainerColor by animateColorAsState(
            if (isHeaderCollapsed) {
                HaloTheme.colors.surface
            } else {
                HaloTheme.colors.surfaceContainerLow
            }
        )
        // This is null for Loading and Error, so the top bar falls back to not archived with no
        // instruction button, the bottom bar shows nothing, and the overlay loader stays hidden.
        val content = state as? PriceCheckTaskComponent.State.Content
        // The overlay loader is driven only by the fullScreenLoader flag of Content. The Loading
        // state draws its own inline HaloLoader in the body instead.
        LegacyFullScreenLoader(
            visible = content?.fullScreenLoader == true,
            modifier = modifier,
        ) {
            Scaffold(
                modifier = Modifier.testTag("PriceCheckTaskContent_Screen"),
                topBar = {
                    PriceCheckTopBar(
                        isArchived = content?.isArchived == true,
                        containerColor = topBarContainerColor,
                        onBackClick = remember(component) {
                            { component.postIntent(PriceCheckTaskComponent.Intent.BackClicked) }
                        },
                        onInstructionClick = if (content?.hasInstruction == true) {
                            // The remembered callback exists only while the task has an
                            // instruction. Passing null tells PriceCheckTopBar to leave out the
                            // instruction action entirely.
                            remember(component) {
                                { component.postIntent(PriceCheckTaskComponent.Intent.InstructionClicked) }
                            }
                        } else {
                            null
                        },
                    )
                },
                bottomBar = {
                    when {
                        // Branch order matters. A non-empty selection shows the cancel and queue
                        // bar, and this check runs before isArchived is looked at, so it wins over
                        // both later branches.
                        content != null && content.selectedItemIds.isNotEmpty() -> {
                            HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                                ) {
                                    // Cancel stays enabled while a submit is in progress, so the
                                    // selection can still be dropped; only the queue button is
                                    // disabled then.
                                    HaloSecondaryLargeButton(
                                        onClick = remember(component) {
                                            {
                                                component.postIntent(
                                                    PriceCheckTaskComponent.Intent.QueueSelectionCancelled
                                                )
                                            }
                                        },
                                        modifier = Modifier
                                            .weight(1f)
                                            .testTag("PriceCheckTaskContent_SelectionCancelButton"),
                                    ) {
                                        Text(
                                            text = stringResource(
                                                Res.string
                                                    .features_tasks_details_price_check__bottom_cancel
                                            )
                                        )
                                    }
                                    // Queue is disabled while isSubmitting is true. This stops
                                    // QueueSelectionClicked from being posted again during an
                                    // ongoing submit.
                                    HaloPrimaryLargeButton(
                                        onClick = remember(component) {
                                            {
                                                component.postIntent(
                                                    PriceCheckTaskComponent.Intent.QueueSelectionClicked
                                                )
                                            }
                                        },
                                        modifier = Modifier
                                            .weight(1f)
                                            .testTag("PriceCheckTaskContent_SelectionQueueButton"),
                                        enabled = !content.isSubmitting,
                                    ) {
                                        Text(
                                            text = stringResource(
                                                Res.string
                                                    .features_tasks_details_price_check__bottom_queue
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // Reached only for a non-archived task with nothing selected. It shows the
                        // print-queue counter next to the scanner button.
                        content != null && !content.isArchived -> {
                            HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                                ) {
                                    // The queue counter takes its natural width, and the scanner
                                    // button's weight(1f) fills the rest of the row.
                                    PriceCheckPrintQueueButton(
                                        priceTagCount = content.printQueueCount,
                                        onClick = remember(component) {
                                            {
                                                component.postIntent(
                                                    PriceCheckTaskComponent.Intent.PrintQueueClicked
                                                )
                                            }
                                        },
                                    )
                                    // The scanner button is disabled on the same isSubmitting flag
                                    // as the queue button in the selection bar.
                                    HaloPrimaryLargeButton(
                                        onClick = remember(component) {
                                            {
                                                component.postIntent(
                                                    PriceCheckTaskComponent.Intent.ScannerClicked
                                                )
                                            }
                                        },
                                        modifier = Modifier
                                            .weight(1f)
                                            .testTag("PriceCheckTaskContent_ScannerButton"),
                                        enabled = !content.isSubmitting,
                                    ) {
                                        Text(
                                            text = stringResource(
                                                Res.string
                                                    .features_tasks_details_price_check__bottom_scanner
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // Archived task with no selection. It keeps spacing above the navigation
                        // bar without any actions.
                        content != null -> {
                            // Архивная задача: вместо кнопок только нижний отступ.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .navigationBarsPadding()
                                    .height(HaloTheme.spacings.m6)
                            )
                        }
                        else -> Unit
                    }
                },
                snackbarHost = snackbar,
                containerColor = HaloTheme.colors.surface,
            ) { paddingValues ->
                when (val currentState = state) {
                    // Loading fills the scaffold body inside its padding and centres the spinner.
                    PriceCheckTaskComponent.State.Loading -> {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues)
                        ) {
                            HaloLoader(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .testTag("PriceCheckTaskContent_Loader")
                            )
                        }
                    }
                    is PriceCheckTaskComponent.State.Error -> {
                        // The error state also respects the scaffold padding, so it is not drawn
                        // under the top bar.
                        HaloErrorState(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues)
                                .testTag("PriceCheckTaskContent_ErrorState"),
                            icon = HaloIcons.X24.error,
                            colors = HaloStateDefaults.errorColors(
                                iconBackgroundColor = HaloTheme.colors.surfaceContainer
                            ),
                        ) {
                            // Only the TASK_BUSY reason gets its own message. Every other reason,
                            // including any added later to the enum, falls back to the generic
                            // load error text.
                            val loadErrorText = if (currentState.reason == PriceCheckLoadErrorReason.TASK_BUSY) {
                                stringResource(
                                    Res.string
                                        .features_tasks_details_price_check__load_error_task_busy_provisional
                                )
                            } else {
                                stringResource(
                                    Res.string
                                        .features_tasks_details_price_check__load_error
                                )
                            }
                            Text(
                                text = loadErrorText,
                                textAlign = TextAlign.Center,
                            )
                            // Retry only posts an intent. Moving back to Loading or Content is up
                            // to the component's state.
                            HaloPrimarySmallButton(
                                onClick = remember(component) {
                                    { component.postIntent(PriceCheckTaskComponent.Intent.Retry) }
                                },
                                modifier = Modifier
                                    .testTag("PriceCheckTaskContent_ErrorRetryButton"),
                            ) {
                                Text(
                                    text = stringResource(
                                        Res.string
                                            .features_tasks_details_price_check__load_error_retry
                                    )
                                )
                            }
                        }
                    }
                    is PriceCheckTaskComponent.State.Content -> {
                        // Filtering is recomputed on each recomposition from the full item list.
                        // Rows hidden by the current filter are therefore never shown, selectable
                        // or counted for select-all.
                        val filteredItems = currentState.items.filter { currentState.filter.matches(it.status) }
                        // Eligible ids are the filtered rows that isRowSelectable accepts for the
                        // current archive flag. For example, with five items, a filter matching
                        // three of them, and two of those three selectable, the set holds just
                        // those two ids.
                        val eligibleItemIds = filteredItems
                            .filter { it.isRowSelectable(currentState.isArchived) }
                            .map { it.id }
                            .toSet()
                        // The isNotEmpty guard is needed because all on an empty set is true,
                        // which would wrongly report everything selected. Ids selected earlier but
                        // hidden by the filter do not affect the result; only the eligible visible
                        // ids must all be in selectedItemIds.
                        val isAllSelected = eligibleItemIds.isNotEmpty() &&
                            eligibleItemIds.all { it in currentState.selectedItemIds }

                        // Uses the shared listState, so the collapse flag above tracks this list.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues)
                                .testTag("PriceCheckTaskContent_List"),
                            state = listState,
                        ) {
                            // The header is a normal scrolling item with the shared key. Its
                            // visibility is what isHeaderCollapsed checks.
                            item(key = TASK_INFO_KEY) {
                                PriceCheckTaskInfo(
                                    taskInfoComponent = component.taskInfoComponent,
                                    isArchived = currentState.isArchived,
                                    progressHeader = currentState.progress.toUiHeader(),
                                    modifier = Modifier
                                        .testTag("PriceCheckTaskContent_HeaderContainer"),
                                )
                            }
                            // The chips stay pinned at the top while the rows scroll. The surface
                            // background keeps rows from showing through behind them.
                            stickyHeader(key = "chips") {
                                PriceCheckFilterChipsRow(
                                    chips = currentState.progress.toUiFilterChips(currentState.filter),
                                    onFilterSelected = remember(component) {
                                        { filter: PriceCheckFilter ->
                                            component.postIntent(
                                                PriceCheckTaskComponent.Intent
                                                    .FilterSelected(filter)
                                            )
                                        }
                                    },
                                    modifier = Modifier
                                        .background(HaloTheme.colors.surface)
                                        .padding(vertical = HaloTheme.spacings.m6),
                                    contentPadding = PaddingValues(
                                        horizontal = HaloTheme.spacings.m8
                                    ),
                                )
                            }
                            // Select-all appears only if at least one visible row can be selected,
                            // matching the isNotEmpty guard in isAllSelected.
                            if (eligibleItemIds.isNotEmpty()) {
                                item(key = "selectAll") {
                                    PriceCheckSelectAllButton(
                                        isAllSelected = isAllSelected,
                                        onClick = remember(
                                            component,
                                            eligibleItemIds,
                                            isAllSelected,
                                        ) {
                                            {
                                                // The intent asks for the opposite of the current
                                                // state. If both eligible rows are selected,
                                                // isAllSelected is true and select = false clears
                                                // them; otherwise it selects all eligible ids.
                                                component.postIntent(
                                                    PriceCheckTaskComponent.Intent
                                                        .SelectAllToggled(
                                                            eligibleItemIds = eligibleItemIds,
                                                            select = !isAllSelected,
                                                        )
                                                )
                                            }
                                        },
                                        modifier = Modifier.padding(
                                            horizontal = HaloTheme.spacings.m8,
                                            vertical = HaloTheme.spacings.m4,
                                        ),
                                    )
                                }
                            }
                            // With no rows matching the filter, the empty state lets the user go
                            // back to the ALL filter.
                            if (filteredItems.isEmpty()) {
                                item(key = "empty") {
                                    PriceCheckEmptyStates(
                                        filter = currentState.filter,
                                        onResetToAllClick = remember(component) {
                                            {
                                                // Resetting reuses the same FilterSelected intent
                                                // that the chips post, with ALL as the value.
                                                component.postIntent(
                                                    PriceCheckTaskComponent.Intent
                                                        .FilterSelected(PriceCheckFilter.ALL)
                                                )
                                            }
                                        },
                                        modifier = Modifier.padding(
                                            horizontal = HaloTheme.spacings.m8,
                                            vertical = HaloTheme.spacings.m20,
                                        ),
                                    )
                                }
                            } else {
                                // The gap between the chips and the first row is added only when
                                // rows follow.
                                item(key = "chipsListGap") {
                                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                                }
                                // Rows are keyed by id, so item ids must be unique within
                                // filteredItems: Compose's LazyColumn throws on duplicate keys.
                                // The keys also keep each row's remembered state attached to the
                                // same item when the filter changes.
                                items(
                                    items = filteredItems,
                                    key = { it.id },
                                ) { item ->
                                    PriceCheckItemRow(
                                        item = item,
                                        isHighlighted = item.id == currentState.highlightedItemId,
                                        showNoProductAction = !currentState.isArchived,
                                        onNoProductClick = remember(component) {
                                            {
                                                // This lambda is remembered with only component as a
                                                // key but captures item.id. That is consistent only
                                                // because the slot belongs to a row keyed by that
                                                // same id.
                                                component.postIntent(
                                                    PriceCheckTaskComponent.Intent
                                                        .NoProductClicked(item.id)
                                                )
                                            }
                                        },
                                        isSelectionEligible = item.id in eligibleItemIds,
                                        isSelected = item.id in currentState.selectedItemIds,
                                        onCheckToggle = remember(component) {
                                            {
                                                component.postIntent(
                                                    PriceCheckTaskComponent.Intent
                                                        .ItemCheckToggled(item.id)
                                                )
                                            }
                                        },
                                        onPhotoClick = remember(component) {
                                            {
                                                component.postIntent(
                                                    PriceCheckTaskComponent.Intent
                                                        .PhotoClicked(item.id)
                                                )
                                            }
                                        },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Шапка задачи: информация о задаче из [TaskInfoComponent] и блок прогресса.
 */
@Composable
private fun PriceCheckTaskInfo(
    taskInfoComponent: TaskInfoComponent,
    isArchived: Boolean,
    progressHeader: UiPriceCheckHeader,
    modifier: Modifier = Modifier,
) {
    // MviComponentContent supplies the uiState of taskInfoComponent to this lambda, separate from
    // the price-check screen state.
    MviComponentContent(taskInfoComponent) {
        val taskInfoState by uiState
        // Для архивной задачи шапка показывается без возможности правки.
        val state = if (isArchived) taskInfoState.copy(showReassignArrow = false) else taskInfoState
        // The task info content is reused as is. Only the reassign arrow and the executor tap
        // change for archived tasks, and the progress block is inserted through innerExtraUI.
        TaskInfoComponentContent(
            state = state,
            // Тап по исполнителю в архиве игнорируется.
            onExecutorClick = remember(isArchived, taskInfoComponent) {
                { id ->
                    if (!isArchived) {
                        taskInfoComponent.postIntent(TaskInfoComponent.Intent.ExecutorClick(id))
                    }
                }
            },
            modifier = modifier,
            innerExtraUI = {
                PriceCheckProgressBlock(
                    header = progressHeader,
                    modifier = Modifier.padding(top = HaloTheme.spacings.m4),
                )
            },
        )
    }
}

/**
 * Builds the top bar with a fixed title and shows a subtitle only for archived tasks. The back
 * button is always shown, and the instruction action appears only when its callback is not null.
 * The container colour comes from the caller so the collapse animation can drive it.
 */
@Composable
private fun PriceCheckTopBar(
    isArchived: Boolean,
    containerColor: Color,
    onBackClick: () -> Unit,
    onInstructionClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Resolved on every composition, even though it is used only when isArchived is true.
    val archivedSubtitle = stringResource(
        Res.string.features_tasks_details_price_check__archived_subtitle
    )
    HaloTopBar(
        title = stringResource(
            Res.string.features_tasks_details_price_check__top_bar_title
        ),
        modifier = modifier,
        subtitle = if (isArchived) {
            archivedSubtitle
        } else {
            null
        },
        colors = HaloTopBarDefaults.colors(container = containerColor),
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.testTag("PriceCheckTaskContent_BackButton"),
            ) {
                Icon(
                    imageVector = HaloIcons.X24.arrow2Left,
                    contentDescription = stringResource(
                        Res.string.features_tasks_details_price_check__top_bar_back
                    ),
                    tint = HaloTheme.colors.onSurface,
                )
            }
        },
        actions = {
            if (onInstructionClick != null) {
                IconButton(
                    onClick = onInstructionClick,
                    modifier = Modifier.testTag("PriceCheckTaskContent_InstructionButton"),
                ) {
                    Icon(
                        imageVector = HaloIcons.X24.instruction,
                        contentDescription = stringResource(
                            Res.string
                                .features_tasks_details_price_check__top_bar_instruction
                        ),
                        tint = HaloTheme.colors.onSurface,
                    )
                }
            }
        },
    )
}

/**
 * The preview uses a non-archived task with an instruction callback, so the title, back button and
 * instruction action render without a subtitle.
 */
@Preview
@Composable
private fun PriceCheckTopBarPreview() {
    HaloTheme {
        PriceCheckTopBar(
            isArchived = false,
            containerColor = HaloTheme.colors.surface,
            onBackClick = {},
            onInstructionClick = {},
        )
    }
}
