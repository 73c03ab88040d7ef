package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.digitalcore.task.presentation.generated.resources.Res
import evmebex.features.digitalcore.task.presentation.generated.resources.item_storages_scanner_prompt
import evmebex.features.digitalcore.task.presentation.generated.resources.task_manager_digital_core_task__item_storages_empty_completed_subtitle
import evmebex.features.digitalcore.task.presentation.generated.resources.task_manager_digital_core_task__item_storages_empty_completed_title
import evmebex.features.digitalcore.task.presentation.generated.resources.task_manager_digital_core_task__item_storages_empty_filtered_subtitle
import evmebex.features.digitalcore.task.presentation.generated.resources.task_manager_digital_core_task__item_storages_empty_filtered_title
import evmebex.features.digitalcore.task.presentation.generated.resources.task_manager_digital_core_task__item_storages_manual_enter_placeholder
import evmebex.features.digitalcore.task.presentation.generated.resources.task_manager_digital_core_task__item_storages_print_cancel
import evmebex.features.digitalcore.task.presentation.generated.resources.task_manager_digital_core_task__item_storages_print_confirm
import evmebex.features.digitalcore.task.presentation.generated.resources.task_manager_digital_core_task__item_storages_print_confirmation
import evmebex.features.digitalcore.task.presentation.generated.resources.task_manager_digital_core_task__item_storages_print_queued

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.boxX
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component.ItemStoragesTaskCardAction
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.DigitalCoreTaskCardState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.ItemStoragePosition
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.ItemStoragesPositionMode
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTask
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.toPlaceSections
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.toPositions

@Composable
internal fun ItemStoragesTaskCard(
    task: UiDigitalCoreTask,
    isInteractionEnabled: Boolean,
    listState: LazyListState,
    cardState: DigitalCoreTaskCardState.ItemStorages,
    onRetry: () -> Unit,
    onAction: (ItemStoragesTaskCardAction) -> Unit = {},
) {
    // Positions are rebuilt only when the item list or the position mode changes. Every other
    // recomposition reuses the cached list.
    val positions = remember(cardState.data.items, cardState.positionMode) {
        cardState.data.toPositions(cardState.positionMode)
    }
    // The empty state is judged on the positions actually displayed, not on the raw data. A filter
    // that hides every item therefore yields the filtered empty state rather than no state at all.
    val emptyState = cardState.emptyStateFor(displayedPositions = positions)
    // Grouping into place sections happens only in BY_PLACE mode. In any other mode this stays an
    // empty list, and the flat branch below renders positions directly.
    val placeSections = remember(positions, cardState.positionMode) {
        if (cardState.positionMode == ItemStoragesPositionMode.BY_PLACE) positions.toPlaceSections() else emptyList()
    }
    // Keyed to the task id, so the selector sheet starts closed again whenever a different task is
    // shown in this card.
    var isSelectorVisible by remember(task.id) { mutableStateOf(false) }
    val scannerPrompt = stringResource(Res.string.item_storages_scanner_prompt)
    val manualEnterPlaceholder = stringResource(Res.string.task_manager_digital_core_task__item_storages_manual_enter_placeholder)
    val printConfirmationTitle = stringResource(Res.string.task_manager_digital_core_task__item_storages_print_confirmation)
    val printCancelLabel = stringResource(Res.string.task_manager_digital_core_task__item_storages_print_cancel)
    val printConfirmLabel = stringResource(Res.string.task_manager_digital_core_task__item_storages_print_confirm)
    val printSuccessMessage = stringResource(Res.string.task_manager_digital_core_task__item_storages_print_queued)
    // The action carries already-resolved strings, so whoever handles it can show the confirmation
    // and success texts without resource access. Every string is a remember key, so the callback
    // is rebuilt with fresh text when any of them changes, for example after a locale switch.
    val onPrintClick = remember(
        onAction,
        printConfirmationTitle,
        printCancelLabel,
        printConfirmLabel,
        printSuccessMessage,
    ) {
        { positionId: String ->
            onAction(
                ItemStoragesTaskCardAction.PrintRequested(
                    positionId = positionId,
                    confirmationText = printConfirmationTitle,
                    cancelText = printCancelLabel,
                    confirmText = printConfirmLabel,
                    successText = printSuccessMessage,
                ),
            )
        }
    }
    // Remembered on onAction so each position row gets the same callback instance across
    // recompositions.
    val onBindingClick = remember(onAction) {
        { article: String -> onAction(ItemStoragesTaskCardAction.BindingRequested(article)) }
    }
    // The bottom padding is larger than the other three sides by an extra m16.
    val lazyListVerticalPadding = HaloTheme.spacings.m8 + HaloTheme.spacings.m16

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.surfaceContainerLow),
        state = listState,
        contentPadding = PaddingValues(
            start = HaloTheme.spacings.m8,
            end = HaloTheme.spacings.m8,
            top = HaloTheme.spacings.m8,
            bottom = lazyListVerticalPadding,
        ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // The header is always the first item, and its fixed key keeps its identity while the
        // content below it changes.
        item(key = "header") {
            ItemStoragesTaskCardHeader(
                task = task,
                cardState = cardState,
                positionsCount = positions.size,
                isInteractionEnabled = isInteractionEnabled,
                onSelectorClick = {
                    isSelectorVisible = true
                },
                onRetry = onRetry,
            )
        }

        // A non-null empty state replaces the list body. Positions render only when loading has
        // produced content. During LOADING and ERROR the header alone shows the loader or the
        // error block.
        if (emptyState != null) {
            item(key = "empty_state") {
                ItemStoragesEmptyState(
                    state = emptyState,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        } else if (cardState.loadState == DigitalCoreTaskCardState.ItemStorages.LoadState.CONTENT) {
            if (cardState.positionMode == ItemStoragesPositionMode.BY_PLACE) {
                // Section keys and position keys share one LazyColumn. All of them must be unique
                // across the whole list, including "header" and "empty_state", or the list fails
                // at runtime on a duplicate key.
                placeSections.forEach { section ->
                    item(key = section.id) {
                        ItemStoragesPlaceHeader(placeName = section.placeName)
                    }
                    items(section.positions, key = { it.id }) { position ->
                        ItemStoragesPositionItem(
                            position = position,
                            isInteractionEnabled = isInteractionEnabled,
                            onPrintClick = onPrintClick,
                            onBindingClick = onBindingClick,
                        )
                    }
                }
            } else {
                // Position ids are used as item keys, so they must be unique within the displayed
                // list.
                items(positions, key = { it.id }) { position ->
                    ItemStoragesPositionItem(
                        position = position,
                        isInteractionEnabled = isInteractionEnabled,
                        onPrintClick = onPrintClick,
                        onBindingClick = onBindingClick,
                    )
                }
            }
        }
    }

    // Every choice in the sheet hides it before dispatching the action, so the sheet never stays
    // open over the result of a selection.
    if (isSelectorVisible) {
        ItemStoragesSelectorBottomSheet(
            onDismiss = { isSelectorVisible = false },
            onDefaultClick = {
                isSelectorVisible = false
                onAction(ItemStoragesTaskCardAction.ModeSelected(ItemStoragesPositionMode.BY_LOCATION_TYPE))
            },
            onGroupingClick = {
                isSelectorVisible = false
                onAction(ItemStoragesTaskCardAction.ModeSelected(ItemStoragesPositionMode.BY_PLACE))
            },
            onFilterClick = {
                isSelectorVisible = false
                onAction(
                    ItemStoragesTaskCardAction.FilterRequested(
                        prompt = scannerPrompt,
                        manualEnterPlaceholder = manualEnterPlaceholder,
                    ),
                )
            },
        )
    }
}

@Composable
private fun ItemStoragesTaskCardHeader(
    task: UiDigitalCoreTask,
    cardState: DigitalCoreTaskCardState.ItemStorages,
    positionsCount: Int,
    isInteractionEnabled: Boolean,
    onSelectorClick: () -> Unit,
    onRetry: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
    ) {
        Text(
            text = task.name,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )
        if (task.hasDescription) {
            Text(
                text = task.parsedDescription,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
            )
        }
        // Exactly one block is shown per load state: a loader, the positions header with its
        // selector, or a retry block.
        when (cardState.loadState) {
            DigitalCoreTaskCardState.ItemStorages.LoadState.LOADING -> {
                HaloLoader(
                    modifier = Modifier.fillMaxWidth().size(ITEM_STORAGE_PRODUCT_IMAGE_SIZE)
                        .padding(vertical = HaloTheme.spacings.m6),
                )
            }

            DigitalCoreTaskCardState.ItemStorages.LoadState.CONTENT -> {
                ItemStoragesPositionsHeader(
                    count = positionsCount,
                    selectorText = cardState.selectorText(),
                    enabled = isInteractionEnabled,
                    onSelectorClick = onSelectorClick,
                )
            }

            DigitalCoreTaskCardState.ItemStorages.LoadState.ERROR -> {
                ErrorBlock(onRetry = onRetry)
            }
        }
    }
}

/**
 * Returns null unless loading finished with content and the displayed list is empty. In that case
 * it gives FILTERED when a place filter is active and COMPLETED otherwise. For example, CONTENT
 * with 0 displayed positions and no target place gives COMPLETED.
 */
fun DigitalCoreTaskCardState.ItemStorages.emptyStateFor(
    displayedPositions: List<ItemStoragePosition>,
): ItemStoragesEmptyState? =
    when {
        loadState == DigitalCoreTaskCardState.ItemStorages.LoadState.CONTENT && displayedPositions.isEmpty() ->
            if (hasSelectedFilter) ItemStoragesEmptyState.FILTERED else ItemStoragesEmptyState.COMPLETED
        else -> null
    }

/**
 * A target place counts as a filter only outside BY_PLACE mode. In BY_PLACE mode an empty list is
 * always reported as completed.
 */
private val DigitalCoreTaskCardState.ItemStorages.hasSelectedFilter : Boolean
    get() = positionMode != ItemStoragesPositionMode.BY_PLACE && data.targetItemStoragePlace != null

@Composable
private fun ItemStoragesEmptyState(
    state: ItemStoragesEmptyState,
    modifier: Modifier = Modifier,
) {
    // Title and subtitle are chosen from the same state, so they always describe the same empty
    // case.
    val title = when (state) {
        ItemStoragesEmptyState.COMPLETED ->
            stringResource(Res.string.task_manager_digital_core_task__item_storages_empty_completed_title)

        ItemStoragesEmptyState.FILTERED ->
            stringResource(Res.string.task_manager_digital_core_task__item_storages_empty_filtered_title)
    }
    val subtitle = when (state) {
        ItemStoragesEmptyState.COMPLETED ->
            stringResource(Res.string.task_manager_digital_core_task__item_storages_empty_completed_subtitle)

        ItemStoragesEmptyState.FILTERED ->
            stringResource(Res.string.task_manager_digital_core_task__item_storages_empty_filtered_subtitle)
    }

    HaloEmptyState(
        modifier = modifier,
        icon = HaloIcons.X24.boxX,
    ) {
        Text(
            text = title,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
        )
        Text(
            text = subtitle,
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
    }
}
