/*
 * Draws the manual task screen as one LazyColumn, whose items come from
 * buildManualTaskContentItems, with a sticky comment button laid over its bottom edge. Effects
 * keyed on fields of the state scroll the list to the requirements, the products header or one
 * product, and then answer with an Intent. derivedStateOf values read the list's layout to switch
 * section dividers and the sticky button on and off, and they depend on fixed item positions.
 * Helper functions turn attachment, filter, product and comment clicks into Intents or calls to
 * onCommentButtonClick.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTask
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.utils.PlatformType
import ru.x5.dalnetra.platform.core.utils.getPlatform
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.ProductsListAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.State
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__ellipsis
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__to_comment_task
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.UiProductFilter
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.component.CommentCard
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.UiManualTaskProduct

private const val CONTENT_ATTACHMENTS_KEY = "ATTACHMENTS"
private const val CONTENT_COMMENTS_BUTTON_KEY = "COMMENTS_BUTTON"
private const val CONTENT_COMMENTS_BUTTON_OFFSET_KEY = "COMMENTS_BUTTON_OFFSET"
private const val CONTENT_COMMENTS_EMPTY_STATE_KEY = "COMMENTS_EMPTY_STATE"
private const val CONTENT_COMMENTS_HEADER_KEY = "COMMENTS_HEADER"
private const val CONTENT_COMMENTS_HEADER_OFFSET_KEY = "COMMENTS_HEADER_OFFSET"
private const val CONTENT_COMMENT_PREFIX = "COMMENT_"
private const val CONTENT_GALLERY_KEY = "GALLERY"
private const val CONTENT_GENERAL_KEY = "GENERAL_INFO"
private const val CONTENT_GENERAL_OFFSET_KEY = "GENERAL_OFFSET"
/**
 * The index constants are list positions and must match the order in which
 * buildManualTaskContentItems emits items. Product rows start right after the empty-state slot, so
 * the first product sits at index 9.
 */
private const val CONTENT_PRODUCTS_EMPTY_STATE_INDEX = 8
private const val CONTENT_PRODUCTS_EMPTY_STATE_KEY = "PRODUCTS_EMPTY_STATE"
private const val CONTENT_PRODUCTS_FILTERS_INDEX = 7
private const val CONTENT_PRODUCTS_FILTERS_KEY = "PRODUCTS_FILTERS"
private const val CONTENT_PRODUCTS_HEADER_INDEX = 6
private const val CONTENT_PRODUCTS_HEADER_KEY = "PRODUCTS_HEADER"
private const val CONTENT_PRODUCTS_HEADER_OFFSET_KEY = "PRODUCTS_HEADER_OFFSET"
private const val CONTENT_PRODUCT_PREFIX = "PRODUCT_"
private const val CONTENT_REQUIREMENTS_INDEX = 3
private const val CONTENT_REQUIREMENTS_KEY = "REQUIREMENTS"
/**
 * Extra wait in the ScrollToProductHighlightUpdate branch, after the highlight, before the action
 * is sent back.
 */
private const val DELAY_BEFORE_UPDATE = 500L
/**
 * Wait between the end of a product scroll and setting the highlight.
 */
private const val DELAY_HIGHLIGHT = 300L
/**
 * Given in dp and negated where it is used, so a scrolled-to product stops this far below the top
 * of the viewport instead of flush with it.
 */
private const val PRODUCT_SCROLL_OFFSET = 64
/**
 * Used three ways: in the sticky-button visibility test (in px), as the spacer under the last
 * item, and as the height of the overlay the spacer leaves room for.
 */
private val COMMENT_BUTTON_HEIGHT = 56.dp

@Composable
internal fun ManualTaskContent(
    uiState: ManualTaskComponent.State,
    onIntent: (Intent) -> Unit,
    onCommentButtonClick: (
        comments: UiCommentData?,
        parent: UiCommentParentDataTask,
    ) -> Unit,
) {
    // While the state is the default one, nothing is composed, so no list state, effects or
    // derived values exist yet.
    if (uiState.isDefaultState) return
    val lazyListState = rememberLazyListState()

    // The effect restarts each time the flag changes. It acts only when the flag is true, and
    // reports ScrolledToRequirements after the animated scroll ends.
    LaunchedEffect(uiState.scrollToRequirements) {
        if (uiState.scrollToRequirements) {
            lazyListState.animateScrollToItem(CONTENT_REQUIREMENTS_INDEX)
            onIntent(Intent.ScrolledToRequirements)
        }
    }
    // Id of the product drawn with the highlight background; it is passed down to the item builder
    // as a MutableState.
    val highlightProductId = remember { mutableStateOf<String?>(null) }
    val density = LocalDensity.current
    // Converts 64 dp to pixels and makes the value negative; at a density of 2 this is -128 px, so
    // the target item stops 128 px below the viewport top.
    val productScrollOffset = with(density) { (-PRODUCT_SCROLL_OFFSET).dp.toPx() }


    // Keyed on the action, so each new action restarts the effect and cancels any scroll or delay
    // still running.
    LaunchedEffect(uiState.productsListAction) {
        when (val action = uiState.productsListAction) {
            is ProductsListAction.None -> return@LaunchedEffect
            is ProductsListAction.ScrollToProducts -> {
                lazyListState.animateScrollToItem(CONTENT_PRODUCTS_HEADER_INDEX)
                onIntent(Intent.ProductsListActionChanged(ProductsListAction.None))
            }

            is ProductsListAction.ScrollToProductHighlight -> {
                // indexOfFirst returns -1 when the product is not in the current list. Then there
                // is no scroll and no highlight, but the action is still answered.
                val productIndex = uiState.products.indexOfFirst { it.id == action.product.id }
                if (productIndex != -1) {
                    // Product items follow the products empty state slot
                    val productItemIndex =
                        productIndex + CONTENT_PRODUCTS_EMPTY_STATE_INDEX + 1
                    lazyListState.animateScrollToItem(productItemIndex, productScrollOffset.toInt())
                    delay(DELAY_HIGHLIGHT)
                    highlightProductId.value = action.product.id
                }
                // The action is reset to None whether or not the product was found.
                onIntent(Intent.ProductsListActionChanged(ProductsListAction.None))
            }

            is ProductsListAction.ScrollToProductHighlightUpdate -> {
                val productIndex = uiState.products.indexOfFirst { it.id == action.product.id }
                if (productIndex != -1) {
                    val productItemIndex =
                        productIndex + CONTENT_PRODUCTS_EMPTY_STATE_INDEX + 1
                    lazyListState.animateScrollToItem(productItemIndex, productScrollOffset.toInt())
                    delay(DELAY_HIGHLIGHT)
                    highlightProductId.value = action.product.id
                }
                // Unlike the branch above, this one waits 500 ms more and then sends the same
                // action back, not None, even when the product was not found.
                delay(DELAY_BEFORE_UPDATE)
                onIntent(Intent.ProductsListActionChanged(action))
            }
        }
    }

    // Only on iOS is the bottom navigation-bar inset read; elsewhere it is 0 dp. It pads the
    // sticky button and the trailing spacer.
    val navBarHeight = with(density) {
        if (getPlatform().type == PlatformType.IOS) {
            WindowInsets.navigationBars.getBottom(this).toDp()
        } else {
            0.dp
        }
    }

    // The comments section and both comment buttons are hidden for aura tasks.
    val showComments = !uiState.isAuraTask

    val commentButtonHeightPx = with(density) { COMMENT_BUTTON_HEIGHT.toPx() }

    // Remembered per visibility flag, comment list and product count, since the button's index
    // depends on them. derivedStateOf then re-evaluates as the layout scrolls. The result is false
    // if comments are hidden, nothing is laid out yet or there are no comments.
    val showStickyCommentButton = remember(showComments, uiState.comments, uiState.products.size) {
        derivedStateOf {
            if ((!showComments) || (lazyListState.layoutInfo.totalItemsCount == 0)) return@derivedStateOf false
            if (uiState.comments.isEmpty()) return@derivedStateOf false

            // Position of the in-list comment button: with 3 products, 3 + 8 + 4 = 15.
            val commentButtonIndex =
                uiState.products.size + CONTENT_PRODUCTS_EMPTY_STATE_INDEX + 4

            val commentButtonItem = lazyListState.layoutInfo.visibleItemsInfo
                .firstOrNull { it.key == CONTENT_COMMENTS_BUTTON_KEY }

            // With no visible items, the sticky button stays hidden.
            val lastVisibleItem = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull() ?: return@derivedStateOf false
            val viewPortHeight = lazyListState.layoutInfo.viewportSize.height

            // Show the sticky button until the in-list button is fully visible
            if (commentButtonItem != null) {
                // offset is the item's top edge measured from the viewport start. The sticky
                // button shows while the space below that edge is no larger than the button.
                // Example at density 1: viewport 1000, offset 960, so 40 ≤ 56 and the sticky
                // button shows.
                val buttonBottomPosition = commentButtonItem.offset;
                viewPortHeight - buttonBottomPosition > commentButtonHeightPx
            } else {
                // When the in-list button is off screen, the sticky one shows only if the list has
                // scrolled past that index. If the button is still below the viewport, the sticky
                // one stays hidden.
                lastVisibleItem.index >= commentButtonIndex
            }
        }
    }

    // No remember keys are needed because the header index is a constant. The divider appears once
    // the products header reaches the top or scrolls above it.
    val showProductHeaderDivider = remember {
        derivedStateOf {
            if( lazyListState.layoutInfo.totalItemsCount == 0) return@derivedStateOf false
            lazyListState.firstVisibleItemIndex >= CONTENT_PRODUCTS_HEADER_INDEX
        }
    }

    val showProductFiltersDivider = remember {
        derivedStateOf {
            if( lazyListState.layoutInfo.totalItemsCount == 0) return@derivedStateOf false
            lazyListState.firstVisibleItemIndex >= CONTENT_PRODUCTS_FILTERS_INDEX
        }
    }

    // Keyed on the product count because the comments header index moves with it: 3 products give
    // 3 + 8 + 2 = 13.
    val showCommentHeaderDivider = remember(uiState.products.size) {
        derivedStateOf {
            if( lazyListState.layoutInfo.totalItemsCount == 0) return@derivedStateOf false
            val commentHeaderIndex =
                uiState.products.size + CONTENT_PRODUCTS_EMPTY_STATE_INDEX + 2
            lazyListState.firstVisibleItemIndex >= commentHeaderIndex
        }
    }

    // The Box stacks the sticky button over the list, aligned to the bottom.
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
        ) {
            buildManualTaskContentItems(
                uiState = uiState,
                showComments = showComments,
                onIntent = onIntent,
                showProductFiltersDivider = showProductFiltersDivider,
                showProductHeaderDivider = showProductHeaderDivider,
                highlightProductId = highlightProductId,
                showCommentHeaderDivider = showCommentHeaderDivider,
                onCommentButtonClick = onCommentButtonClick,
                showStickyCommentButton = showStickyCommentButton,
                navBarHeight = navBarHeight,
                lazyListScope = this,
            )
        }

        if(showComments && showStickyCommentButton.value) {
            // The surface background hides the list rows behind the button, and the bottom padding
            // lifts it above the iOS navigation bar.
            CommentButton(
                uiState = uiState,
                onCommentButtonClick = onCommentButtonClick,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .background(HaloTheme.colors.surface)
                    .padding(bottom = navBarHeight),
                showTopDivider = true
            )
        }
    }
}

/**
 * Click helpers shared with the item builder; each one maps a UI model to a single Intent.
 */
internal fun openAttachmentClick(
    onIntent: (Intent) -> Unit,
    attachment: UiAttachmentItemData,
) {
    onIntent(Intent.OpenAttachment(attachment.attachmentId))
}

internal fun printAttachmentClick(
    onIntent: (Intent) -> Unit,
    attachment: UiAttachmentItemData,
) {
    // Forwards every attachment field the print intent needs; the comment cards below use it as
    // their download action.
    onIntent(
        Intent.PrintAttachmentClick(
            attachmentId = attachment.attachmentId,
            fileName = attachment.fileName,
            path = attachment.path,
            url = attachment.url,
            mimeType = attachment.mimeType,
            type = attachment.type,
        )
    )
}

internal fun productFilterClick(
    onIntent: (Intent) -> Unit,
    productFilter: UiProductFilter,
) {
    onIntent(Intent.ProductFilterSelected(productFilter.type))
}

/**
 * The in-list button stays in the layout at alpha 0 while the sticky one shows. Its item keeps its
 * size and key, which the offset check in showStickyCommentButton looks up.
 */
@Composable
internal fun LazyItemScope.commentButtonItem(
    showComments: Boolean,
    uiState: ManualTaskComponent.State,
    onCommentButtonClick: (UiCommentData?, UiCommentParentDataTask) -> Unit,
    showStickyCommentButton: State<Boolean>,
) {
    if (showComments && uiState.comments.isNotEmpty()) {
        // Hidden while the sticky comment button is shown
        CommentButton(
            uiState = uiState,
            onCommentButtonClick = onCommentButtonClick,
            modifier = Modifier.alpha(if (!showStickyCommentButton.value) 1f else 0f),
            showTopDivider = false,
            showBottomDivider = true,
        )
    }
}

/**
 * The last list item. While the sticky button shows, it adds the button's height so the final rows
 * can scroll clear of the overlay, plus the navigation-bar height.
 */
@Composable
internal fun LazyItemScope.navBarSpacerItem(
    showComments: Boolean,
    navBarHeight: Dp,
    showStickyCommentButton: State<Boolean>,
) {
    if (showComments && showStickyCommentButton.value) {
        Spacer(Modifier.height(COMMENT_BUTTON_HEIGHT))
    }
    Spacer(Modifier.height(navBarHeight))
}

/**
 * Wraps the shared CommentButton from the comments package with optional top and bottom dividers;
 * the sticky copy uses the top divider, the in-list copy the bottom one.
 */
@Composable
private fun CommentButton(
    uiState: ManualTaskComponent.State,
    onCommentButtonClick: (UiCommentData?, UiCommentParentDataTask) -> Unit,
    modifier: Modifier = Modifier,
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (showTopDivider) {
            LegacyContentDivider()
        }

        val userPhoto = uiState.user.userPhoto
        val fullName = uiState.user.fullName
        // The label is two string resources joined together.
        val commentButtonLabel = stringResource(Res.string.features_manual_task__to_comment_task) +
                stringResource(Res.string.features_manual_task__ellipsis)
        // Remembered per state and callback, so the click lambda is rebuilt only when either
        // changes.
        val onClick = remember(uiState, onCommentButtonClick) {
            {
                commentButtonClick(uiState, onCommentButtonClick)
            }
        }

        CommentButton(
            userPhoto,
            fullName,
            null,
            null,
            commentButtonLabel,
            onClick,
        )

        if (showBottomDivider) {
            LegacyContentDivider()
        }
    }
}

// Does nothing while the task info is not loaded
internal fun commentButtonClick(
    uiState: ManualTaskComponent.State,
    onCommentButtonClick: (UiCommentData?, UiCommentParentDataTask) -> Unit,
) {
    // A missing taskInfo makes the click return before the callback is called.
    val taskInfo: UiTaskInfo = uiState.taskInfo ?: return

    // The first argument is null here. ManualTaskCommentItem reuses this function and puts the
    // edited comment in its place, keeping the same parent data built from taskInfo.
    onCommentButtonClick(
        null,
        UiCommentParentDataTask(
            id = taskInfo.id,
            taskName = taskInfo.name,
            taskTypeDescription = taskInfo.type.name,
            state = taskInfo.state,
            priority = taskInfo.priority,
        )
    )
}

// A product row: the card with its photo and "no product" actions, highlighted after a scan.
@Composable
internal fun ManualTaskProductItem(
    product: UiManualTaskProduct,
    isHighlighted: Boolean,
    onIntent: (Intent) -> Unit,
) {
    // The highlight only switches the background colour; the card and divider are the same in both
    // states.
    Column(
        modifier = Modifier.background(
            if (isHighlighted) HaloTheme.colors.secondaryContainer else HaloTheme.colors.surface,
        ),
    ) {
        // Photo and no-product clicks each send an Intent carrying only the product id.
        ManualTaskProductCard(
            product = product,
            onProductPhotoClick = { onIntent(Intent.ProductPhotoClick(product.id)) },
            onNoProductClick = { onIntent(Intent.NoProductClick(product.id)) },
        )
        LegacyContentDivider()
    }
}

// A task comment: files open or print as the task's attachments do, edit opens the comment screen.
@Composable
internal fun ManualTaskCommentItem(
    comment: UiCommentData,
    uiState: ManualTaskComponent.State,
    onIntent: (Intent) -> Unit,
    onCommentButtonClick: (UiCommentData?, UiCommentParentDataTask) -> Unit,
) {
    // Editing goes through commentButtonClick with a wrapper that passes the edited comment, so it
    // also does nothing until taskInfo is loaded. Deleting sends the comment's id.
    CommentCard(
        uiCommentData = comment,
        onFileClick = { openAttachmentClick(onIntent, it) },
        onDownloadFile = { printAttachmentClick(onIntent, it) },
        onCopyToClipboard = {},
        onEditComment = { edited ->
            commentButtonClick(uiState) { _, parent -> onCommentButtonClick(edited, parent) }
        },
        onDeleteComment = { onIntent(Intent.CommentDeleteClick(it.id)) },
        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4),
    )
}

@Preview
@Composable
private fun PreviewManualTaskContent() {
    // Previews the screen with DEFAULT_STATE and no-op callbacks, each remembered.
    val state = ManualTaskComponent.State.DEFAULT_STATE
    val onIntent = remember { { _: Intent -> } }
    val onCommentButtonClick = remember { { _: UiCommentData?, _: UiCommentParentDataTask -> } }

    ManualTaskContent(
        uiState = state,
        onIntent = onIntent,
        onCommentButtonClick = onCommentButtonClick,
    )
}
