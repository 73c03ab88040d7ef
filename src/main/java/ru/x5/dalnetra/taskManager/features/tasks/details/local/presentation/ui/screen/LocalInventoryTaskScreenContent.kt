/*
 * Renders the local inventory task screen as a Scaffold whose body is one LazyColumn. The list
 * always starts with the caller's task info item, followed by loading, error or success items
 * chosen from state.contentState. User actions become LocalInventoryTaskComponent.Intent values
 * sent through postIntent, so the only state held here is the list scroll state. That scroll state
 * drives a derived flag that checks whether any keyed header item is on screen, and the top bar
 * color animates between two theme colors from that flag. The private key constants at the end are
 * shared by the item declarations and the visibility check, so both must use the same values.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_default_error_text
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_positions
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_screen_title
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Question
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProductSyncStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar.LocalInventoryBottomBar
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.LocalInventoryTaskDomainData
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiLocalInventoryBottomBarState
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiProductStatusFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortMode
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card.ControlFooterState
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card.UiLocalInventoryProductCard
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card.UiProductCardHeader
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.common.UiProductHistorySection
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen.substatusContent.SubstatusPendingTransactionContent
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState

/**
 * Stateless entry point for the screen. The bottom bar and the task info block are slots filled by
 * the caller. A null snackbarHost is replaced with an empty composable, because Scaffold needs a
 * non-null lambda.
 */
@Composable
fun LocalInventoryTaskScreenContent(
    state: LocalInventoryTaskComponent.State,
    postIntent: (LocalInventoryTaskComponent.Intent) -> Unit = {},
    snackbarHost: @Composable (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    bottomBar: @Composable () -> Unit = {},
    taskInfoContent: @Composable () -> Unit = { }
) {
    // The scroll state is remembered across recompositions and shared by the LazyColumn and the
    // header visibility check below, so both read the same layout.
    val lazyListState = rememberLazyListState()
    // Цвет топбара зависит от того, виден ли на экране один из заголовочных элементов списка
    val isHeaderVisible by remember {
        // derivedStateOf recomputes on every layout change while scrolling, but readers recompose
        // only when the Boolean result flips. Without it, the top bar would recompose on every
        // scroll frame.
        derivedStateOf {
            lazyListState.layoutInfo.visibleItemsInfo.any {
                // Matches the keys of visible items against the four header keys; an item without
                // a key never matches. Example: in the success state, once the task info item
                // scrolls off and only position items remain visible, the result becomes false and
                // the bar turns onPrimary.
                it.key in setOf(LOADING_CONTENT_KEY, PENDING_CONTENT_KEY, ERROR_CONTENT_KEY, TASK_INFO_KEY)
            }
        }
    }

    // When the target color changes, animateColorAsState moves from the current color to the new
    // one instead of switching at once, so the bar fades as headers enter or leave the viewport.
    val topAppBarContainerColor by animateColorAsState(
        if (isHeaderVisible) HaloTheme.colors.surfaceContainerLow else HaloTheme.colors.onPrimary
    )

    // imePadding on the Scaffold modifier lifts the whole screen, bottom bar included, above the
    // soft keyboard when a quantity field is being edited.
    Scaffold(
        modifier = modifier.imePadding(),
        topBar = {
            LocalInventoryTopBar(
                onBackClick = { postIntent(LocalInventoryTaskComponent.Intent.BackClick) },
                onInstructionClick = { postIntent(LocalInventoryTaskComponent.Intent.InstructionClick) },
                containerColor = topAppBarContainerColor,
                isDebug = state.isDebug,
                onDebugClearDatabaseClick = { postIntent(LocalInventoryTaskComponent.Intent.DebugClearDatabase) }
            )
        },
        bottomBar = { bottomBar() },
        snackbarHost = snackbarHost ?: {}
    ) { paddings ->
        LazyColumn(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(paddings)
                .fillMaxSize(),
            state = lazyListState,
        ) {

            // Emitted before the state switch, so task info appears in every content state.
            // Because its key is in the header set, the top bar keeps the header color whenever
            // the list is scrolled to the top.
            item(
                key = TASK_INFO_KEY,
            ) {
                taskInfoContent()
            }

            // Binding contentState to a val lets the branches smart-cast and read e or data.
            // Initial and Loading share the same loading items, so the user sees no difference
            // between them.
            when (val contentState = state.contentState) {
                DataState.Initial,
                is DataState.Loading -> loadingContent()

                is DataState.Error -> item(
                    key = ERROR_CONTENT_KEY
                ) {
                    // fillParentMaxSize is available here because the lambda runs in
                    // LazyItemScope; it stretches the error block to the LazyColumn viewport, not
                    // to the content height.
                    ErrorContent(
                        modifier = Modifier.fillParentMaxSize(),
                        exception = contentState.e,
                        onRetryClick = { postIntent(LocalInventoryTaskComponent.Intent.RetryClick) },
                    )
                }

                is DataState.Success -> successContent(
                    positionsSectionState = contentState.data.positionsSectionState,
                    taskSubstatus = contentState.data.uiLocalInventoryTaskExtraInfo.substatus,
                    selectedSort = state.uiSortMode,
                    postIntent = postIntent
                )
            }
        }
    }
}

/**
 * Содержимое успешного состояния в зависимости от подстатуса заявки:
 * список товаров или баннер ожидания.
 * */
private fun LazyListScope.successContent(
    positionsSectionState: LocalInventoryPositionsSectionState,
    taskSubstatus: LocalInventoryTaskSubstatus,
    selectedSort: UiSortMode,
    postIntent: (LocalInventoryTaskComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The substatus decides what follows task info: the interactive positions section, a pending
    // banner, or nothing. Each positions callback wraps one Intent, so this function adds no
    // behavior of its own beyond routing.
    when (taskSubstatus) {
        LocalInventoryTaskSubstatus.NULL_STATUS,
        LocalInventoryTaskSubstatus.COUNT,
        LocalInventoryTaskSubstatus.RECOUNT,
        LocalInventoryTaskSubstatus.CHECK_DIFF -> localInventoryPositionsSection(
            state = positionsSectionState,
            taskSubstatus = taskSubstatus,
            selectedSort = selectedSort,
            modifier = modifier,
            onFilterClick = { postIntent(LocalInventoryTaskComponent.Intent.FilterChipClick(it)) },
            onGoToAllProductsClick = { postIntent(LocalInventoryTaskComponent.Intent.GoToAllProductsClick) },
            onProductImageClick = { postIntent(LocalInventoryTaskComponent.Intent.ProductImageClick(it)) },
            onProductHistoryClick = { postIntent(LocalInventoryTaskComponent.Intent.ProductHistoryClick(it)) },
            onProductQuantityIncrement = { postIntent(LocalInventoryTaskComponent.Intent.ProductQuantityIncrement(it)) },
            onProductQuantityDecrement = { postIntent(LocalInventoryTaskComponent.Intent.ProductQuantityDecrement(it)) },
            onProductQuantityValueChange = { plu, value -> postIntent(LocalInventoryTaskComponent.Intent.ProductQuantityValueChange(plu, value)) },
            onProductClick = { postIntent(LocalInventoryTaskComponent.Intent.ProductClick(it)) },
            onProductSelectionToggle = { postIntent(LocalInventoryTaskComponent.Intent.ProductSelectionToggle(it)) },
            onToggleAllProductSelection = { postIntent(LocalInventoryTaskComponent.Intent.ToggleAllProductSelection) },
            onSortClick = { postIntent(LocalInventoryTaskComponent.Intent.SortClick) },
            onFilterProductClick = { postIntent(LocalInventoryTaskComponent.Intent.FilterProductClick) },
            onResetFilterClick = { postIntent(LocalInventoryTaskComponent.Intent.ResetFilter) },
        )

        // These substatuses mean the task is waiting on a processing step, so product editing is
        // replaced by a single banner item. Its key is in the header set, so the top bar keeps the
        // header color while the banner is visible.
        LocalInventoryTaskSubstatus.CHECK_DIFF_CALC,
        LocalInventoryTaskSubstatus.REQUESTED_COMPLETION_IN_GK,
        LocalInventoryTaskSubstatus.WAITING_COMPLETION_IN_GK -> {
            item(
                key = PENDING_CONTENT_KEY,
            ) {
                // The refresh flag comes from the positions section state even though no positions
                // are shown in this branch. The refresh button sends the same RetryClick intent as
                // the error state.
                val showRefreshButtonOnPendingStatus = positionsSectionState.showRefreshButtonOnPendingStatus
                SubstatusPendingTransactionContent(
                    taskSubstatus = taskSubstatus,
                    showRefreshButton = showRefreshButtonOnPendingStatus,
                    modifier = modifier.fillMaxWidth()
                        .padding(
                            horizontal = HaloTheme.spacings.m20,
                            vertical = PENDING_SUBSTATUS_VERTICAL_PADDING.dp
                        ),
                    onRefreshButtonClick = { postIntent(LocalInventoryTaskComponent.Intent.RetryClick) },
                )
            }
        }

        else -> {
            /*nothing*/
        }
    }
}

/**
 * Shows the positions section title in a block at least 100 dp tall, so the title stays in place
 * while data loads. Its key counts as a header for the top bar color.
 */
private fun LazyListScope.loadingContent(
    modifier: Modifier = Modifier
) {

    item(
        key = LOADING_CONTENT_KEY,
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 100.dp),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(Res.string.local_inventory_positions),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)
            )
        }
    }
    // An extra item with no key and no content. Having no key, it never affects the header
    // visibility check.
    item { }
}

/**
 * Shows the localized default error text and a retry button that calls onRetryClick. The test tag
 * lets UI tests find the retry control.
 */
@Composable
private fun ErrorContent(
    exception: Exception?,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val defaultErrorText = stringResource(Res.string.local_inventory_default_error_text)
    // The text is resolved once per composition and passed as a plain string to the design system
    // error component.
    HaloErrorState(
        text = defaultErrorText,
        onButtonClick = onRetryClick,
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 100.dp)
            .testTag("LocalInventoryTaskScreenContent_RetryButton")
    )
}

/**
 * Title, back button and instruction button, each tagged for UI tests. Callbacks only forward
 * clicks to the caller. The default isDebug is true, but the screen always passes state.isDebug.
 */
@Composable
private fun LocalInventoryTopBar(
    onBackClick: () -> Unit,
    onInstructionClick: () -> Unit,
    containerColor: Color,
    modifier: Modifier = Modifier,
    isDebug: Boolean = true,
    onDebugClearDatabaseClick: () -> Unit = {},
) {
    HaloTopBar(
        title = stringResource(Res.string.local_inventory_screen_title),
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier
                    .testTag("LocalInventoryTaskScreenContent_BackButton")
            ) {
                HaloIcon(
                    icon = HaloIcons.X24.ArrowLeft
                )
            }
        },
        actions = {
            IconButton(
                onClick = onInstructionClick,
                modifier = Modifier
                    .testTag("LocalInventoryTaskScreenContent_InstructionButton")
            ) {
                HaloIcon(
                    icon = HaloIcons.X24.Question
                )
            }
            if (isDebug) {
                IconButton(
                    onClick = onDebugClearDatabaseClick
                ) {
                    Text(text = "DB")
                }
            }
        },
        colors = HaloTopBarDefaults.colors(
            container = containerColor,
        ),
    )
}

/**
 * LazyColumn keys must be unique within the list, and a duplicate key throws at runtime. These
 * values must stay distinct from each other and from any item keys added by the positions section,
 * and they must match the set checked by the header visibility logic.
 */
private const val LOADING_CONTENT_KEY = "loading"
private const val PENDING_CONTENT_KEY = "pending"
private const val ERROR_CONTENT_KEY = "error"
private const val TASK_INFO_KEY = "taskInfo"

/**
 * Vertical padding of the pending banner, in plain units and converted with .dp where it is used;
 * horizontal padding comes from the theme spacing.
 */
private const val PENDING_SUBSTATUS_VERTICAL_PADDING = 8
