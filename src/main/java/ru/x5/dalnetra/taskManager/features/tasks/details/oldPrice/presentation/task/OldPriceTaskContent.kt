/*
 * Draws the old-price task screen in Compose: a loader wraps a task scaffold whose footer holds
 * scan, price-tag and print buttons plus start, bring-back and complete actions, and whose body is
 * a lazy list with one header item followed by one row per product. The component-bound Content
 * reads the MVI uiState and turns every user action into a posted intent. It also watches
 * focusProductId to scroll to that product, wait, highlight it, and then post ProductFocusHandled.
 * OldPriceTaskScreen draws the same layout from a passed-in state and callbacks but without
 * scrolling or highlighting, and the preview renders it with a default State.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PriceTag
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Printer
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.TaskFooterBar
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold.TaskScaffold
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold.TaskScaffoldState
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold.rememberTaskScaffoldState
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.components.OldPriceProductItem

/**
 * The header item (task name plus divider) sits before the products, so a product's index in
 * productItems is one less than its LazyColumn index; any item added to the header block must
 * raise this count.
 */
private const val CONTENT_HEADER_ITEMS_COUNT = 1
/**
 * Given in dp; Content negates it and converts it to pixels with the current density before using
 * it as the scroll offset.
 */
private const val PRODUCT_SCROLL_OFFSET = 64
/**
 * Milliseconds to wait after the scroll animation finishes before the highlight is applied.
 */
private const val DELAY_HIGHLIGHT = 300L

/**
 * Stateful screen bound to OldPriceTaskComponent: rows are keyed by product id, and
 * highlightedProductId is compared against each row to mark the focused product.
 */
@Composable
fun OldPriceTaskComponent.Content(
    modifier: Modifier = Modifier,
) = ScreenMviComponentContent {
    // Reading through the delegate subscribes this scope to uiState, so every new state recomposes
    // the screen.
    val state by uiState
    val listState = rememberLazyListState()
    // The focused product is scrolled slightly below the top edge of the list
    val listOffset = with(LocalDensity.current) { (-PRODUCT_SCROLL_OFFSET).dp.toPx() }
    // Survives recomposition and is never reset to null here, so a highlighted row stays
    // highlighted until a later focus moves the highlight to another product.
    var highlightedProductId by remember { mutableStateOf<String?>(null) }

    // Restarts only when focusProductId changes; a change while a scroll or delay is running
    // cancels that run, so the old id never gets its ProductFocusHandled intent.
    LaunchedEffect(state.focusProductId) {
        val productId = state.focusProductId

        if (productId != null) {
            // Returns -1 when the focused id is not among the current product items.
            val productIndex = state.productItems.indexOfFirst { it.product.id == productId }

            // An unknown id skips both the scroll and the highlight, but the focus is still
            // reported as handled below.
            if (productIndex >= 0) {
                // Shifts past the header item; for example, product index 4 becomes list item 5.
                // The call suspends until the animation ends, so the delay counts from when the
                // scroll finishes.
                listState.animateScrollToItem(productIndex + CONTENT_HEADER_ITEMS_COUNT, listOffset.toInt())
                delay(DELAY_HIGHLIGHT)
                highlightedProductId = productId
            }

            // Sent after the scroll and delay, and also when the product was not found.
            postIntent(OldPriceTaskComponent.Intent.ProductFocusHandled(productId))
        }
    }

    // Shows the loader while isLoading is true; the scaffold is built inside its content lambda.
    LegacyFullScreenLoader(state.isLoading, modifier) {
        // Binds the scaffold to the component's messageHostState, so messages the component sends
        // go to this scaffold.
        val scaffoldState = rememberTaskScaffoldState(
            uiMessageHostState = messageHostState,
        )

        val taskInfo = state.taskInfo

        // When the task has no instruction, null is passed instead of a handler, so there is no
        // instruction callback to call.
        val onInstructionClick = if (state.taskInfo?.instruction != null) {
            { postIntent(OldPriceTaskComponent.Intent.Instruction) }
        } else {
            null
        }

        TaskScaffold(
            taskScaffoldState = scaffoldState,
            taskInfo = taskInfo,
            onBackClick = { postIntent(OldPriceTaskComponent.Intent.BackClick) },
            onInstructionClick = onInstructionClick,
            onExecutorClick = { postIntent(OldPriceTaskComponent.Intent.ExecutorClick) },
            onReassignClick = { postIntent(OldPriceTaskComponent.Intent.ReassignClick) },
            taskFooter = {
                TaskFooterBar(
                    taskState = state.taskInfo?.state,
                    taskPriority = state.taskInfo?.priority,
                    userRole = state.userRole,
                    collapsedRowContent = {
                        HaloIconButton(
                            onClick = { postIntent(OldPriceTaskComponent.Intent.Scan) }
                        ) {
                            // The collapsed footer row holds three icon buttons (scan, layout
                            // settings, print), each followed by an m8 spacer, the last one
                            // included.
                            Icon(imageVector = HaloIcons.X24.ScannerBarcodeRay, tint = HaloTheme.colors.primary, contentDescription = null)
                        }

                        Spacer(Modifier.width(HaloTheme.spacings.m8))

                        HaloIconButton(
                            onClick = { postIntent(OldPriceTaskComponent.Intent.ChangeLayoutSettings) }
                        ) {
                            Icon(imageVector = HaloIcons.X24.PriceTag, tint = HaloTheme.colors.primary, contentDescription = null)
                        }

                        Spacer(Modifier.width(HaloTheme.spacings.m8))

                        HaloIconButton(
                            onClick = { postIntent(OldPriceTaskComponent.Intent.PrintTags) }
                        ) {
                            Icon(imageVector = HaloIcons.X24.Printer, tint = HaloTheme.colors.primary, contentDescription = null)
                        }

                        Spacer(Modifier.width(HaloTheme.spacings.m8))
                    },
                    onStart = { postIntent(OldPriceTaskComponent.Intent.Start) },
                    onBringBack = { postIntent(OldPriceTaskComponent.Intent.BringBack) },
                    onComplete = { postIntent(OldPriceTaskComponent.Intent.Complete) },
                )
            },
        ) {
            // Uses listState, so the scroll started in the LaunchedEffect moves this list.
            LazyColumn(
                modifier = Modifier.background(HaloTheme.colors.surface),
                state = listState,
            ) {
                // This single item is what CONTENT_HEADER_ITEMS_COUNT accounts for.
                item {
                    Text(
                        text = uiState.value.taskInfo?.name.getOrDummy(),
                        modifier = Modifier.padding(
                            start = HaloTheme.spacings.m8,
                            end = HaloTheme.spacings.m8,
                            top = HaloTheme.spacings.m6,
                            bottom = HaloTheme.spacings.m4,
                        )
                            .fillMaxWidth(),
                        style = HaloTheme.typography.bodyMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )

                    // The divider is indented by m8 to line up with the title's start padding.
                    LegacyContentDivider(startIndent = HaloTheme.spacings.m8)
                }

                // Reads uiState.value directly, while the LaunchedEffect works on the delegated
                // state, so the scroll index is computed from the same productItems list that is
                // shown.
                val products = uiState.value.productItems

                // Rows are keyed by product id, so Compose keeps each row's state when the list
                // changes order; LazyColumn rejects duplicate keys, so product ids must be unique
                // within productItems.
                items(
                    items = products,
                    key = { it.product.id },
                ) { product ->
                    OldPriceProductItem(
                        product = product,
                        isHighlighted = product.product.id == highlightedProductId,
                        onPhotoClick = { path ->
                            postIntent(OldPriceTaskComponent.Intent.PhotoClick(path))
                        },
                        onRemoveTagClick = { productId ->
                            postIntent(OldPriceTaskComponent.Intent.RemoveTag(productId))
                        },
                        onNoPriceTagClick = { productId ->
                            postIntent(OldPriceTaskComponent.Intent.NoPriceTag(productId))
                        },
                    )
                }
            }
        }
    }
}

/**
 * Stateless form of the screen: all actions come in as callbacks, the scaffold state is supplied
 * by the caller, and the list has no scroll state, no keys and no highlight.
 */
@Composable
fun OldPriceTaskScreen(
    state: OldPriceTaskComponent.State,
    taskScaffoldState: TaskScaffoldState,
    onBackClick: () -> Unit,
    onInstructionClick: (() -> Unit)?,
    onExecutorClick: () -> Unit,
    onReassignClick: () -> Unit,
    onScanClick: () -> Unit,
    onChangeLayoutSettingsClick: () -> Unit,
    onPrintTagsClick: () -> Unit,
    onStartClick: () -> Unit,
    onBringBackClick: () -> Unit,
    onCompleteClick: () -> Unit,
    onPhotoClick: (path: String?) -> Unit,
    onRemoveTagClick: (productId: String) -> Unit,
    onNoPriceTagClick: (productId: String) -> Unit,
    modifier: Modifier = Modifier,
) = LegacyFullScreenLoader(
    visible = state.isLoading,
    modifier = modifier,
) {
    // Uses the same footer layout as Content, with each button calling the matching callback
    // directly instead of posting an intent.
    TaskScaffold(
        taskScaffoldState = taskScaffoldState,
        taskInfo = state.taskInfo,
        onBackClick = onBackClick,
        onInstructionClick = onInstructionClick,
        onExecutorClick = onExecutorClick,
        onReassignClick = onReassignClick,
        taskFooter = { TaskFooterBar(
                taskState = state.taskInfo?.state,
                taskPriority = state.taskInfo?.priority,
                userRole = state.userRole,
                collapsedRowContent = {
                    HaloIconButton(
                        onClick = onScanClick
                    ) {
                        Icon(imageVector = HaloIcons.X24.ScannerBarcodeRay, tint = HaloTheme.colors.primary, contentDescription = null)
                    }

                    Spacer(Modifier.width(HaloTheme.spacings.m8))

                    HaloIconButton(
                        onClick = onChangeLayoutSettingsClick
                    ) {
                        Icon(imageVector = HaloIcons.X24.PriceTag, tint = HaloTheme.colors.primary, contentDescription = null)
                    }

                    Spacer(Modifier.width(HaloTheme.spacings.m8))

                    HaloIconButton(
                        onClick = onPrintTagsClick
                    ) {
                        Icon(imageVector = HaloIcons.X24.Printer, tint = HaloTheme.colors.primary, contentDescription = null)
                    }

                    Spacer(Modifier.width(HaloTheme.spacings.m8))
                },
                onStart = onStartClick,
                onBringBack = onBringBackClick,
                onComplete = onCompleteClick,
            ) },
    ) {
        // Unlike Content, the list here fills the whole available size.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(HaloTheme.colors.surface),
        ) {
            // Header block: the task name shows an empty string when there is no task info, is
            // capped at two lines and ellipsized.
            item {
                Text(
                    text = state.taskInfo?.name.orEmpty(),
                    modifier = Modifier.padding(
                        start = HaloTheme.spacings.m8,
                        end = HaloTheme.spacings.m8,
                        top = HaloTheme.spacings.m6,
                        bottom = HaloTheme.spacings.m4,
                    )
                        .fillMaxWidth(),
                    style = HaloTheme.typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )

                // The divider here has no start indent, unlike the one in Content.
                LegacyContentDivider()
            }

            val products = state.productItems

            // Without a key, rows are identified by position, so reordering products reuses row
            // state by index rather than by product.
            items(
                items = products,
            ) { product ->
                OldPriceProductItem(
                    product = product,
                    onPhotoClick = onPhotoClick,
                    onRemoveTagClick = onRemoveTagClick,
                    onNoPriceTagClick = onNoPriceTagClick,
                )
            }
        }
    }
}

/**
 * Renders the stateless screen with a default State and no-op callbacks inside the themed preview
 * container.
 */
@Preview
@Composable
private fun OldPriceTaskScreenPreview() = HaloThemeFlowColumnPreview {
    OldPriceTaskScreen(
        state = OldPriceTaskComponent.State(),
        taskScaffoldState = rememberTaskScaffoldState(),
        onBackClick = {},
        onInstructionClick = {},
        onExecutorClick = {},
        onReassignClick = {},
        onScanClick = {},
        onChangeLayoutSettingsClick = {},
        onPrintTagsClick = {},
        onStartClick = {},
        onBringBackClick = {},
        onCompleteClick = {},
        onPhotoClick = {},
        onRemoveTagClick = {},
        onNoPriceTagClick = {},
    )
}
