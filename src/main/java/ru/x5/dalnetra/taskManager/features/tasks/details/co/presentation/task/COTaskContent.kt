/*
 * Renders the details screen of a CO task as one LazyColumn: task name and description, photos,
 * attachments with print buttons, a requirements checklist, filterable product cards and task
 * comments, with a comment button that can be pinned over the bottom of the list. COTaskContent
 * reads everything from COTaskComponent.State and sends user actions back through postIntent or
 * the click callbacks. One-shot scroll requests arrive as state fields and are acknowledged with
 * intents once they have been handled. The list always emits its fixed items in the same order,
 * using placeholder items that render nothing, so the index constants and the index arithmetic in
 * the scroll effects and derived flags stay valid. Derived states over the shared LazyListState
 * decide which sticky headers get a divider and when the comment button is pinned at the bottom.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import evmebex.features.tasks.details.co.presentation.generated.resources.Res
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_all
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_all_task_products_completed
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_requirement_attachment_title
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_requirement_scan_title
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_requirement_to_comment_each_item
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_requirement_to_comment_task
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_requirements
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_needs_to_be_done
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_products
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_comments_for_task
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_no_task_comments
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_leave_comment
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_completed
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_work_out
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_none_products_have_been_completed
import ru.x5.dalnetra.aura.common.features.attachment.presentation.LegacyAttachmentItem
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentData
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.chip.LegacyChipButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkList.LegacyCheckListItem
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkList.LegacyUiCheckListItem
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.image.LegacyFixedGalleryImagesRow
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Box
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CheckAllOutlined
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MessageBubbleEmpty
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Printer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.unaMigration.components.text.LegacyHtmlText
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyStart
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.components.COTaskProductFilters
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.components.COTaskProductCard
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.component.CommentCard
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.ProductsListAction
import kotlinx.coroutines.delay
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.draw.alpha
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_ellipsis
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_to_comment_task
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentButton
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTask
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiProductFilter
import androidx.compose.runtime.toMutableStateList
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartment
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskType
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.COTaskItemState
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiCOTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiRequirements
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiUser
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskEmployee
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskTypeWrapper

/**
 * Extra wait in milliseconds, used only by the highlight-and-update branch, between the highlight
 * being applied and the action being posted back to the component.
 */
private const val DELAY_BEFORE_UPDATE = 500L

/**
 * Stable keys for the fixed list items. CONTENT_COMMENTS_BUTTON_KEY is also matched against
 * visibleItemsInfo to find the inline comment button, so these keys must stay distinct from each
 * other.
 */
private const val CONTENT_GENERAL_KEY = "GENERAL_INFO"
private const val CONTENT_GENERAL_OFFSET_KEY = "GENERAL_OFFSET"
private const val CONTENT_GALLERY_KEY = "GALLERY"
private const val CONTENT_ATTACHMENTS_KEY = "ATTACHMENTS"
private const val CONTENT_REQUIREMENTS_KEY = "REQUIREMENTS"
private const val CONTENT_PRODUCTS_HEADER_KEY = "PRODUCTS_HEADER"
private const val CONTENT_PRODUCTS_HEADER_OFFSET_KEY = "PRODUCTS_HEADER_OFFSET"
private const val CONTENT_PRODUCTS_FILTERS_KEY = "PRODUCTS_FILTERS"
private const val CONTENT_PRODUCTS_EMPTY_STATE_KEY = "PRODUCTS_EMPTY_STATE"
/**
 * Joined with the item id, these prefixes keep product keys and comment keys apart from each other
 * and from the fixed keys above.
 */
private const val CONTENT_PRODUCT_PREFIX = "PRODUCT_"
private const val CONTENT_COMMENTS_HEADER_KEY = "COMMENTS_HEADER"
private const val CONTENT_COMMENTS_HEADER_OFFSET_KEY = "COMMENTS_HEADER_OFFSET"
private const val CONTENT_COMMENTS_BUTTON_KEY = "COMMENTS_BUTTON"
private const val CONTENT_COMMENTS_BUTTON_OFFSET_KEY = "COMMENTS_BUTTON_OFFSET"
private const val CONTENT_COMMENTS_EMPTY_STATE_KEY = "COMMENTS_EMPTY_STATE"
private const val CONTENT_COMMENT_PREFIX = "COMMENT_"

/**
 * Positions of fixed items, counted in emit order: general 0, gallery 1, attachments 2,
 * requirements 3, general offset 4, products header offset 5, products header 6, filters 7,
 * products empty state 8. Adding, removing or reordering any item before the products means
 * updating these constants and every sum that adds state.products.size to them.
 */
private const val CONTENT_REQUIREMENTS_INDEX = 3
private const val CONTENT_PRODUCTS_HEADER_INDEX = 6
private const val CONTENT_PRODUCTS_FILTERS_INDEX = 7
private const val CONTENT_PRODUCTS_EMPTY_STATE_INDEX = 8

/**
 * Distance in dp that a scrolled-to product is left below the viewport top, leaving room for the
 * pinned header or filter row above it.
 */
private const val PRODUCT_SCROLL_OFFSET = 64
/**
 * Wait in milliseconds between the end of the product scroll and the highlight being set.
 */
private const val DELAY_HIGHLIGHT = 300L

/**
 * Emits nothing while the task is empty. Otherwise it owns the LazyListState, the highlighted
 * product id and the derived visibility flags, and passes state and callbacks down to the item
 * composables. Task data is never changed here; user actions leave through postIntent or the
 * callbacks.
 */
@Composable
internal fun COTaskContent(
    state: COTaskComponent.State,
    onOpenAttachmentClick: (UiAttachmentItemData) -> Unit,
    onPrintAttachmentClick: (UiAttachmentItemData) -> Unit,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData) -> Unit,
    postIntent: (COTaskComponent.Intent) -> Unit,
) {
    // Because this return comes before any remember call, the list state and highlight are created
    // fresh, with the list at the top, once the task becomes non-empty.
    if (state.isCOTaskEmpty) {
        return
    }

    val listState = rememberLazyListState()
    val scrollToRequirements = state.scrollToRequirements
    // Keyed on the flag, so the effect runs again only when the flag changes. After the animated
    // scroll to index 3 finishes, ScrolledToRequirements reports to the component that the request
    // has been handled.
    LaunchedEffect(scrollToRequirements) {
        if (state.scrollToRequirements) {
            listState.animateScrollToItem(CONTENT_REQUIREMENTS_INDEX)
            postIntent(COTaskComponent.Intent.ScrolledToRequirements)
        }
    }

    // Id of the product card painted with the highlight background. Only the scroll effects below
    // set it, and ProductItemContent compares each card's id against it.
    var highlightProductId by remember { mutableStateOf<String?>(null) }
    // The offset is negative because animateScrollToItem then leaves the target item that far
    // below the viewport top. At density 2.0 this is -128 px.
    val productScrollOffset = with(LocalDensity.current) {
        (-PRODUCT_SCROLL_OFFSET).dp.toPx()
    }

    val productsListAction = state.productsListAction
    // Handles one scroll request each time state.productsListAction changes. Every branch except
    // None ends by posting ProductsListActionChanged, so the component always hears back after a
    // request.
    LaunchedEffect(productsListAction) {
        when (val action = state.productsListAction) {
            is ProductsListAction.None -> return@LaunchedEffect
            is ProductsListAction.ScrollToProducts -> {
                // Index 7 is the sticky filter row when filters exist, or otherwise the empty
                // placeholder holding that slot. After the scroll the action is reset to None.
                listState.animateScrollToItem(CONTENT_PRODUCTS_FILTERS_INDEX)
                postIntent(COTaskComponent.Intent.ProductsListActionChanged(ProductsListAction.None))
            }

            is ProductsListAction.ScrollToProductHighlight -> {
                // Position of the requested product in state.products, the list rendered below, or
                // -1 when it is not there.
                val itemIndex = state.products.indexOfFirst { product ->
                    product.id == action.product.id
                }
                // Example: the third product has itemIndex 2, so its list index is 2 + 8 + 1 = 11.
                // When the product is not found, nothing scrolls or highlights, but the action is
                // still reset.
                if (itemIndex != -1) {
                    // Product items follow the products empty state item
                    val itemIndexInContent = itemIndex + CONTENT_PRODUCTS_EMPTY_STATE_INDEX + 1
                    listState.animateScrollToItem(itemIndexInContent, productScrollOffset.toInt())
                    // animateScrollToItem suspends until the animation ends, so the highlight
                    // appears 300 ms after the product has come to rest.
                    delay(DELAY_HIGHLIGHT)
                    highlightProductId = action.product.id
                }
                postIntent(COTaskComponent.Intent.ProductsListActionChanged(ProductsListAction.None))
            }

            is ProductsListAction.ScrollToProductHighlightUpdate -> {
                // Scroll and highlight work the same as in the branch above; only what is posted
                // afterwards differs.
                val itemIndex = state.products.indexOfFirst { product ->
                    product.id == action.product.id
                }
                if (itemIndex != -1) {
                    val itemIndexInContent = itemIndex + CONTENT_PRODUCTS_EMPTY_STATE_INDEX + 1
                    listState.animateScrollToItem(itemIndexInContent, productScrollOffset.toInt())
                    delay(DELAY_HIGHLIGHT)
                    highlightProductId = action.product.id
                }
                // After a further 500 ms this branch posts the same action back instead of
                // resetting to None.
                delay(DELAY_BEFORE_UPDATE)
                postIntent(COTaskComponent.Intent.ProductsListActionChanged(action))
            }
        }
    }

    // Pixel height of the 56 dp comment button for the visibility test below. It matches the 56.dp
    // spacer emitted at the end of the list.
    val commentButtonHeightPx = with(LocalDensity.current) { 56.dp.toPx() }
    // The state is rebuilt only when the comments or products list changes. Scrolling is picked up
    // through listState.layoutInfo, which derivedStateOf observes.
    val showStickyCommentButtonState = remember(state.comments, state.products) {
        // The result is false before the first layout and false whenever there are no comments.
        // While the inline button is on screen, the sticky copy shows once the inline one sits
        // fully above the bottom edge. Example with a 2000 px viewport and a 112 px button: offset
        // 1900 leaves 100 px, which is too little, while offset 1800 leaves 200 px and shows it.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            if (layoutInfo.totalItemsCount == 0) {
                return@derivedStateOf false
            }

            if (state.comments.isEmpty()) {
                return@derivedStateOf false
            }

            // Index of the first item after the comments button
            val commentButtonIndex = CONTENT_PRODUCTS_EMPTY_STATE_INDEX + state.products.size + 4
            // The button is looked up by key rather than index because its pixel offset is needed,
            // and visibleItemsInfo only lists what is on screen.
            val commentButtonVisibleItem = layoutInfo.visibleItemsInfo.firstOrNull { item ->
                item.key == CONTENT_COMMENTS_BUTTON_KEY
            }

            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()
                ?: return@derivedStateOf false
            val viewportHeight = layoutInfo.viewportSize.height

            if (commentButtonVisibleItem != null) {
                val buttonOffset = commentButtonVisibleItem.offset
                (viewportHeight - buttonOffset) > commentButtonHeightPx
            } else {
                // With n products the inline button is at 11 + n. If it is below the viewport, the
                // last visible index is under 11 + n, so this is false. It becomes true only once
                // the list has scrolled past the button.
                lastVisibleIndex.index >= commentButtonIndex
            }
        }
    }

    // The delegate is read here for the list and the overlay, while commentButtonItem receives the
    // State object and reads it through isShowStickyCommentButton.
    val showStickyCommentButton by showStickyCommentButtonState

    // No remember keys are needed because only listState and a constant are read. The flag turns
    // true once index 6 is the first visible item or has scrolled past, which is when the products
    // header is pinned.
    val showProductHeaderDivider by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            if (layoutInfo.totalItemsCount == 0) {
                return@derivedStateOf false
            }

            listState.firstVisibleItemIndex >= CONTENT_PRODUCTS_HEADER_INDEX
        }
    }

    // Same test against index 7, the filter row that is sticky when filters exist.
    val showProductFiltersDivider by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            if (layoutInfo.totalItemsCount == 0) {
                return@derivedStateOf false
            }

            listState.firstVisibleItemIndex >= CONTENT_PRODUCTS_FILTERS_INDEX
        }
    }

    // Keyed on state.products because the comments header index moves with the product count. With
    // 5 products it is 8 + 5 + 2 = 15.
    val showCommentHeaderDivider by remember(state.products) {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            if (layoutInfo.totalItemsCount == 0) {
                return@derivedStateOf false
            }

            val commentHeaderIndex = CONTENT_PRODUCTS_EMPTY_STATE_INDEX + state.products.size + 2
            listState.firstVisibleItemIndex >= commentHeaderIndex
        }
    }

    // The Box lets the sticky comment button be drawn over the bottom of the list.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
        ) {
            item(key = CONTENT_GENERAL_KEY) {
                Column(
                    modifier = Modifier.background(HaloTheme.colors.onPrimary),
                ) {
                    val taskInfo = state.taskInfo

                    // The task name is capped at two lines with an ellipsis, and the description
                    // below it is rendered as HTML.
                    Text(
                        text = taskInfo?.name.getOrDummy(),
                        modifier = Modifier
                            .padding(
                                start = HaloTheme.spacings.m8,
                                top = HaloTheme.spacings.m6,
                                end = HaloTheme.spacings.m8,
                                bottom = HaloTheme.spacings.m4,
                            )
                            .fillMaxWidth(),
                        color = HaloTheme.colors.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = HaloTheme.typography.bodyMedium,
                    )

                    LegacyContentDivider(startIndent = HaloTheme.spacings.m8)

                    Column(
                        modifier = Modifier
                            .padding(
                                start = HaloTheme.spacings.m8,
                                top = HaloTheme.spacings.m8,
                                end = HaloTheme.spacings.m8,
                            ),
                    ) {
                        Text(
                            text = stringResource(Res.string.features_co_needs_to_be_done),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodySmall,
                        )

                        Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))

                        LegacyHtmlText(
                            text = taskInfo?.description.getOrDummy(),
                        )
                    }
                }
            }

            // Emitted even when there are no photos, so the items before the requirements keep
            // their indices. The click lambda is remembered per postIntent and sends the tapped
            // photo's index.
            item(key = CONTENT_GALLERY_KEY) {
                val photos = state.photos
                if (photos.isNotEmpty()) {
                    val onClick = remember<(Int) -> Unit>(postIntent) {
                        { index ->
                            postIntent(COTaskComponent.Intent.GalleryPhotoClick(index))
                        }
                    }

                    LegacyFixedGalleryImagesRow(
                        images = photos,
                        onClickPhoto = onClick,
                        modifier = Modifier
                            .padding(
                                start = HaloTheme.spacings.m8,
                                top = HaloTheme.spacings.m12,
                                end = HaloTheme.spacings.m8,
                                bottom = HaloTheme.spacings.m4,
                            ),
                    )
                }
            }

            // Also always emitted. Each row pairs an attachment that opens on tap with a 40 dp
            // print button.
            item(key = CONTENT_ATTACHMENTS_KEY) {
                val attachments = state.attachments
                if (attachments.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(HaloTheme.colors.surface)
                            .padding(
                                start = HaloTheme.spacings.m8,
                                top = HaloTheme.spacings.m8,
                                end = HaloTheme.spacings.m8,
                            ),
                    ) {
                        attachments.forEachIndexed { index, attachment ->
                            val bottomPadding = if (index != attachments.size - 1) {
                                HaloTheme.spacings.m8
                            } else {
                                0.dp
                            }

                            Row(
                                modifier = Modifier
                                    .padding(
                                        bottom = bottomPadding,
                                    )
                                    .wrapContentSize(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // weight(1f, fill = false) lets a long attachment shrink into the
                                // width left beside the print button without stretching short
                                // ones. Its end corners are squared where it meets the button.
                                LegacyAttachmentItem(
                                    data = attachment,
                                    modifier = Modifier.weight(1f, fill = false),
                                    shape = HaloTheme.shapes.small.copy(
                                        topEnd = CornerSize(0.dp),
                                        bottomEnd = CornerSize(0.dp),
                                    ),
                                    onClick = {
                                        onOpenAttachmentClick(attachment)
                                    },
                                )

                                // The print button is clipped with onlyStart on the xSmall shape
                                // and reports the same attachment through onPrintAttachmentClick.
                                Box(
                                    modifier = Modifier
                                        .size(40.dp)
                                        .clip(HaloTheme.shapes.xSmall.onlyStart())
                                        .background(HaloTheme.colors.surfaceContainerLow)
                                        .clickable {
                                            onPrintAttachmentClick(attachment)
                                        },
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Icon(
                                        imageVector = HaloIcons.X24.Printer,
                                        tint = HaloTheme.colors.onSurfaceVariant,
                                        contentDescription = null,
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // With no requirements this item renders nothing, yet it still holds index 3, which
            // the requirements scroll targets.
            item(key = CONTENT_REQUIREMENTS_KEY) {
                val requirements = state.requirements
                // Rebuilt on every composition in a fixed order: attachment, task comment,
                // per-product comment, scan. Each entry is added only when its requirement is
                // non-null.
                val requirementsCheckList = mutableListOf<LegacyUiCheckListItem>()
                // The attachment entry's title is formatted with the minimum attachment count.
                requirements.attachment?.let { attachment ->
                    requirementsCheckList += LegacyUiCheckListItem(
                        title = stringResource(
                            Res.string.features_co_requirement_attachment_title,
                            attachment.attachmentsMinCount,
                        ),
                        isDone = attachment.isDone,
                    )
                }
                requirements.taskCommentary?.let { taskCommentary ->
                    requirementsCheckList += LegacyUiCheckListItem(
                        title = stringResource(Res.string.features_co_requirement_to_comment_task),
                        isDone = taskCommentary.isDone,
                    )
                }
                requirements.productCommentary?.let { productCommentary ->
                    requirementsCheckList += LegacyUiCheckListItem(
                        title = stringResource(
                            Res.string.features_co_requirement_to_comment_each_item,
                        ),
                        isDone = productCommentary.isDone,
                    )
                }
                requirements.productScan?.let { productScan ->
                    requirementsCheckList += LegacyUiCheckListItem(
                        title = stringResource(
                            Res.string.features_co_requirement_scan_title,
                        ),
                        isDone = productScan.isDone,
                    )
                }

                if (requirementsCheckList.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .background(HaloTheme.colors.surface)
                            .padding(
                                start = HaloTheme.spacings.m8,
                                top = HaloTheme.spacings.m8,
                                end = HaloTheme.spacings.m8,
                            ),
                    ) {
                        Text(
                            text = stringResource(Res.string.features_co_requirements),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodySmall,
                        )

                        Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))

                        Column(
                            modifier = Modifier
                                .padding(
                                    start = 0.dp,
                                    top = HaloTheme.spacings.m4,
                                    end = 0.dp,
                                    bottom = 0.dp,
                                )
                        ) {
                            // Spacing goes between entries only, not after the last one.
                            requirementsCheckList.forEachIndexed { index, requirement ->
                                LegacyCheckListItem(
                                    data = requirement,
                                )

                                if (index != requirementsCheckList.size - 1) {
                                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                                }
                            }
                        }
                    }
                }
            }

            // Renders nothing. It only holds index 4 so the constants after it stay correct.
            item(key = CONTENT_GENERAL_OFFSET_KEY) {
                Unit
            }

            // Gap above the products section, shown only when there is a filter row or at least
            // one product.
            item(key = CONTENT_PRODUCTS_HEADER_OFFSET_KEY) {
                if (state.productFilters.isNotEmpty() || state.products.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                }
            }

            // Both branches emit PRODUCTS_HEADER at index 6 and PRODUCTS_FILTERS at index 7, and
            // differ only in which one is sticky. With filters, the chip row is the sticky header
            // and the header slot is empty. Without filters, the product count title is sticky and
            // the filter slot is empty.
            if (state.productFilters.isNotEmpty()) {
                item(key = CONTENT_PRODUCTS_HEADER_KEY) {
                    Unit
                }
                stickyHeader(key = CONTENT_PRODUCTS_FILTERS_KEY) {
                    Column {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(HaloTheme.colors.background)
                                .horizontalScroll(rememberScrollState())
                                .padding(HaloTheme.spacings.m8),
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // One chip per filter. The label is the localized title, two spaces,
                            // then the filter's counter, and a tap posts ProductFilterSelected for
                            // that filter.
                            state.productFilters.forEach { productFilter ->
                                val filterTitle = when (productFilter.type) {
                                    COTaskProductFilters.FilterType.ALL -> stringResource(Res.string.features_co_all)
                                    COTaskProductFilters.FilterType.WORK_OUT -> stringResource(Res.string.features_co_work_out)
                                    COTaskProductFilters.FilterType.COMPLETED -> stringResource(Res.string.features_co_completed)
                                }

                                LegacyChipButton(
                                    label = AnnotatedString(filterTitle + "  " + productFilter.counter),
                                    selected = productFilter.checked,
                                    onClick = {
                                        productFilterSelected(postIntent, productFilter)
                                    },
                                )
                            }
                        }

                        if (showProductFiltersDivider) {
                            LegacyContentDivider()
                        }
                    }
                }
            } else {
                stickyHeader(key = CONTENT_PRODUCTS_HEADER_KEY) {
                    // The title is the uppercased products label followed by state.products.size.
                    // With no products the sticky header renders nothing.
                    if (state.products.isNotEmpty()) {
                        Column {
                            Text(
                                text = stringResource(Res.string.features_co_products).uppercase() +
                                        "  " + state.products.size,
                                modifier = Modifier
                                    .background(HaloTheme.colors.background)
                                    .fillMaxWidth()
                                    .padding(HaloTheme.spacings.m8),
                                color = HaloTheme.colors.onSurfaceVariant,
                                style = HaloTheme.typography.bodySmall,
                            )

                            if (showProductHeaderDivider) {
                                LegacyContentDivider()
                            }
                        }
                    }
                }
                item(key = CONTENT_PRODUCTS_FILTERS_KEY) {
                    Unit
                }
            }

            // The empty state shows only when filters exist, the product list is empty and the
            // first checked filter is WORK_OUT or COMPLETED. With ALL checked, or no filter
            // checked, the item stays blank.
            item(key = CONTENT_PRODUCTS_EMPTY_STATE_KEY) {
                if (state.productFilters.isNotEmpty() && state.products.isEmpty()) {
                    val selectedFilterType = state.productFilters.firstOrNull { filter ->
                        filter.checked
                    }
                    if (selectedFilterType != null && selectedFilterType.type in arrayOf(
                            COTaskProductFilters.FilterType.WORK_OUT,
                            COTaskProductFilters.FilterType.COMPLETED,
                        )
                    ) {
                        val text: String
                        val icon: ImageVector
                        val iconColor: Color
                        // WORK_OUT with no products gets the all-products-completed text and a
                        // check icon in ext.color2. COMPLETED gets the none-completed text and a
                        // box icon.
                        if (selectedFilterType.type == COTaskProductFilters.FilterType.WORK_OUT) {
                            text = stringResource(Res.string.features_co_all_task_products_completed)
                            icon = HaloIcons.X24.CheckAllOutlined
                            iconColor = HaloTheme.colors.ext.color2
                        } else {
                            text = stringResource(Res.string.features_co_none_products_have_been_completed)
                            icon = HaloIcons.X24.Box
                            iconColor = HaloTheme.colors.onSurfaceVariant
                        }
                        LegacyListEmptyState(
                            text = text,
                            icon = icon,
                            iconColor = iconColor,
                        )

                        LegacyContentDivider()
                    }
                }
            }

            // Product cards start at index 9. Keys built from the product id let the card's
            // remembered callbacks follow the product rather than its position.
            itemsIndexed(
                items = state.products,
                key = { _, product ->
                    CONTENT_PRODUCT_PREFIX + product.id
                }
            ) { index, product ->
                ProductItemContent(
                    index = index,
                    product = product,
                    highlightProductId = highlightProductId,
                    state = state,
                    postIntent = postIntent,
                    onCommentButtonClick = onCommentButtonClick,
                    onOpenAttachmentClick = onOpenAttachmentClick,
                    onPrintAttachmentClick = onPrintAttachmentClick,
                )
            }

            // Placeholder at 9 + products that places the comments header at 10 + products, the
            // index showCommentHeaderDivider checks.
            item(key = CONTENT_COMMENTS_HEADER_OFFSET_KEY) {
                Unit
            }

            // The comments header is always emitted and sticky. It shows the uppercased label and
            // the comment count, which can be 0.
            stickyHeader(key = CONTENT_COMMENTS_HEADER_KEY) {
                Column {
                    Text(
                        text = stringResource(Res.string.features_co_comments_for_task).uppercase() +
                                "  " + state.comments.size,
                        modifier = Modifier
                            .background(HaloTheme.colors.background)
                            .fillMaxWidth()
                            .padding(HaloTheme.spacings.m8),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall,
                    )

                    if (showCommentHeaderDivider) {
                        LegacyContentDivider()
                    }
                }
            }

            // The inline comment button lands at 11 + products, and its key is what the
            // sticky-button test searches for.
            commentButtonItem(state, onCommentButtonClick, showStickyCommentButtonState)

            // Comment cards start at 12 + products, the index the sticky-button test compares the
            // last visible item against.
            itemsIndexed(
                items = state.comments,
                key = { _, comment ->
                    CONTENT_COMMENT_PREFIX + comment.id
                }
            ) { index, comment ->
                CommentItemContent(
                    index = index,
                    comment = comment,
                    onOpenAttachmentClick = onOpenAttachmentClick,
                    onPrintAttachmentClick = onPrintAttachmentClick,
                    postIntent = postIntent,
                    state = state,
                    onCommentButtonClick = onCommentButtonClick,
                )
            }

            // With no comments, this empty state offers a button that starts a new task comment
            // through commentButtonClick, the same path as the comment button.
            item(key = CONTENT_COMMENTS_EMPTY_STATE_KEY) {
                if (state.comments.isEmpty()) {
                    LegacyListEmptyState(
                        text = stringResource(Res.string.features_co_no_task_comments),
                        icon = HaloIcons.X24.MessageBubbleEmpty,
                        buttonText = stringResource(Res.string.features_co_leave_comment),
                        onButtonClick = {
                            commentButtonClick(state, onCommentButtonClick)
                        },
                    )

                    LegacyContentDivider()
                }
            }

            // While the sticky button covers the bottom of the Box, a 56 dp spacer at the list end
            // lets the last content scroll clear of it.
            item(key = CONTENT_COMMENTS_BUTTON_OFFSET_KEY) {
                if (showStickyCommentButton) {
                    Spacer(modifier = Modifier.height(56.dp))
                }
            }
        }

        // The sticky copy is aligned to the bottom of the Box, drawn over the list, with a divider
        // above it.
        if (showStickyCommentButton) {
            CommentButton(
                state = state,
                onCommentButtonClick = onCommentButtonClick,
                modifier = Modifier
                    .align(Alignment.BottomStart),
                showTopDivider = true,
            )
        }
    }
}

// Accessors for the state delegates held by COTaskContent.

private fun MutableState<String>.getHighlightProductId(): String {
    // Reads and writes go straight through to the MutableState value.
    return this.value
}

private fun MutableState<String>.setHighlightProductId(value: String) {
    this.value = value
}

/**
 * Used by commentButtonItem to read the State<Boolean> it was given. The three getters below read
 * their State the same way.
 */
private val State<Boolean>.isShowStickyCommentButton: Boolean
    get() {
        return this.value
    }

private val State<Boolean>.isShowProductHeaderDivider: Boolean
    get() {
        return this.value
    }

private val State<Boolean>.isShowProductFiltersDivider: Boolean
    get() {
        return this.value
    }

private val State<Boolean>.isShowCommentHeaderDivider: Boolean
    get() {
        return this.value
    }

/**
 * Turns a tapped chip into a ProductFilterSelected intent. Only the filter type is sent; the
 * counter and checked flag are not.
 */
private fun productFilterSelected(
    postIntent: (COTaskComponent.Intent) -> Unit,
    productFilter: UiProductFilter
) {
    postIntent(COTaskComponent.Intent.ProductFilterSelected(productFilter.type))
}

/**
 * Always emits the button item, so the items after it keep their indices, but the item renders
 * nothing when there are no comments. While the sticky copy is shown, the inline one is only made
 * transparent, so it keeps its space and its offset stays measurable.
 */
private fun LazyListScope.commentButtonItem(
    state: COTaskComponent.State,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData) -> Unit,
    showStickyCommentButtonDelegate: State<Boolean>
) {
    item(key = CONTENT_COMMENTS_BUTTON_KEY) {
        if (state.comments.isEmpty()) {
            return@item
        }

        // Hidden while the sticky copy of the button is shown.
        CommentButton(
            state = state,
            onCommentButtonClick = onCommentButtonClick,
            modifier = Modifier
                .alpha(if (showStickyCommentButtonDelegate.isShowStickyCommentButton) 0f else 1f),
            showBottomDivider = true
        )
    }
}

/**
 * Adds dividers around the shared comment button: the sticky copy uses the top divider and the
 * inline copy uses the bottom one.
 */
@Composable
private fun CommentButton(
    state: COTaskComponent.State,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData) -> Unit,
    modifier: Modifier = Modifier,
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showTopDivider) LegacyContentDivider()

        // Resolves to the imported CommentButton overload, not to this function. The user fields
        // are null when state.user is null, and the label is the comment-task string followed by
        // the ellipsis string.
        CommentButton(
            state.user?.userPhoto,
            state.user?.username,
            state.user?.firstName,
            state.user?.lastName,
            stringResource(Res.string.features_co_to_comment_task) + stringResource(Res.string.features_co_ellipsis),
            { commentButtonClick(state, onCommentButtonClick) }
        )

        if (showBottomDivider) LegacyContentDivider()
    }
}

/**
 * Starts a new task comment by passing a null comment with the task as parent. Nothing happens
 * when taskInfo is null.
 */
private fun commentButtonClick(
    state: COTaskComponent.State,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData) -> Unit
) {
    // Inside apply, a bare state would resolve to the function parameter rather than the task, so
    // this.state is needed to pass the task's own state.
    state.taskInfo?.apply {
        onCommentButtonClick.invoke(
            null,
            UiCommentParentDataTask(
                id,
                name,
                type.name,
                this.state,
                priority
            )
        )
    }
}

/**
 * One product card and a divider below it; the card is highlighted while its id is the one the
 * list scrolled to.
 */
@Composable
private fun ProductItemContent(
    index: Int,
    product: UiCOTaskProduct,
    highlightProductId: String?,
    state: COTaskComponent.State,
    postIntent: (COTaskComponent.Intent) -> Unit,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData) -> Unit,
    onOpenAttachmentClick: (UiAttachmentItemData) -> Unit,
    onPrintAttachmentClick: (UiAttachmentItemData) -> Unit,
) {
    Column {
        // Falls back to a default UiUser when state.user is null. Each callback is remembered with
        // the values it captures as keys, so the card receives the same objects across
        // recompositions until the product, state or callback changes.
        COTaskProductCard(
            product = product,
            user = state.user ?: UiUser(),
            modifier = if (product.id == highlightProductId) {
                // The highlight is only a background color, and it stays for as long as
                // highlightProductId equals this product's id.
                Modifier.background(HaloTheme.colors.secondaryContainer)
            } else {
                Modifier
            },
            onProductPhotoClick = remember(postIntent, product) { ProductPhotoClickAction(postIntent, product) },
            onNoProductClick = remember(postIntent, product) { NoProductClickAction(postIntent, product) },
            onNewCommentButtonClick = remember(state, onCommentButtonClick, product) {
                ProductCommentButtonClickAction(state, onCommentButtonClick, product)
            },
            onCommentAttachmentClick = onOpenAttachmentClick,
            onCommentPrintAttachmentClick = onPrintAttachmentClick,
            onCommentPhotoClick = remember(postIntent) { ProductCommentPhotoClickAction(postIntent) },
            onCommentEditClick = remember(state, onCommentButtonClick, product) {
                CommentItemButtonClickAction(state, onCommentButtonClick, product)
            },
            onCommentDeleteClick = remember(postIntent) { CommentDeleteClickAction(postIntent) },
        )
        // A divider follows every card, including the last one.
        LegacyContentDivider()
    }
}

/**
 * One task comment and a divider below it; editing opens the comment with the task as its parent.
 */
@Composable
private fun CommentItemContent(
    index: Int,
    comment: UiCommentData,
    onOpenAttachmentClick: (UiAttachmentItemData) -> Unit,
    onPrintAttachmentClick: (UiAttachmentItemData) -> Unit,
    postIntent: (COTaskComponent.Intent) -> Unit,
    state: COTaskComponent.State,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData) -> Unit,
) {
    Column(modifier = Modifier.background(HaloTheme.colors.surface)) {
        // Editing sends the edited comment with the task as parent, and does nothing when taskInfo
        // is null. Deletion is remembered per postIntent.
        CommentCard(
            uiCommentData = comment,
            onFileClick = onOpenAttachmentClick,
            onDownloadFile = onPrintAttachmentClick,
            onCopyToClipboard = {},
            onEditComment = { edited ->
                state.taskInfo?.let { task ->
                    onCommentButtonClick(
                        edited,
                        UiCommentParentDataTask(task.id, task.name, task.type.name, task.state, task.priority),
                    )
                }
            },
            onDeleteComment = remember(postIntent) { CommentDeleteClickAction(postIntent) },
            modifier = Modifier.padding(
                start = HaloTheme.spacings.m8,
                top = if (index == 0) HaloTheme.spacings.m8 else 0.dp,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m8,
            ),
        )
    }
}
