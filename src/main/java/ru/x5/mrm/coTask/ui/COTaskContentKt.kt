/*
 * Renders the task screen as a single LazyColumn: task info, photo gallery, attachments, a
 * requirements checklist, a products section with either a sticky count header or sticky filter
 * chips, product rows, a comments section, and a comment button that can float over the bottom of
 * the list. Two LaunchedEffects react to state flags by scrolling the list and then posting events
 * back through viewModel.postEvent. Every section is emitted as a list item even when it draws
 * nothing, so item positions stay fixed. The index constants, and the offsets computed from
 * products.size, rely on that fixed order. Derived states read the list's layout info to toggle
 * the header dividers and the floating button.
 */
package ru.x5.mrm.coTask.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import ru.x5.mrm.comments.ui.compose.CommentCard
import ru.x5.mrm.composeUiComponents.highlight.Highlight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.x5.mrm.coTask.ui.model.COTaskProductFilters
import ru.x5.mrm.coTask.ui.model.COTaskUIEvent
import ru.x5.mrm.coTask.ui.model.COTaskUIState
import ru.x5.mrm.coTask.ui.model.ProductsListAction
import ru.x5.mrm.coTask.ui.model.UiProductFilter
import ru.x5.mrm.coTask.ui.model.UiRequirements
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentData
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.attachment.AttachmentItem
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.checkList.CheckListItem
import ru.x5.mrm.composeUiComponents.checkList.UiCheckListItem
import ru.x5.mrm.composeUiComponents.chip.AppChip
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.image.FixedGalleryImagesRow
import ru.x5.mrm.composeUiComponents.text.HtmlText
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.common.ui.model.UiTaskInfo

/**
 * Item keys. LazyColumn keeps item state and scroll position by key, so these must stay distinct
 * from each other and from the prefixed product and comment keys.
 */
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
 * These indices match the fixed item order: general 0, gallery 1, attachments 2, requirements 3,
 * general offset 4, products header offset 5, products header 6, filters 7, empty state 8, then
 * products from 9. Adding, removing or reordering any item above the products breaks every
 * index-based scroll and divider check.
 */
private const val CONTENT_PRODUCTS_EMPTY_STATE_INDEX = 8
private const val CONTENT_PRODUCTS_EMPTY_STATE_KEY = "PRODUCTS_EMPTY_STATE"
private const val CONTENT_PRODUCTS_FILTERS_INDEX = 7
private const val CONTENT_PRODUCTS_FILTERS_KEY = "PRODUCTS_FILTERS"
private const val CONTENT_PRODUCTS_HEADER_INDEX = 6
private const val CONTENT_PRODUCTS_HEADER_KEY = "PRODUCTS_HEADER"
private const val CONTENT_PRODUCTS_HEADER_OFFSET_KEY = "PRODUCTS_HEADER_OFFSET"
/**
 * Prefixed to product ids, as the comment prefix is to comment ids, so a product and a comment
 * with the same id still get different list keys.
 */
private const val CONTENT_PRODUCT_PREFIX = "PRODUCT_"
private const val CONTENT_REQUIREMENTS_INDEX = 3
private const val CONTENT_REQUIREMENTS_KEY = "REQUIREMENTS"
/**
 * Wait, in milliseconds, between highlighting a product and posting the update event back to the
 * view model.
 */
private const val DELAY_BEFORE_UPDATE = 500L
/**
 * Wait, in milliseconds, after the scroll animation ends and before the highlight starts.
 */
private const val DELAY_HIGHLIGHT = 300L
/**
 * Distance in dp. It is negated and converted to pixels below, then used as the scroll offset when
 * jumping to a product.
 */
private const val PRODUCT_SCROLL_OFFSET = 64

/**
 * The opt-in is needed for LazyListScope.stickyHeader, which Compose Foundation marks as
 * experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun COTaskContent(
    uiState: COTaskUIState,
    viewModel: BaseScreenViewModelInterface<COTaskUIEvent, COTaskUIState>,
    onOpenAttachmentClick: (UiAttachmentItemData) -> Unit,
    onPrintAttachmentClick: (UiAttachmentItemData) -> Unit,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData?) -> Unit
) {
    // Nothing is composed while the state is the default one. The list state below is therefore
    // created only on the first non-default state, so the list starts at the top at that point.
    if (uiState.isDefaultState()) return
    // One scroll state is shared by the scroll effects, the derived visibility flags and the
    // LazyColumn itself.
    val listState: LazyListState = rememberLazyListState()

    // Keyed on the flag itself, so the effect runs again only when the value changes. After
    // scrolling to index 3, it posts ScrolledToRequirements so the view model can clear the flag,
    // letting a later true value trigger another scroll.
    LaunchedEffect(uiState.scrollToRequirements) {
        if (uiState.scrollToRequirements) {
            listState.animateScrollToItem(CONTENT_REQUIREMENTS_INDEX)
            viewModel.postEvent(COTaskUIEvent.ScrolledToRequirements)
        }
    }
    // Id of the product whose row is currently highlighted. Only one product can be highlighted at
    // a time, and the Highlight wrapper sets this back to null when its animation ends.
    var highlightProductId: String? by remember { mutableStateOf<String?>(null) }
    val density: Density = LocalDensity.current
    // Converted with the current density. For example, at density 2.0 this is -128 px, passed as
    // the scrollOffset argument of animateScrollToItem.
    val productScrollOffset: Float = with(density) {
        (-PRODUCT_SCROLL_OFFSET).dp.toPx()
    }
    // Restarts whenever the action changes, which cancels any scroll or delay still in progress.
    // Every branch except None and the highlight-update branch falls through to posting a reset to
    // None.
    LaunchedEffect(uiState.productsListAction) {
        when (val action = uiState.productsListAction) {
            is ProductsListAction.None -> return@LaunchedEffect

            is ProductsListAction.ScrollToProducts -> {
                // Index 7 is the sticky filter row when filters exist. Without filters it is the
                // plain spacer that follows the sticky products header.
                listState.animateScrollToItem(CONTENT_PRODUCTS_FILTERS_INDEX)
            }

            is ProductsListAction.ScrollToProductHighlight -> {
                // Matches by id against the products currently shown. A product filtered out of
                // the list gives -1, so nothing scrolls or highlights, but the reset to None is
                // still posted.
                val productIndex: Int = uiState.products.indexOfFirst { product ->
                    product.id == action.product.id
                }
                if (productIndex != -1) {
                    // Products start right after the empty-state item at index 8. For example, the
                    // third product (index 2) is list item 2 + 8 + 1 = 11.
                    val productInContentIndex = productIndex + CONTENT_PRODUCTS_EMPTY_STATE_INDEX + 1
                    listState.animateScrollToItem(productInContentIndex, productScrollOffset.toInt())
                    // The highlight starts only after the scroll animation has finished, plus this
                    // pause.
                    delay(DELAY_HIGHLIGHT)
                    highlightProductId = action.product.id
                }
            }

            is ProductsListAction.ScrollToProductHighlightUpdate -> {
                // Same lookup, scroll and highlight as the branch above. A missing product skips
                // only the scroll and highlight; the delayed event below is still posted.
                val productIndex: Int = uiState.products.indexOfFirst { product ->
                    product.id == action.product.id
                }
                if (productIndex != -1) {
                    val productInContentIndex = productIndex + CONTENT_PRODUCTS_EMPTY_STATE_INDEX + 1
                    listState.animateScrollToItem(productInContentIndex, productScrollOffset.toInt())
                    delay(DELAY_HIGHLIGHT)
                    highlightProductId = action.product.id
                }
                // Unlike the other branches, this posts the action itself rather than None, 500 ms
                // after the highlight started. It then returns early, so no None reset follows.
                delay(DELAY_BEFORE_UPDATE)
                // Reached at least 800 ms after the scroll ends when the product was found (300 +
                // 500). Reached after 500 ms when it was not found.
                viewModel.postEvent(COTaskUIEvent.ProductsListActionChanged(action))
                return@LaunchedEffect
            }
        }
        // Runs after ScrollToProducts and ScrollToProductHighlight, so one-shot actions are
        // cleared once they have been handled.
        viewModel.postEvent(COTaskUIEvent.ProductsListActionChanged(ProductsListAction.None))
    }
    // Height of the comment button in pixels, compared below against pixel offsets from the layout
    // info.
    val commentButtonHeightPx: Float = with(density) {
        AppTheme.dimens.size.commentButtonHeight.toPx()
    }
    // Keyed on comments and products so the derived state reads the current lists. The result is
    // null when nothing is laid out yet or there are no comments. Both the overlay and the
    // trailing spacer test for == true, so null hides them.
    val showStickyCommentButton: Boolean? by remember(uiState.comments, uiState.products) {
        derivedStateOf {
            if (listState.layoutInfo.totalItemsCount == 0 || uiState.comments.isEmpty()) {
                null
            } else {
                // This threshold is products.size + 11, and the else branch below needs the last
                // visible index to reach products.size + 12. With 5 products the sticky button
                // shows, while the in-list button is off screen, only once item 17 or later is
                // laid out. The layout is fixed-header offset 9, header 10, in-list button 11,
                // then comments, all shifted by products.size.
                val commentButtonIndex: Int = uiState.products.size + CONTENT_PRODUCTS_EMPTY_STATE_INDEX + 3
                // Looked up by key rather than by index, so the check only depends on whether the
                // in-list button is laid out at all.
                val commentButtonItem: LazyListItemInfo? = listState.layoutInfo.visibleItemsInfo.find { item ->
                    item.key == CONTENT_COMMENTS_BUTTON_KEY
                }
                val lastVisibleItem: LazyListItemInfo = listState.layoutInfo.visibleItemsInfo.last()
                val viewPortHeight = listState.layoutInfo.viewportSize.height

                if (commentButtonItem != null) {
                    // The item offset is measured from the top of the viewport, so viewPortHeight
                    // - offset is the space below the button's top edge. With a 2000 px viewport
                    // and a 150 px button: offset 1900 leaves 100, which gives false; offset 1000
                    // leaves 1000, which gives true; a negative offset (button partly scrolled off
                    // the top) also gives true.
                    if (viewPortHeight - commentButtonItem.offset <= commentButtonHeightPx) {
                        false
                    } else {
                        true
                    }
                } else {
                    // The in-list button is not laid out. A last visible index past the button
                    // means the button has scrolled off the top, so this gives true. A smaller
                    // index means the button is still below the viewport, so this gives false.
                    lastVisibleItem.index >= commentButtonIndex + 1
                }
            }
        }
    }
    // Not keyed, because the header index is a constant. Once item 6 becomes the first visible
    // item, the header is pinned at the top, so the divider under the products count header
    // appears.
    val showProductHeaderDivider: Boolean by remember {
        derivedStateOf {
            if (listState.layoutInfo.totalItemsCount == 0) {
                false
            } else {
                listState.firstVisibleItemIndex >= CONTENT_PRODUCTS_HEADER_INDEX
            }
        }
    }
    // Same rule for the sticky filter row at index 7.
    val showProductFiltersDivider: Boolean by remember {
        derivedStateOf {
            if (listState.layoutInfo.totalItemsCount == 0) {
                false
            } else {
                listState.firstVisibleItemIndex >= CONTENT_PRODUCTS_FILTERS_INDEX
            }
        }
    }
    // Keyed on products because the comments header index depends on how many product rows there
    // are.
    val showCommentHeaderDivider: Boolean by remember(uiState.products) {
        derivedStateOf {
            if (listState.layoutInfo.totalItemsCount == 0) {
                false
            } else {
                // Products occupy 9 to 8 + n, the comments header offset is 9 + n, and the header
                // itself is 10 + n. For example, with 5 products the divider shows once item 15 is
                // first visible.
                val commentHeaderIndex: Int = uiState.products.size + CONTENT_PRODUCTS_EMPTY_STATE_INDEX + 2
                listState.firstVisibleItemIndex >= commentHeaderIndex
            }
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // Always present. Missing task info or fields fall back through getOrDummy rather than
            // dropping the item, which keeps index 0 in place.
            item(key = CONTENT_GENERAL_KEY) {
                Column(
                    modifier = Modifier.background(AppTheme.colors.surface)
                ) {
                    // The name is limited to two lines with an ellipsis. The description is
                    // rendered as HTML.
                    val taskInfo: UiTaskInfo? = uiState.taskInfo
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
                    ContentDivider(
                        startIndent = AppTheme.dimens.offset.side
                    )
                    Column(
                        modifier = Modifier
                            .padding(
                                start = AppTheme.dimens.offset.side,
                                top = AppTheme.dimens.offset.side,
                                end = AppTheme.dimens.offset.side
                            )
                    ) {
                        Text(
                            text = stringResource(id = R.string.needs_to_be_done),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.caption
                        )
                        Spacer(Modifier.height(AppTheme.dimens.offset.dp2))
                        HtmlText(
                            text = taskInfo?.description.getOrDummy()
                        )
                    }
                }
            }
            // Always emitted, but draws nothing when there are no photos. This keeps the
            // requirements item at index 3. A photo click posts its index in the photos list.
            item(key = CONTENT_GALLERY_KEY) {
                if (uiState.photos.isNotEmpty()) {
                    Surface {
                        FixedGalleryImagesRow(
                            modifier = Modifier.padding(
                                start = AppTheme.dimens.offset.side,
                                top = AppTheme.dimens.offset.dp24,
                                end = AppTheme.dimens.offset.side,
                                bottom = AppTheme.dimens.offset.dp8
                            ),
                            images = uiState.photos,
                            onClickPhoto = { index ->
                                viewModel.postEvent(COTaskUIEvent.GalleryPhotoClick(index))
                            }
                        )
                    }
                }
            }
            // Emitted even without attachments, for the same index stability.
            item(key = CONTENT_ATTACHMENTS_KEY) {
                if (uiState.attachments.isNotEmpty()) {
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
                        // Each row but the last gets 8 dp of bottom padding, so the column ends
                        // flush with its last row.
                        uiState.attachments.forEachIndexed { index, attachment ->
                            val bottomPadding = when {
                                index != uiState.attachments.size - 1 -> AppTheme.dimens.offset.dp8
                                else -> 0.dp
                            }
                            Row(
                                modifier = Modifier
                                    .padding(
                                        bottom = bottomPadding
                                    )
                                    .wrapContentSize(),
                                verticalAlignment = Alignment.Top
                            ) {
                                // weight with fill = false lets the attachment take up to the
                                // space left beside the print button without being stretched to
                                // it. Its end corners are squared so it meets the button, whose
                                // start corners are squared, as one joined shape.
                                AttachmentItem(
                                    modifier = Modifier.weight(1f, false),
                                    data = attachment,
                                    shape = AppTheme.shapes.small.copy(
                                        topEnd = CornerSize(0.dp),
                                        bottomEnd = CornerSize(0.dp)
                                    ),
                                    onClick = { onOpenAttachmentClick(attachment) }
                                )
                                // Printing goes to a separate callback from opening, each
                                // receiving the same attachment.
                                AppSecondaryButton(
                                    onClick = { onPrintAttachmentClick(attachment) },
                                    text = stringResource(id = R.string.print),
                                    backgroundColor = AppTheme.colors.background10,
                                    shape = AppTheme.shapes.small.copy(
                                        topStart = CornerSize(0.dp),
                                        bottomStart = CornerSize(0.dp)
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // Index 3, the target of the requirements scroll. The item stays in place even when it
            // draws nothing.
            item(key = CONTENT_REQUIREMENTS_KEY) {
                val requirements: UiRequirements = uiState.requirements
                // Rebuilt on every recomposition. Each requirement is added only when the state
                // holds it, always in the order attachment, task comment, product comment, scan.
                val requirementsCheckList = mutableListOf<UiCheckListItem>()
                requirements.attachment?.let { requirement ->
                    UiCheckListItem(
                        title = stringResource(
                            id = R.string.requirement_attachment_title,
                            requirement.attachmentsMinCount
                        ),
                        isDone = requirement.isDone
                    ).also(requirementsCheckList::add)
                }
                requirements.taskCommentary?.let { requirement ->
                    UiCheckListItem(
                        title = stringResource(id = R.string.requirement_to_comment_task),
                        isDone = requirement.isDone
                    ).also(requirementsCheckList::add)
                }
                requirements.productCommentary?.let { requirement ->
                    UiCheckListItem(
                        title = stringResource(id = R.string.requirement_to_comment_each_item),
                        isDone = requirement.isDone
                    ).also(requirementsCheckList::add)
                }
                requirements.productScan?.let { requirement ->
                    UiCheckListItem(
                        title = stringResource(id = R.string.requirement_scan_title),
                        isDone = requirement.isDone
                    ).also(requirementsCheckList::add)
                }
                // With no requirements at all, the item composes nothing and takes no height.
                if (requirementsCheckList.isNotEmpty()) {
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
                        Spacer(Modifier.height(AppTheme.dimens.offset.dp2))
                        Column(
                            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp8)
                        ) {
                            // Spacers go only between checklist rows, not after the last one.
                            requirementsCheckList.forEachIndexed { index, item ->
                                CheckListItem(data = item)
                                if (index != requirementsCheckList.size - 1) {
                                    Spacer(Modifier.height(AppTheme.dimens.offset.dp8))
                                }
                            }
                        }
                    }
                }
            }
            // Index 4, an unconditional 8 dp gap below the task details.
            item(key = CONTENT_GENERAL_OFFSET_KEY) {
                Spacer(Modifier.height(AppTheme.dimens.offset.dp8))
            }
            // Index 5. This gap is drawn only when there is a products section to separate.
            item(key = CONTENT_PRODUCTS_HEADER_OFFSET_KEY) {
                if (uiState.productFilters.isNotEmpty() || uiState.products.isNotEmpty()) {
                    Spacer(Modifier.height(AppTheme.dimens.offset.dp8))
                }
            }
            // Both branches emit the keys for indices 6 and 7, but swap which one is sticky. With
            // filters, the header is a plain spacer and the filter chips stick. Without filters,
            // the products count header sticks and index 7 is a plain spacer.
            if (uiState.productFilters.isNotEmpty()) {
                // product header
                item(key = CONTENT_PRODUCTS_HEADER_KEY) {
                    Spacer(Modifier.height(AppTheme.dimens.offset.dp8))
                }
                // product filters
                stickyHeader(
                    key = CONTENT_PRODUCTS_FILTERS_KEY
                ) {
                    Column {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(AppTheme.colors.background5)
                                .horizontalScroll(rememberScrollState())
                                .padding(AppTheme.dimens.offset.side),
                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
                        ) {
                            // Each filter type maps to its own label. The when must cover every
                            // FilterType value because it is used as an expression.
                            val filters: List<UiProductFilter> = uiState.productFilters
                            filters.forEach { productFilter ->
                                val title: String = stringResource(
                                    id = when (productFilter.type) {
                                        COTaskProductFilters.FilterType.ALL -> R.string.all
                                        COTaskProductFilters.FilterType.WORK_OUT -> R.string.work_out
                                        COTaskProductFilters.FilterType.COMPLETED -> R.string.completed
                                    }
                                )
                                // Label and counter are joined with two spaces, matching the count
                                // format of the section headers.
                                val text = "$title  ${productFilter.counter}"
                                // Selection is sent to onProductFilterSelected on the view model
                                // rather than through postEvent.
                                AppChip(
                                    text = text,
                                    checked = productFilter.checked,
                                    onClick = {
                                        viewModel.onProductFilterSelected(productFilter)
                                    }
                                )
                            }
                        }
                        // Shown once the filter row is pinned; see showProductFiltersDivider.
                        if (showProductFiltersDivider) {
                            ContentDivider()
                        }
                    }
                }
            } else {
                // product header
                stickyHeader(key = CONTENT_PRODUCTS_HEADER_KEY) {
                    // Without products, this sticky header composes nothing but still holds index
                    // 6.
                    if (uiState.products.isNotEmpty()) {
                        Column {
                            Text(
                                modifier = Modifier
                                    .background(AppTheme.colors.background5)
                                    .fillMaxWidth()
                                    .padding(AppTheme.dimens.offset.side),
                                text = "${
                                    stringResource(id = R.string.products).uppercase()
                                }  ${uiState.products.size}",
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.captionMedium
                            )
                            if (showProductHeaderDivider) {
                                ContentDivider()
                            }
                        }
                    }
                }
                // Index 7 in the no-filter layout, so ScrollToProducts lands here just below the
                // sticky header.
                item(key = CONTENT_PRODUCTS_FILTERS_KEY) {
                    Spacer(Modifier.height(AppTheme.dimens.offset.dp8))
                }
            }
            // product empty state
            item(key = CONTENT_PRODUCTS_EMPTY_STATE_KEY) {
                // Shown only when filters exist, no products match, and the first checked filter
                // is WORK_OUT or COMPLETED. With ALL checked, or no filter checked, the item stays
                // empty.
                if (uiState.productFilters.isNotEmpty() && uiState.products.isEmpty()) {
                    uiState.productFilters
                        .firstOrNull(UiProductFilter::checked)?.type
                        ?.takeIf { filter ->
                            filter in listOf(
                                COTaskProductFilters.FilterType.WORK_OUT,
                                COTaskProductFilters.FilterType.COMPLETED
                            )
                        }
                        ?.let { selectedFilterType ->
                            val isWorkOut: Boolean =
                                selectedFilterType == COTaskProductFilters.FilterType.WORK_OUT
                            // An empty WORK_OUT list shows the all-completed message with a check
                            // icon in the positive color. An empty COMPLETED list shows the
                            // none-completed message with a box icon.
                            ListEmptyState(
                                text = stringResource(
                                    id = if (isWorkOut) {
                                        R.string.all_task_products_completed
                                    } else {
                                        R.string.none_products_have_been_completed
                                    }
                                ),
                                icon = if (isWorkOut) {
                                    AppTheme.icons.x24.checkOutlined
                                } else {
                                    AppTheme.icons.x24.box
                                },
                                iconColor = if (isWorkOut) {
                                    AppTheme.colors.positive
                                } else {
                                    AppTheme.colors.iconSecondary
                                }
                            )
                            ContentDivider()
                        }
                }
            }
            // List keys must be unique, so product ids must be unique in this list. Each row is
            // highlighted only while its id equals highlightProductId.
            itemsIndexed(
                items = uiState.products,
                key = { _, product -> "$CONTENT_PRODUCT_PREFIX${product.id}" }
            ) { _, product ->
                Highlight(
                    highlight = highlightProductId == product.id,
                    onHighlightEnd = { highlightProductId = null },
                ) {
                    COTaskProductContent(
                        uiState = uiState,
                        product = product,
                        viewModel = viewModel,
                        onCommentButtonClick = onCommentButtonClick,
                        onOpenAttachmentClick = onOpenAttachmentClick,
                        onPrintAttachmentClick = onPrintAttachmentClick,
                    )
                }
            }
            // comment header
            item(key = CONTENT_COMMENTS_HEADER_OFFSET_KEY) {
                Spacer(Modifier.height(AppTheme.dimens.offset.dp8))
            }
            stickyHeader(key = CONTENT_COMMENTS_HEADER_KEY) {
                Column {
                    Text(
                        modifier = Modifier
                            .background(AppTheme.colors.background5)
                            .fillMaxWidth()
                            .padding(AppTheme.dimens.offset.side),
                        text = "${
                            stringResource(
                                id = R.string.comments_for_task
                            ).uppercase()
                        }  ${uiState.comments.size}",
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.captionMedium
                    )
                    if (showCommentHeaderDivider) {
                        ContentDivider()
                    }
                }
            }
            // comment button inside the list; its position drives the sticky button
            item(
                key = CONTENT_COMMENTS_BUTTON_KEY
            ) {
                CommentButton(
                    uiState = uiState,
                    onCommentButtonClick = onCommentButtonClick,
                )
            }

            // Comment keys use their own prefix. Edit and delete actions are passed as handler
            // objects built from the same callbacks and view model.
            itemsIndexed(
                items = uiState.comments,
                key = { _, comment -> "$CONTENT_COMMENT_PREFIX${comment.id}" }
            ) { _, comment ->
                CommentCard(
                    data = comment,
                    onAttachmentClick = OpenAttachmentHandler(onOpenAttachmentClick),
                    onPrintAttachmentClick = PrintAttachmentHandler(onPrintAttachmentClick),
                    onPhotoClick = CommentPhotoClickHandler(viewModel),
                    onEditClick = CommentButtonClickHandler(uiState, onCommentButtonClick),
                    onDeleteClick = CommentDeleteClickHandler(viewModel),
                )
            }

            // Sits after the comment rows, so it is visible only when the comment list is empty.
            // Its button goes through commentButtonClick, like the other comment buttons.
            item(key = CONTENT_COMMENTS_EMPTY_STATE_KEY) {
                if (uiState.comments.isEmpty()) {
                    ListEmptyState(
                        text = stringResource(id = R.string.no_task_comments),
                        icon = AppTheme.icons.x24.message,
                        buttonText = stringResource(id = R.string.leave_comment),
                        onButtonClick = {
                            commentButtonClick(uiState, onCommentButtonClick)
                        }
                    )
                    ContentDivider()
                }
            }
            // Last item. While the floating button is shown, this spacer adds the button's height,
            // so the end of the list can scroll out from under the overlay.
            item(key = CONTENT_COMMENTS_BUTTON_OFFSET_KEY) {
                if (showStickyCommentButton == true) {
                    Spacer(
                        Modifier
                            .height(AppTheme.dimens.size.commentButtonHeight)
                    )
                }
            }
        }
        // Drawn after the LazyColumn inside the Box, so it sits on top of the list, aligned to the
        // bottom. Null is treated like false here.
        if (showStickyCommentButton == true) {
            // sticky comment button
            CommentButton(
                modifier = Modifier.align(Alignment.BottomStart),
                uiState = uiState,
                onCommentButtonClick = onCommentButtonClick,
                showTopDivider = true,
            )
        }
    }
}
