/*
 * Renders a manual task's detail screen as one lazy list: task info, attachments, requirements, a
 * sticky products header and filter row, product cards, a sticky comments header, an inline
 * comment button and the comments. Clicks become events posted to the view model or calls to the
 * open, print and comment callbacks passed in. State from the view model drives scrolling back:
 * requirement and product scroll requests run in LaunchedEffect blocks and are acknowledged with
 * events. Hard-coded indices must match the fixed item order, because the derived states for
 * sticky dividers and the floating comment button read list positions from them; adding, removing
 * or reordering items before the products or comments breaks those numbers.
 */
package ru.x5.mrm.manualTask.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentData
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.manualTask.ui.model.ManualTaskUIEvent
import ru.x5.mrm.manualTask.ui.model.ManualTaskUIState
import ru.x5.mrm.manualTask.ui.model.ProductsListAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.State
import ru.x5.mrm.comments.ui.compose.CommentButton
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentDataTask
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.manualTask.ui.model.UiProductFilter
import ru.x5.mrm.resources.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items as lazyItems
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.comments.ui.compose.CommentCard
import ru.x5.mrm.composeUiComponents.attachment.AttachmentItem
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.checkList.CheckListItem
import ru.x5.mrm.composeUiComponents.checkList.UiCheckListItem
import ru.x5.mrm.composeUiComponents.chip.AppChip
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.highlight.Highlight
import ru.x5.mrm.composeUiComponents.image.FixedGalleryImagesRow
import ru.x5.mrm.composeUiComponents.text.HtmlText
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.manualTask.ui.model.ManualTaskProductFilters
import ru.x5.mrm.manualTask.ui.model.UiRequirements

private const val CONTENT_GENERAL_KEY = "GENERAL_INFO"

private const val CONTENT_GENERAL_OFFSET_KEY = "GENERAL_OFFSET"

private const val CONTENT_REQUIREMENTS_KEY = "REQUIREMENTS"

/**
 * Position of the requirements item: general info is 0, its spacer 1, attachments 2, requirements
 * 3. Every section item is always emitted, and an empty one draws nothing, so this index holds
 * whatever the task contains.
 */
private const val CONTENT_REQUIREMENTS_INDEX = 3

private const val CONTENT_ATTACHMENTS_KEY = "ATTACHMENTS"

private const val CONTENT_GALLERY_KEY = "GALLERY"

private const val CONTENT_COMMENTS_HEADER_KEY = "COMMENTS_HEADER"

private const val CONTENT_COMMENTS_HEADER_OFFSET_KEY = "COMMENTS_HEADER_OFFSET"

private const val CONTENT_COMMENTS_EMPTY_STATE_KEY = "COMMENTS_EMPTY_STATE"

/**
 * Comment keys are this prefix plus the comment id; LazyColumn rejects duplicate keys, so ids must
 * be unique within the list.
 */
private const val CONTENT_COMMENT_PREFIX = "COMMENT_"

private const val CONTENT_COMMENTS_BUTTON_KEY = "COMMENTS_BUTTON"

private const val CONTENT_COMMENTS_BUTTON_OFFSET_KEY = "COMMENTS_BUTTON_OFFSET"

private const val CONTENT_PRODUCTS_HEADER_KEY = "PRODUCTS_HEADER"

private const val CONTENT_PRODUCTS_HEADER_OFFSET_KEY = "PRODUCTS_HEADER_OFFSET"

/**
 * Follows the gallery spacer (4) and the header spacer (5); the derived divider states and the
 * products scroll use this index.
 */
private const val CONTENT_PRODUCTS_HEADER_INDEX = 6

private const val CONTENT_PRODUCTS_FILTERS_KEY = "PRODUCTS_FILTERS"

/**
 * The filters row is the second sticky header, right after the products header.
 */
private const val CONTENT_PRODUCTS_FILTERS_INDEX = 7

private const val CONTENT_PRODUCTS_EMPTY_STATE_KEY = "PRODUCTS_EMPTY_STATE"

/**
 * The empty-state item keeps index 8 even when products exist, where it draws nothing, so the
 * first product is always at 9.
 */
private const val CONTENT_PRODUCTS_EMPTY_STATE_INDEX = 8

/**
 * Product keys are this prefix plus the product id, so product ids must be unique within the list.
 */
private const val CONTENT_PRODUCT_PREFIX = "PRODUCT_"

/**
 * Milliseconds to wait after the scroll animation before starting a product highlight.
 */
private const val DELAY_HIGHLIGHT = 300L

/**
 * Milliseconds to wait after highlighting before the update action is posted back to the view
 * model.
 */
private const val DELAY_BEFORE_UPDATE = 500L

/**
 * In dp; it is negated and converted to px below.
 */
private const val PRODUCT_SCROLL_OFFSET = 64

@Composable
fun ManualTaskContent(
    uiState: ManualTaskUIState,
    viewModel: BaseScreenViewModelInterface<ManualTaskUIEvent, ManualTaskUIState>,
    onOpenAttachmentClick: (UiAttachmentItemData) -> Unit,
    onPrintAttachmentClick: (UiAttachmentItemData) -> Unit,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData) -> Unit
) {
    // Until the state leaves its default, nothing is drawn and none of the effects below are
    // started.
    if (uiState.isDefaultState) return

    // Состояние скролла списка.
    val lazyListState = rememberLazyListState()

    // Скролл к требованиям.
    LaunchedEffect(uiState.scrollToRequirements) {
        // The effect restarts only when the flag changes, and only its true value scrolls.
        if (uiState.scrollToRequirements) {
            lazyListState.animateScrollToItem(index = CONTENT_REQUIREMENTS_INDEX)
            // Posted only after the animation finishes; if the flag changes mid-scroll, the effect
            // is cancelled and this event is not sent.
            viewModel.postEvent(ManualTaskUIEvent.ScrolledToRequirements)
        }
    }

    // Подсвечиваемый товар и смещение в px для скролла к товару.
    var highlightProductId: String? by remember { mutableStateOf<String?>(null) }
    val density = LocalDensity.current
    // For example, at density 2.75 this gives -176f. A negative scroll offset places the target
    // item that far below the viewport top, leaving room for the sticky headers above it.
    val productScrollOffset = with(density) { (-PRODUCT_SCROLL_OFFSET).dp.toPx() }

    // Скролл к товару или обновлению запросов.
    LaunchedEffect(uiState.productsListAction) {
        // The effect is keyed on the action, so a new action cancels any scroll or delay still
        // running for the previous one.
        when (val action = uiState.productsListAction) {
            is ProductsListAction.None -> return@LaunchedEffect

            // Скролл к секции с товарами.
            is ProductsListAction.ScrollToProducts -> {
                // After this scroll, control falls through to the None post below the when.
                lazyListState.animateScrollToItem(index = CONTENT_PRODUCTS_HEADER_INDEX)
            }

            // Скролл к товару с подсветкой.
            is ProductsListAction.ScrollToProductHighlight -> {
                // Looks the product up in the current products list. If it is missing, nothing
                // scrolls or highlights, but None is still posted below.
                val productIndex = uiState.products.indexOfFirst { it.id == action.product.id }
                if (productIndex != -1) {
                    // Skips the nine fixed items before the products: a product at position 2 is
                    // list item 9 + 2 = 11.
                    val productInContentIndex = CONTENT_PRODUCTS_EMPTY_STATE_INDEX + 1 + productIndex
                    lazyListState.animateScrollToItem(
                        index = productInContentIndex,
                        scrollOffset = productScrollOffset.toInt(),
                    )
                    // Setting the id starts the Highlight of the matching card, which clears it
                    // again through onHighlightEnd.
                    delay(DELAY_HIGHLIGHT)
                    highlightProductId = action.product.id
                }
            }

            // Обновление запросов для товара.
            is ProductsListAction.ScrollToProductHighlightUpdate -> {
                // Same scroll and highlight as the case above, including the case where the
                // product is not found.
                val productIndex = uiState.products.indexOfFirst { it.id == action.product.id }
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
                // Posts the same action back instead of None, and the return skips the None post
                // after the when.
                viewModel.postEvent(ManualTaskUIEvent.ProductsListActionChanged(action))
                // Every other action ends by reporting None once its scroll is done; None itself
                // returns early, so the idle state posts nothing.
                return@LaunchedEffect
            }
        }

        // LazyList завершил действие и переходит в состояние ожидания.
        viewModel.postEvent(ManualTaskUIEvent.ProductsListActionChanged(ProductsListAction.None))
    }

    // Высота кнопки комментариев.
    val commentButtonHeightPx = with(LocalDensity.current) { AppTheme.dimens.size.commentButtonHeight.toPx() }

    // Флаг видимости плавающей кнопки комментариев.
    val showStickyCommentButton by remember(uiState.comments, uiState.products.size) {
        // Re-created when the comments or the product count change, because the index computed
        // inside depends on them.
        derivedStateOf {
            // null means undecided (no layout yet or no comments); the floating button is drawn
            // only on true, so null hides it.
            if (lazyListState.layoutInfo.totalItemsCount == 0) return@derivedStateOf null
            if (uiState.comments.isEmpty()) return@derivedStateOf null

            // Comment button index is 8 + n + 4. With 3 products that is 15: offset spacer 12,
            // comments header 13, button spacer 14, button 15.
            val commentButtonIndex =
                CONTENT_PRODUCTS_EMPTY_STATE_INDEX + uiState.products.size + 4
            val commentButtonItem = lazyListState.layoutInfo.visibleItemsInfo
                .firstOrNull { it.key == CONTENT_COMMENTS_BUTTON_KEY }
            val lastVisibleItem = lazyListState.layoutInfo.visibleItemsInfo.last()
            // While the inline button is laid out, this is true when the space from its top to the
            // viewport bottom exceeds the button height. Otherwise it is true when the last
            // visible item is past the button. With 3 products, a last visible index of 16 or more
            // gives true.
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
            // Without keys this never needs re-creating, as it compares only with constants; the
            // divider appears once the products header has reached the top.
            if (lazyListState.layoutInfo.totalItemsCount == 0) false
            else lazyListState.firstVisibleItemIndex >= CONTENT_PRODUCTS_HEADER_INDEX
        }
    }

    // Состояние видимости добавления разделителя для фильтров списка товаров.
    val showProductFiltersDivider by remember {
        derivedStateOf {
            // The filter row's divider appears once the first visible item is the filters row or
            // anything after it.
            if (lazyListState.layoutInfo.totalItemsCount == 0) false
            else lazyListState.firstVisibleItemIndex >= CONTENT_PRODUCTS_FILTERS_INDEX
        }
    }

    // Состояние видимости добавления разделителя для заголовка списка комментариев.
    val showCommentHeaderDivider by remember(uiState.products.size) {
        derivedStateOf {
            // No divider before the list has items.
            if (lazyListState.layoutInfo.totalItemsCount == 0) {
                return@derivedStateOf false
            }
            // Comments header index is 8 + n + 2. With 3 products it is 13, so the divider shows
            // once the first visible index is 13 or more.
            val commentHeaderIndex =
                CONTENT_PRODUCTS_EMPTY_STATE_INDEX + uiState.products.size + 2
            lazyListState.firstVisibleItemIndex >= commentHeaderIndex
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Item order here is what all the index constants and derived formulas above rely on.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            content = {
                // Общая информация.
                item(key = CONTENT_GENERAL_KEY) {
                    GeneralInfoSection(uiState = uiState, viewModel = viewModel)
                }

                item(key = CONTENT_GENERAL_OFFSET_KEY) {
                    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
                }

                // Секция вложений.
                item(key = CONTENT_ATTACHMENTS_KEY) {
                    // The item is emitted even without attachments, so the requirements item keeps
                    // index 3.
                    if (uiState.attachments.isNotEmpty()) {
                        AttachmentsSection(
                            uiState = uiState,
                            onOpenAttachmentClick = onOpenAttachmentClick,
                            onPrintAttachmentClick = onPrintAttachmentClick,
                        )
                    }
                }

                // Секция требований.
                item(key = CONTENT_REQUIREMENTS_KEY) {
                    RequirementsSection(requirements = uiState.requirements)
                }

                item(key = CONTENT_GALLERY_KEY) {
                    // A spacer after requirements, drawn only when there are attachments. The item
                    // itself is always present to hold index 4.
                    if (uiState.attachments.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
                    }
                }

                item(key = CONTENT_PRODUCTS_HEADER_OFFSET_KEY) {
                    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
                }

                // Заголовок списка товаров.
                stickyHeader(key = CONTENT_PRODUCTS_HEADER_KEY) {
                    // The derived state draws a divider under this header while later items scroll
                    // beneath it.
                    StickyHeaderWithDivider(
                        stickyText = stringResource(R.string.products).uppercase(),
                        showDivider = showProductHeaderDivider,
                        contentModifier = Modifier,
                    )
                }

                // Элемент сортировки товаров.
                stickyHeader(key = CONTENT_PRODUCTS_FILTERS_KEY) {
                    // The filter chip click posts the selected filter's type to the view model.
                    StickyHeaderWithDivider(
                        showDivider = showProductFiltersDivider,
                        contentModifier = Modifier,
                        stickyComposable = {
                            FiltersForProducts(
                                filters = uiState.productFilters,
                                onSelectNextFilter = { filter ->
                                    onProductFilterSelected(viewModel, filter)
                                },
                            )
                        },
                    )
                }

                item(key = CONTENT_PRODUCTS_EMPTY_STATE_KEY) {
                    // Draws only for an empty product list; otherwise the item stays at index 8
                    // with no content.
                    if (uiState.products.isEmpty()) {
                        ListEmptyState(
                            text = stringResource(R.string.manual_task_products_list_empty_title),
                            icon = AppTheme.icons.x24.box,
                        )
                    }
                }

                // Элементы списка товаров.
                itemsIndexed(
                    items = uiState.products,
                    key = { _, product -> "$CONTENT_PRODUCT_PREFIX${product.id}" },
                ) { _, product ->
                    // The card is highlighted (a scanned product flashes) until the highlight ends.
                    Highlight(
                        highlight = highlightProductId == product.id,
                        onHighlightEnd = { highlightProductId = null },
                    ) {
                        // Card and divider share one Column, so the highlight covers both.
                        Column {
                            ManualTaskProductCard(
                                product = product,
                                onProductPhotoClick = {
                                    viewModel.postEvent(ManualTaskUIEvent.ProductPhotoClick(product.id))
                                },
                                onNoProductClick = {
                                    viewModel.postEvent(ManualTaskUIEvent.NoProductClick(product.id))
                                },
                            )
                            ContentDivider()
                        }
                    }
                }

                item(key = CONTENT_COMMENTS_HEADER_OFFSET_KEY) {
                    // Spacer at index 9 + n, just before the comments header.
                    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
                }

                // Заголовок комментариев.
                stickyHeader(key = CONTENT_COMMENTS_HEADER_KEY) {
                    // Sticky, so it stays pinned while the comments scroll beneath it.
                    CommentsSection(
                        uiState = uiState,
                        showDivider = showCommentHeaderDivider,
                    )
                }

                item(key = CONTENT_COMMENTS_BUTTON_OFFSET_KEY) {
                    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
                }

                // Кнопка добавления комментария.
                item(key = CONTENT_COMMENTS_BUTTON_KEY) {
                    // The inline button in the list; the floating copy below the list depends on
                    // where this item sits.
                    CommentButton(
                        uiState = uiState,
                        onCommentButtonClick = onCommentButtonClick,
                    )
                }

                // Элементы комментариев.
                if (uiState.comments.isEmpty()) {
                    // Only one of the two branches is emitted, starting at index 13 + n, after the
                    // inline button.
                    item(key = CONTENT_COMMENTS_EMPTY_STATE_KEY) {
                        ListEmptyState(
                            text = stringResource(R.string.no_task_comments),
                            icon = AppTheme.icons.x24.message,
                            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp24),
                        )
                    }
                } else {
                    // Keyed per comment, so the list can follow comments across inserts and
                    // deletes.
                    items(
                        items = uiState.comments,
                        key = { "$CONTENT_COMMENT_PREFIX${it.id}" },
                    ) { comment ->
                        CommentSection(
                            comment = comment,
                            uiState = uiState,
                            viewModel = viewModel,
                            onOpenAttachmentClick = onOpenAttachmentClick,
                            onPrintAttachmentClick = onPrintAttachmentClick,
                            onCommentButtonClick = onCommentButtonClick,
                        )
                    }
                }
            },
        )

        // Floats over the list's bottom edge with a divider above it; null and false both leave it
        // hidden.
        if (showStickyCommentButton == true) {
            CommentButton(
                uiState = uiState,
                onCommentButtonClick = onCommentButtonClick,
                modifier = Modifier.align(Alignment.BottomStart),
                showTopDivider = true,
            )
        }
    }
}

@Composable
private fun LazyItemScope.StickyCommentItem(
    uiState: ManualTaskUIState,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData) -> Unit,
    showStickyCommentButton: State<Boolean?>
) {
    // The inline comment button is shown only while the sticky one is known to be hidden
    when (showStickyCommentButton.value) {
        null -> return
        true -> return
        false -> CommentButton(
            uiState = uiState,
            onCommentButtonClick = onCommentButtonClick,
            showBottomDivider = true
        )
    }
}

@Composable
private fun CommentButton(
    uiState: ManualTaskUIState,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData) -> Unit,
    modifier: Modifier = Modifier,
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false,
) {
    // Wraps the shared comment button with optional dividers above and below it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showTopDivider) ContentDivider()
        // Six positional arguments select the imported CommentButton rather than this private
        // overload. It is given the user's photo and full name, and a label built from two joined
        // strings.
        CommentButton(
            uiState.user.userPhoto,
            uiState.user.fullName,
            null,
            null,
            stringResource(R.string.to_comment_task) + stringResource(R.string.ellipsis),
            { commentButtonClick(uiState, onCommentButtonClick) },
        )
        // The bottom divider is drawn only when the caller asks for it.
        if (showBottomDivider) ContentDivider()
    }
}

private fun commentButtonClick(
    uiState: ManualTaskUIState,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData) -> Unit
) {
    // Without task info the click does nothing. Otherwise the callback gets a null comment,
    // meaning a new one, with the task as its parent.
    uiState.taskInfo?.let {
        onCommentButtonClick(
            null,
            UiCommentParentDataTask(
                it.id,
                it.name,
                it.type.name,
                it.state,
                it.priority
            )
        )
    }
}

private fun onProductFilterSelected(
    viewModel: BaseScreenViewModelInterface<ManualTaskUIEvent, ManualTaskUIState>,
    productFilter: UiProductFilter
) {
    // Only the filter's type is sent; the chip's count and checked flag stay in the UI model.
    viewModel.postEvent(ManualTaskUIEvent.ProductFilterSelected(productFilter.type))
}

/**
 * The task's name, what is to be done (its description) and its photos; a photo opens the gallery at it.
 */
@Composable
private fun GeneralInfoSection(
    uiState: ManualTaskUIState,
    viewModel: BaseScreenViewModelInterface<ManualTaskUIEvent, ManualTaskUIState>,
) {
    Column(modifier = Modifier.background(AppTheme.colors.surface)) {
        // Any of these may be absent; missing name and description go through getOrDummy.
        val taskInfo = uiState.taskInfo
        Text(
            modifier = Modifier
                .padding(
                    start = AppTheme.dimens.offset.side,
                    top = AppTheme.dimens.offset.dp12,
                    end = AppTheme.dimens.offset.side,
                    bottom = AppTheme.dimens.offset.dp8
                )
                .fillMaxWidth(),
            text = taskInfo?.name.getOrDummy(),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body1Medium
        )
        // Indented divider between the task name and the description block.
        ContentDivider(startIndent = AppTheme.dimens.offset.side)
        Column(
            modifier = Modifier.padding(
                start = AppTheme.dimens.offset.side,
                top = AppTheme.dimens.offset.side,
                end = AppTheme.dimens.offset.side,
                bottom = AppTheme.dimens.offset.dp8
            )
        ) {
            Text(
                text = stringResource(id = R.string.needs_to_be_done),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
            Spacer(Modifier.height(AppTheme.dimens.offset.dp2))
            // The description is rendered as HTML.
            HtmlText(text = taskInfo?.description.getOrDummy())
        }
        // The photo row is left out entirely when there are no photos.
        if (uiState.photos.isNotEmpty()) {
            // A click posts the clicked photo's index in uiState.photos.
            FixedGalleryImagesRow(
                modifier = Modifier.padding(
                    start = AppTheme.dimens.offset.side,
                    top = AppTheme.dimens.offset.dp8,
                    end = AppTheme.dimens.offset.side,
                    bottom = AppTheme.dimens.offset.dp8
                ),
                images = uiState.photos,
                onClickPhoto = { index -> viewModel.postEvent(ManualTaskUIEvent.GalleryPhotoClick(index)) }
            )
        }
    }
}

/**
 * The task's attachments, each opened by a click on it or printed by the button beside it.
 */
@Composable
private fun AttachmentsSection(
    uiState: ManualTaskUIState,
    onOpenAttachmentClick: (UiAttachmentItemData) -> Unit,
    onPrintAttachmentClick: (UiAttachmentItemData) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .padding(
                start = AppTheme.dimens.offset.side,
                top = AppTheme.dimens.offset.side,
                end = AppTheme.dimens.offset.side
            )
    ) {
        uiState.attachments.forEachIndexed { index, attachment ->
            val bottomPadding = if (index != uiState.attachments.size - 1) AppTheme.dimens.offset.dp8 else 0.dp
            Row(
                modifier = Modifier
                    .padding(bottom = bottomPadding)
                    .wrapContentSize(),
                verticalAlignment = Alignment.Top
            ) {
                // A non-filling weight lets the item shrink to leave room for the print button
                // without stretching when short.
                AttachmentItem(
                    modifier = Modifier.weight(1f, false),
                    data = attachment,
                    shape = AppTheme.shapes.small.copy(topEnd = CornerSize(0.dp), bottomEnd = CornerSize(0.dp)),
                    onClick = { onOpenAttachmentClick(attachment) }
                )
                // Printing passes the same attachment as opening does, but through the print
                // callback.
                AppSecondaryButton(
                    onClick = { onPrintAttachmentClick(attachment) },
                    text = stringResource(id = R.string.print),
                    backgroundColor = AppTheme.colors.background10,
                    shape = AppTheme.shapes.small.copy(topStart = CornerSize(0.dp), bottomStart = CornerSize(0.dp))
                )
            }
        }
    }
}

/**
 * What the task requires (an attachment, a comment on the task, the products scanned), each checked
 * when done; nothing is drawn when it requires none of them.
 */
@Composable
private fun RequirementsSection(requirements: UiRequirements) {
    // Entries appear in a fixed order (attachment, task comment, product scan), and only for
    // requirements that are present.
    val items = buildList {
        requirements.attachment?.let {
            add(UiCheckListItem(title = stringResource(id = R.string.requirement_attachment_title), isDone = it.isDone))
        }
        requirements.taskCommentary?.let {
            add(UiCheckListItem(title = stringResource(id = R.string.requirement_to_comment_task), isDone = it.isDone))
        }
        requirements.productScan?.let {
            add(UiCheckListItem(title = stringResource(id = R.string.requirement_scan_title), isDone = it.isDone))
        }
    }
    // With no requirements nothing is drawn, though the list item still holds index 3.
    if (items.isEmpty()) return
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .padding(
                start = AppTheme.dimens.offset.side,
                top = AppTheme.dimens.offset.side,
                end = AppTheme.dimens.offset.side
            )
    ) {
        Text(
            text = stringResource(id = R.string.requirements),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption
        )
        Column(modifier = Modifier.padding(top = AppTheme.dimens.offset.dp8)) {
            items.forEachIndexed { index, item ->
                CheckListItem(data = item)
                // Spacing goes only between entries, not after the last.
                if (index != items.size - 1) Spacer(Modifier.height(AppTheme.dimens.offset.dp8))
            }
        }
    }
}

/**
 * A sticky header: its text (or its own content) on the list's background, with a divider below it
 * once the list has scrolled under it.
 */
@Composable
private fun StickyHeaderWithDivider(
    showDivider: Boolean,
    contentModifier: Modifier,
    stickyText: String? = null,
    stickyComposable: (@Composable () -> Unit)? = null,
) {
    // Both the text and the custom content are drawn if both are given, text first;
    // contentModifier applies only to the text.
    Column(modifier = Modifier.background(AppTheme.colors.background5)) {
        if (stickyText != null) {
            Text(
                modifier = contentModifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side),
                text = stickyText,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
        }
        stickyComposable?.invoke()
        // The divider goes at the bottom, under the header's content.
        if (showDivider) ContentDivider()
    }
}

/**
 * The products' filters as chips (all, to work out, completed), each with its count; a click selects it.
 */
@Composable
private fun FiltersForProducts(
    filters: List<UiProductFilter>,
    onSelectNextFilter: (UiProductFilter) -> Unit,
) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp8),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
    ) {
        lazyItems(filters) { filter ->
            val title = stringResource(
                id = when (filter.type) {
                    // Exhaustive over the filter types, so adding a type requires a title here.
                    ManualTaskProductFilters.FilterType.ALL -> R.string.all
                    ManualTaskProductFilters.FilterType.WORK_OUT -> R.string.work_out
                    ManualTaskProductFilters.FilterType.COMPLETED -> R.string.completed
                }
            )
            // The label is the title, two spaces, then the filter's counter.
            AppChip(
                text = "$title  ${filter.counter}",
                checked = filter.checked,
                onClick = { onSelectNextFilter(filter) }
            )
        }
    }
}

/**
 * The comments' header with their count, and a divider below it once the list has scrolled under it.
 */
@Composable
private fun CommentsSection(uiState: ManualTaskUIState, showDivider: Boolean) {
    // The header text is the uppercased title, two spaces, then the number of comments in the
    // state.
    StickyHeaderWithDivider(
        showDivider = showDivider,
        contentModifier = Modifier,
        stickyText = "${stringResource(id = R.string.comments_for_task).uppercase()}  ${uiState.comments.size}",
    )
}

/**
 * One comment of the task: its attachments opened or printed, its photos opened, edited (the comment
 * screen with the task as its parent) or deleted.
 */
@Composable
private fun CommentSection(
    comment: UiCommentData,
    uiState: ManualTaskUIState,
    viewModel: BaseScreenViewModelInterface<ManualTaskUIEvent, ManualTaskUIState>,
    onOpenAttachmentClick: (UiAttachmentItemData) -> Unit,
    onPrintAttachmentClick: (UiAttachmentItemData) -> Unit,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData) -> Unit,
) {
    // Attachment opening and printing go straight to the screen's callbacks; a photo click is
    // posted as an event with the value the card provides.
    CommentCard(
        data = comment,
        onAttachmentClick = onOpenAttachmentClick,
        onPrintAttachmentClick = onPrintAttachmentClick,
        onPhotoClick = { viewModel.postEvent(ManualTaskUIEvent.CommentPhotoClick(it)) },
        onEditClick = { edited ->
            uiState.taskInfo?.let {
                // Editing reuses the comment callback with the edited comment and the task as
                // parent; without task info the edit click does nothing.
                onCommentButtonClick(
                    edited,
                    UiCommentParentDataTask(it.id, it.name, it.type.name, it.state, it.priority)
                )
            }
        },
        onDeleteClick = { viewModel.postEvent(ManualTaskUIEvent.CommentDeleteClick(it.id)) },
    )
}
