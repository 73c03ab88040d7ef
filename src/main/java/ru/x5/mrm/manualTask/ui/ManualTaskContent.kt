package ru.x5.mrm.manualTask.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentData
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.manualTask.ui.model.ManualTaskUIEvent
import ru.x5.mrm.manualTask.ui.model.ManualTaskUIState
import ru.x5.mrm.manualTask.ui.model.ProductsListAction

private const val CONTENT_GENERAL_KEY = "GENERAL_INFO"

private const val CONTENT_GENERAL_OFFSET_KEY = "GENERAL_OFFSET"

private const val CONTENT_REQUIREMENTS_KEY = "REQUIREMENTS"

/**
 * Follows GENERAL, GENERAL_OFFSET and ATTACHMENTS in the list, so it must match the row order
 * below.
 */
private const val CONTENT_REQUIREMENTS_INDEX = 3

private const val CONTENT_ATTACHMENTS_KEY = "ATTACHMENTS"

private const val CONTENT_GALLERY_KEY = "GALLERY"

private const val CONTENT_COMMENTS_HEADER_KEY = "COMMENTS_HEADER"

private const val CONTENT_COMMENTS_HEADER_OFFSET_KEY = "COMMENTS_HEADER_OFFSET"

private const val CONTENT_COMMENTS_EMPTY_STATE_KEY = "COMMENTS_EMPTY_STATE"

/**
 * Prefixed so a comment id cannot collide with a product key or a fixed key.
 */
private const val CONTENT_COMMENT_PREFIX = "COMMENT_"

private const val CONTENT_COMMENTS_BUTTON_KEY = "COMMENTS_BUTTON"

private const val CONTENT_COMMENTS_BUTTON_OFFSET_KEY = "COMMENTS_BUTTON_OFFSET"

private const val CONTENT_PRODUCTS_HEADER_KEY = "PRODUCTS_HEADER"

private const val CONTENT_PRODUCTS_HEADER_OFFSET_KEY = "PRODUCTS_HEADER_OFFSET"

/**
 * Six rows come before the products header; this must match the row order below.
 */
private const val CONTENT_PRODUCTS_HEADER_INDEX = 6

private const val CONTENT_PRODUCTS_FILTERS_KEY = "PRODUCTS_FILTERS"

private const val CONTENT_PRODUCTS_FILTERS_INDEX = 7

private const val CONTENT_PRODUCTS_EMPTY_STATE_KEY = "PRODUCTS_EMPTY_STATE"

/**
 * Product rows start at this index plus one.
 */
private const val CONTENT_PRODUCTS_EMPTY_STATE_INDEX = 8

/**
 * Prefixed so a product id cannot collide with a comment key or a fixed key.
 */
private const val CONTENT_PRODUCT_PREFIX = "PRODUCT_"

/**
 * Milliseconds between the end of the scroll and the highlight.
 */
private const val DELAY_HIGHLIGHT = 300L

/**
 * Milliseconds to wait before the update action is handed back to the view model.
 */
private const val DELAY_BEFORE_UPDATE = 500L

private const val PRODUCT_SCROLL_OFFSET = 64

@Composable
fun ManualTaskContent(
    uiState: ManualTaskUIState,
    viewModel: BaseScreenViewModelInterface<ManualTaskUIEvent, ManualTaskUIState>,
    onOpenAttachmentClick: (UiAttachmentItemData) -> Unit,
    onPrintAttachmentClick: (UiAttachmentItemData) -> Unit,
    onCommentButtonClick: (
        commentParent: UiCommentData,
        position: UiCommentParentData
    ) -> Unit
) {
    // Returns before any state is remembered, so nothing below runs for the default state.
    if (uiState.isDefaultState()) return

    // Состояние скролла списка.
    val lazyListState = rememberLazyListState()

    // Скролл к требованиям.
    LaunchedEffect(uiState.scrollToRequirements) {
        // The effect is keyed on the flag, so it reruns only when the flag changes; the event is
        // posted after the scroll finishes.
        if (uiState.scrollToRequirements) {
            lazyListState.animateScrollToItem(index = CONTENT_REQUIREMENTS_INDEX)
            viewModel.postEvent(ManualTaskUIEvent.ScrolledToRequirements)
        }
    }

    // Подсвечиваемый товар и смещение в px для скролла к товару.
    var highlightProductId: String? by remember { mutableStateOf(null) }
    val density = LocalDensity.current
    // The offset is negative, so the product stops 64 dp below the top edge instead of flush with
    // it.
    val productScrollOffset = with(density) { (-PRODUCT_SCROLL_OFFSET).dp.toPx() }

    // Скролл к товару или обновлению запросов.
    LaunchedEffect(uiState.productsListAction) {
        // A new action cancels the effect still running for the previous one, including any
        // pending delay.
        when (val action = uiState.productsListAction) {
            is ProductsListAction.None -> return@LaunchedEffect

            // Скролл к секции с товарами.
            is ProductsListAction.ScrollToProducts -> {
                // Aligns the current first visible row to the top edge without changing which row
                // is first.
                lazyListState.animateScrollToItem(index = lazyListState.firstVisibleItemIndex)
            }

            // Скролл к товару с подсветкой.
            is ProductsListAction.ScrollToProductHighlight -> {
                val productIndex = uiState.products.indexOfFirst { it.id == action.product.id }
                // An unknown product means no scroll and no highlight.
                if (productIndex != -1) {
                    // Products start right after the empty-state row, so the product at list
                    // position 2 sits at row 8 + 1 + 2 = 11.
                    val productInContentIndex = CONTENT_PRODUCTS_EMPTY_STATE_INDEX + 1 + productIndex
                    lazyListState.animateScrollToItem(
                        index = productInContentIndex,
                        scrollOffset = productScrollOffset.toInt(),
                    )
                    // Scrolling has already finished here; the highlight waits a further 300 ms.
                    delay(DELAY_HIGHLIGHT)
                    // The card clears this through onItemUnhighlighted.
                    highlightProductId = action.product.id
                }
            }

            // Обновление запросов для товара.
            is ProductsListAction.ScrollToProductHighlightUpdate -> {
                val productIndex = uiState.products.indexOfFirst { it.id == action.product.id }
                // For an unknown product only the scroll and highlight are skipped; the delay and
                // event below still run.
                if (productIndex != -1) {
                    val productInContentIndex = CONTENT_PRODUCTS_EMPTY_STATE_INDEX + 1 + productIndex
                    lazyListState.animateScrollToItem(
                        index = productInContentIndex,
                        scrollOffset = productScrollOffset.toInt(),
                    )
                    delay(DELAY_HIGHLIGHT)
                    highlightProductId = action.product.id
                }

                // Ожидание обновления запросов, затем действие передаётся дальше.
                delay(DELAY_BEFORE_UPDATE)
                // Posts the same action rather than None, and returns so the None event below is
                // not sent.
                viewModel.postEvent(ManualTaskUIEvent.ProductsListActionChanged(action))
                return@LaunchedEffect
            }
        }

        // LazyList завершил действие и переходит в состояние ожидания.
        viewModel.postEvent(ManualTaskUIEvent.ProductsListActionChanged(ProductsListAction.None))
    }

    // Высота кнопки комментариев.
    val commentButtonHeightPx = with(LocalDensity.current) { AppTheme.dimens.size.commentButtonHeight.toPx() }

    // Флаг видимости плавающей кнопки комментариев.
    val showStickyCommentButton by remember(uiState.comments) {
        derivedStateOf {
            // Before the first layout there are no rows, and null keeps the button hidden.
            if (lazyListState.layoutInfo.totalItemsCount == 0) return@derivedStateOf null
            // With no comments the floating button is never shown.
            if (uiState.comments.isEmpty()) return@derivedStateOf null

            // Rows after the products are comments header offset, comments header, button offset
            // and button, so with 5 products the button is at 8 + 5 + 4 = 17.
            val commentButtonIndex =
                CONTENT_PRODUCTS_EMPTY_STATE_INDEX + uiState.products.size + 4
            // Matched by key rather than index, so it is found only while the row is laid out.
            val commentButtonItem = lazyListState.layoutInfo.visibleItemsInfo
                .firstOrNull { it.key == CONTENT_COMMENTS_BUTTON_KEY }
            // Safe only while at least one row is visible, which the row-count check above is
            // meant to guarantee.
            val lastVisibleItem = lazyListState.layoutInfo.visibleItemsInfo.last()
            val viewPortHeight = lazyListState.layoutInfo.viewportSize.height
            // Если кнопка в списке видна — помещается ли она целиком во вьюпорт.
            // Если кнопка не видна — видны ли уже элементы за ней.
            commentButtonItem?.let { viewPortHeight - it.offset > commentButtonHeightPx }
                ?: (lastVisibleItem.index >= commentButtonIndex + 1)
        }
    }

    // Состояние видимости добавления разделителя для заголовка списка товаров.
    val showProductHeaderDivider by remember {
        derivedStateOf {
            // The divider appears once the products header row itself has reached the top of the
            // list.
            if (lazyListState.layoutInfo.totalItemsCount == 0) false
            else lazyListState.firstVisibleItemIndex >= CONTENT_PRODUCTS_HEADER_INDEX
        }
    }

    // Состояние видимости добавления разделителя для фильтров списка товаров.
    val showProductFiltersDivider by remember {
        derivedStateOf {
            // The divider appears once the filters row itself has reached the top of the list.
            if (lazyListState.layoutInfo.totalItemsCount == 0) false
            else lazyListState.firstVisibleItemIndex >= CONTENT_PRODUCTS_FILTERS_INDEX
        }
    }

    // Состояние видимости добавления разделителя для заголовка списка комментариев.
    val showCommentHeaderDivider by remember {
        derivedStateOf {
            if (lazyListState.layoutInfo.totalItemsCount == 0) {
                return@derivedStateOf false
            }
            val commentHeaderIndex =
                CONTENT_PRODUCTS_EMPTY_STATE_INDEX + uiState.products.size + 2
            lazyListState.firstVisibleItemIndex >= commentHeaderIndex
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The row order below is what the index constants and the index arithmetic above rely on;
        // adding, removing or reordering a row shifts every index after it.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            content = {
                // Общая информация.
                item(key = CONTENT_GENERAL_KEY) {
                    GeneralInfoSection(uiState = uiState)
                }

                item(key = CONTENT_GENERAL_OFFSET_KEY) {
                    Spacer(modifier = Modifier.height(AppTheme.dimens.indent.medium))
                }

                // Секция вложений.
                item(key = CONTENT_ATTACHMENTS_KEY) {
                    // This row is emitted even without attachments, so later rows keep fixed
                    // indices.
                    if (uiState.hasAttachments) {
                        AttachmentsSection(
                            uiState = uiState,
                            onOpenAttachmentClick = onOpenAttachmentClick,
                            onPrintAttachmentClick = onPrintAttachmentClick,
                        )
                    }
                }

                // Секция требований.
                item(key = CONTENT_REQUIREMENTS_KEY) {
                    // The row always exists, even when empty, so CONTENT_REQUIREMENTS_INDEX stays
                    // valid.
                    if (uiState.requirements.isNotEmpty()) {
                        RequirementsSection(
                            isLoading = uiState.isLoading,
                            requirements = uiState.requirements,
                        )
                    }
                }

                item(key = CONTENT_GALLERY_KEY) {
                    // The row always exists, even when the spacer is skipped, to keep later
                    // indices fixed.
                    if (uiState.hasAttachments) {
                        Spacer(modifier = Modifier.height(AppTheme.dimens.indent.medium))
                    }
                }

                item(key = CONTENT_PRODUCTS_HEADER_OFFSET_KEY) {
                    Spacer(modifier = Modifier.height(AppTheme.dimens.indent.medium))
                }

                // Заголовок списка товаров.
                stickyHeader(key = CONTENT_PRODUCTS_HEADER_KEY) {
                    StickyHeaderWithDivider(
                        stickyText = stringResource(Res.string.manual_task_products_header),
                        showDivider = showProductHeaderDivider,
                        contentModifier = Modifier,
                    )
                }

                // Элемент сортировки товаров.
                stickyHeader(key = CONTENT_PRODUCTS_FILTERS_KEY) {
                    StickyHeaderWithDivider(
                        showDivider = showProductFiltersDivider,
                        contentModifier = Modifier,
                        stickyComposable = {
                            FiltersForProducts(
                                filters = uiState.productsFilters,
                                currentFilter = uiState.productsCurrentFilter,
                                onSelectNextFilter = { filter ->
                                    viewModel.postEvent(
                                        ManualTaskUIEvent.ChooseProductsFilter(filter)
                                    )
                                },
                            )
                        },
                    )
                }

                item(key = CONTENT_PRODUCTS_EMPTY_STATE_KEY) {
                    // The row always exists, even with products present, so products always start
                    // at index 9.
                    if (uiState.products.isEmpty()) {
                        MrmEmptyState(
                            title = stringResource(Res.string.manual_task_products_list_empty_title),
                            subtitle = null,
                            iconResId = Res.drawable.ic_dasnotfound,
                            textSize = AppTheme.textSize.m,
                        )
                    }
                }

                // Элементы списка товаров.
                itemsIndexed(
                    items = uiState.products,
                    key = { _, product -> "$CONTENT_PRODUCT_PREFIX${product.id}" },
                ) { _, product ->
                    ProductCard(
                        product = product,
                        isInputEnabled = uiState.isInputEnabled,
                        onExpiredClick = {
                            viewModel.postEvent(ManualTaskUIEvent.ProductExpired(product))
                        },
                        onRestoreClick = {
                            viewModel.postEvent(ManualTaskUIEvent.ProductRestored(product))
                        },
                        isHighlighted = highlightProductId == product.id,
                        onItemUnhighlighted = { highlightProductId = null },
                        onProductClick = {
                            viewModel.postEvent(ManualTaskUIEvent.ProductFullInfoClick(product))
                        },
                        onComments = {
                            viewModel.postEvent(ManualTaskUIEvent.OnProductCommentsClick(product))
                        },
                    )
                }

                item(key = CONTENT_COMMENTS_HEADER_OFFSET_KEY) {
                    Spacer(modifier = Modifier.height(AppTheme.dimens.indent.medium))
                }

                // Заголовок комментариев.
                stickyHeader(key = CONTENT_COMMENTS_HEADER_KEY) {
                    CommentsSection(
                        uiState = uiState,
                        showDivider = showCommentHeaderDivider,
                    )
                }

                item(key = CONTENT_COMMENTS_BUTTON_OFFSET_KEY) {
                    Spacer(modifier = Modifier.height(AppTheme.dimens.indent.medium))
                }

                // Кнопка добавления комментария.
                item(key = CONTENT_COMMENTS_BUTTON_KEY) {
                    CommentButton(
                        uiState = uiState,
                        onCommentButtonClick = onCommentButtonClick,
                    )
                }

                // Элементы комментариев.
                if (uiState.comments.isEmpty()) {
                    // The empty state and the comment rows both start right after the button, and
                    // no index is computed past them.
                    item(key = CONTENT_COMMENTS_EMPTY_STATE_KEY) {
                        MrmEmptyState(
                            title = stringResource(Res.string.manual_task_comments_list_empty_title),
                            iconResId = Res.drawable.ic_dasnotfound,
                            subtitle = if (uiState.isInputEnabled) {
                                stringResource(Res.string.manual_task_comments_list_empty_description)
                            } else {
                                stringResource(Res.string.manual_task_comments_list_empty_only_read_description)
                            },
                            textSize = AppTheme.textSize.m,
                            modifier = Modifier.padding(top = AppTheme.dimens.indent.large),
                        )
                    }
                } else {
                    // Keys must be unique within the list; the prefix keeps comment keys from
                    // clashing with product keys or fixed keys.
                    items(
                        items = uiState.comments,
                        key = { "$CONTENT_COMMENT_PREFIX${it.id}" },
                    ) { comment ->
                        CommentSection(
                            comment = comment,
                            position = uiState.positions[comment.position.id],
                            onCommentButtonClick = onCommentButtonClick,
                        )
                    }
                }
            },
        )

        // Null means hidden, so only an explicit true shows the button.
        if (showStickyCommentButton == true) {
            CommentButton(
                uiState = uiState,
                onCommentButtonClick = onCommentButtonClick,
                modifier = Modifier.align(Alignment.BottomStart),
                isSticky = true,
            )
        }
    }
}
