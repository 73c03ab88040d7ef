/*
 * Fills a Compose LazyListScope with the manual task screen, top to bottom: task name and
 * description, optional auto-close banner, photo gallery, attachments, requirement checklist,
 * products with a sticky header or filter row, and comments with a sticky header, button and empty
 * state. It reads one snapshot of ManualTaskComponent.State plus several caller-owned State
 * holders: divider visibility, the highlighted product id and the sticky comment button flag. It
 * reads these holders only inside item lambdas. User actions leave through onIntent and
 * onCommentButtonClick, often via helpers such as openAttachmentClick, productFilterClick and
 * commentButtonClick. Most sections are always registered under fixed string keys and render
 * nothing when empty, so the set of keys stays stable.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.attachment.presentation.LegacyAttachmentItem
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTask
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkList.LegacyCheckListItem
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkList.LegacyUiCheckListItem
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.chip.LegacyTextChip
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.image.LegacyFixedGalleryImagesRow
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Box
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CheckAllOutlined
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Download
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Info
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MessageBubbleEmpty
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.orDummy
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.ManualTaskProductFilters
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__all
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__all_task_products_completed
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__comments_for_task
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__completed
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__incoming_description
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__leave_comment
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__needs_to_be_done
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__no_task_comments
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__none_products_have_been_completed
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__products
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__requirement_photo_title
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__requirement_review_title
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__requirement_scan_title
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__requirement_to_comment_task
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__requirements
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__this_task_will_be_auto_closed_after_requirements_are_satisfied
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__work_out

// Fills the lazy list of the manual task screen: general info, gallery, attachments,
// requirements, products and comments sections.
internal fun buildManualTaskContentItems(
    uiState: ManualTaskComponent.State,
    showComments: Boolean,
    onIntent: (ManualTaskComponent.Intent) -> Unit,
    showProductFiltersDivider: State<Boolean>,
    showProductHeaderDivider: State<Boolean>,
    highlightProductId: MutableState<String?>,
    showCommentHeaderDivider: State<Boolean>,
    onCommentButtonClick: (UiCommentData?, UiCommentParentDataTask) -> Unit,
    showStickyCommentButton: State<Boolean>,
    navBarHeight: Dp,
    lazyListScope: LazyListScope,
) {
    // Always emitted first; a null taskInfo or name goes through orDummy rather than being shown
    // as null, and the title is cut with an ellipsis after two lines.
    lazyListScope.item(key = "GENERAL_INFO") {
        Column(modifier = Modifier.background(HaloTheme.colors.surface)) {
            Text(
                text = uiState.taskInfo?.name.orDummy,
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
                style = HaloTheme.typography.titleMedium,
            )
            LegacyContentDivider(startIndent = HaloTheme.spacings.m8)
            // The banner has no title and appears only for auto-closeable tasks; it sits between
            // the divider and the "needs to be done" block.
            if (uiState.isAutoCloseableTask) {
                ContentBanner(
                    title = null,
                    text = stringResource(Res.string.features_manual_task__this_task_will_be_auto_closed_after_requirements_are_satisfied),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = HaloTheme.spacings.m8)
                        .padding(top = HaloTheme.spacings.m8),
                    leftIcon = HaloIcons.X24.Info,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            }
            Column(
                modifier = Modifier.padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                ),
            ) {
                Text(
                    text = stringResource(Res.string.features_manual_task__needs_to_be_done),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(HaloTheme.spacings.m1))
                // Incoming simple tasks ignore parsedDescription and always show the fixed
                // resource text; other tasks use parsedDescription, which is null when taskInfo is
                // null.
                val description = if (uiState.isIncomingSimpleTask) {
                    AnnotatedString(stringResource(Res.string.features_manual_task__incoming_description))
                } else {
                    uiState.taskInfo?.parsedDescription
                }
                // A null description still renders a row, showing an em dash so the "needs to be
                // done" label is never left without a value.
                description?.let { Text(it) } ?: Text("\u2014")
            }
        }
    }

    // The item is registered even with no photos; it then composes nothing and takes no height,
    // which keeps the GALLERY key in the list.
    lazyListScope.item(key = "GALLERY") {
        if (uiState.photos.isNotEmpty()) {
            Surface {
                LegacyFixedGalleryImagesRow(
                    uiState.photos,
                    modifier = Modifier.padding(
                        start = HaloTheme.spacings.m8,
                        top = HaloTheme.spacings.m12,
                        end = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m4,
                    ),
                    onClickPhoto = { onIntent(ManualTaskComponent.Intent.GalleryPhotoClick(it)) },
                )
            }
        }
    }

    // Like the gallery, this key is always present and the content composes only when at least one
    // attachment exists.
    lazyListScope.item(key = "ATTACHMENTS") {
        if (uiState.attachments.isNotEmpty()) {
            val attachments = uiState.attachments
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
                // Every attachment except the last gets bottom spacing; with 3 attachments,
                // indices 0 and 1 get m4 and index 2 gets 0.dp, so the section's end spacing comes
                // only from the items that follow.
                attachments.forEachIndexed { index, attachment ->
                    val bottomPadding = if (index != attachments.size - 1) {
                        HaloTheme.spacings.m4
                    } else {
                        0.dp
                    }
                    Row(
                        modifier = Modifier
                            .padding(bottom = bottomPadding)
                            .wrapContentSize(),
                    ) {
                        // The item takes all width left over by the button and has squared end
                        // corners, while the button has squared start corners, so the two read as
                        // one joined shape.
                        LegacyAttachmentItem(
                            attachment,
                            modifier = Modifier.weight(1f),
                            shape = HaloTheme.shapes.xSmall.copy(
                                topEnd = CornerSize(0.dp),
                                bottomEnd = CornerSize(0.dp),
                            ),
                            onClick = { openAttachmentClick(onIntent, attachment) },
                        )
                        // The download button starts a separate print action through
                        // printAttachmentClick, while a tap on the item itself goes through
                        // openAttachmentClick.
                        HaloSecondarySmallButton(
                            onClick = { printAttachmentClick(onIntent, attachment) },
                            colors = HaloSecondarySmallButtonDefaults.colors(
                                containerColor = HaloTheme.colors.surfaceContainerLow,
                            ),
                            shape = HaloTheme.shapes.xSmall.copy(
                                topStart = CornerSize(0.dp),
                                bottomStart = CornerSize(0.dp),
                            ),
                        ) {
                            Icon(imageVector = HaloIcons.X24.Download, contentDescription = null)
                        }
                    }
                }
            }
        }
    }

    lazyListScope.item(key = "REQUIREMENTS") {
        val requirements = uiState.requirements
        // Rows are built in a fixed order: photo, task comment, product scan, review. Each row is
        // added only when that requirement is non-null and carries its isDone flag. For example,
        // if only attachment and review are set, the list has two rows, photo then review.
        val requirementsCheckList = buildList<LegacyUiCheckListItem> {
            requirements.attachment?.let {
                add(
                    LegacyUiCheckListItem(
                        stringResource(Res.string.features_manual_task__requirement_photo_title),
                        it.isDone,
                    )
                )
            }
            requirements.taskCommentary?.let {
                add(
                    LegacyUiCheckListItem(
                        stringResource(Res.string.features_manual_task__requirement_to_comment_task),
                        it.isDone,
                    )
                )
            }
            requirements.productScan?.let {
                add(
                    LegacyUiCheckListItem(
                        stringResource(Res.string.features_manual_task__requirement_scan_title),
                        it.isDone,
                    )
                )
            }
            requirements.review?.let {
                add(
                    LegacyUiCheckListItem(
                        stringResource(Res.string.features_manual_task__requirement_review_title),
                        it.isDone,
                    )
                )
            }
        }
        // If no requirement is set, the section composes nothing, including its "requirements"
        // label.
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
                    text = stringResource(Res.string.features_manual_task__requirements),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(HaloTheme.spacings.m1))
                Column(modifier = Modifier.padding(top = HaloTheme.spacings.m4)) {
                    requirementsCheckList.forEachIndexed { index, item ->
                        LegacyCheckListItem(item)
                        // Spacing goes only between rows, not after the last one; 4 rows give 3
                        // spacers.
                        if (index != requirementsCheckList.size - 1) {
                            Spacer(Modifier.height(HaloTheme.spacings.m4))
                        }
                    }
                }
            }
        }
    }

    // This spacer is unconditional, so there is always a gap after the general sections even when
    // gallery, attachments and requirements are all empty.
    lazyListScope.item(key = "GENERAL_OFFSET") {
        Spacer(Modifier.height(HaloTheme.spacings.m4))
    }

    lazyListScope.item(key = "PRODUCTS_HEADER_OFFSET") {
        // The gap before the product block appears only when there is something to show there:
        // filters, products or both.
        if (uiState.productFilters.isNotEmpty() || uiState.products.isNotEmpty()) {
            Spacer(Modifier.height(HaloTheme.spacings.m4))
        }
    }

    // Two layouts share the same two keys. With filters, PRODUCTS_FILTERS is the sticky row and
    // PRODUCTS_HEADER is an empty item. Without filters, PRODUCTS_HEADER is the sticky count
    // header and PRODUCTS_FILTERS is empty. Both keys therefore exist in either case.
    if (uiState.productFilters.isNotEmpty()) {
        lazyListScope.item(key = "PRODUCTS_HEADER") {}
        // The chip row scrolls horizontally inside the sticky header, so many filters do not wrap
        // or push the list content down.
        lazyListScope.stickyHeader(key = "PRODUCTS_FILTERS") {
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(HaloTheme.colors.surfaceContainerLowest)
                        .horizontalScroll(rememberScrollState())
                        .padding(HaloTheme.spacings.m8),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                ) {
                    uiState.productFilters.forEach { productFilter ->
                        val titleResource = when (productFilter.type) {
                            ManualTaskProductFilters.FilterType.ALL -> Res.string.features_manual_task__all
                            ManualTaskProductFilters.FilterType.WORK_OUT -> Res.string.features_manual_task__work_out
                            ManualTaskProductFilters.FilterType.COMPLETED -> Res.string.features_manual_task__completed
                        }
                        // The label is the title, two spaces and the counter; a filter titled
                        // "Completed" with counter 3 shows "Completed  3". A tap is passed to
                        // productFilterClick with the whole filter object.
                        LegacyTextChip(
                            AnnotatedString(stringResource(titleResource) + "  " + productFilter.counter),
                            { productFilterClick(onIntent, productFilter) },
                            selected = productFilter.checked,
                        )
                    }
                }
                // The holder is read inside the header lambda, so a change in divider visibility
                // affects only this header's composition and does not require the list to be
                // rebuilt.
                if (showProductFiltersDivider.value) {
                    LegacyContentDivider()
                }
            }
        }
    } else {
        // In this mode the header shows the uppercased title, two spaces and the list size; 5
        // products give something like "PRODUCTS  5". With no products it composes nothing.
        lazyListScope.stickyHeader(key = "PRODUCTS_HEADER") {
            if (uiState.products.isNotEmpty()) {
                Column {
                    Text(
                        text = stringResource(Res.string.features_manual_task__products).uppercase() +
                            "  " + uiState.products.size,
                        modifier = Modifier
                            .background(HaloTheme.colors.surfaceContainerLowest)
                            .fillMaxWidth()
                            .padding(HaloTheme.spacings.m8),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyMedium,
                    )
                    if (showProductHeaderDivider.value) {
                        LegacyContentDivider()
                    }
                }
            }
        }
        // This empty item keeps the PRODUCTS_FILTERS key present when no filters exist.
        lazyListScope.item(key = "PRODUCTS_FILTERS") {}
    }

    lazyListScope.item(key = "PRODUCTS_EMPTY_STATE") {
        // Shown only when the selected filter leaves no products
        if (uiState.productFilters.isNotEmpty() && uiState.products.isEmpty()) {
            // Only the first checked filter counts. If no filter is checked, or the checked one is
            // ALL, no empty state is shown.
            val selectedFilterType = uiState.productFilters.firstOrNull { it.checked }
            if (selectedFilterType != null &&
                selectedFilterType.type in arrayOf(
                    ManualTaskProductFilters.FilterType.WORK_OUT,
                    ManualTaskProductFilters.FilterType.COMPLETED,
                )
            ) {
                val text: String
                val icon: ImageVector
                val iconColor: Color
                // An empty WORK_OUT list means nothing is left to do, so it shows the "all
                // completed" text with a check icon in an extension colour. An empty COMPLETED
                // list shows the "none completed" text with a box icon.
                if (selectedFilterType.type == ManualTaskProductFilters.FilterType.WORK_OUT) {
                    text = stringResource(Res.string.features_manual_task__all_task_products_completed)
                    icon = HaloIcons.X24.CheckAllOutlined
                    iconColor = HaloTheme.colors.ext.color2
                } else {
                    text = stringResource(Res.string.features_manual_task__none_products_have_been_completed)
                    icon = HaloIcons.X24.Box
                    iconColor = HaloTheme.colors.onSurfaceVariant
                }
                LegacyListEmptyState(
                    text,
                    icon = icon,
                    iconColor = iconColor,
                )
                LegacyContentDivider()
            }
        }
    }

    // Keys are prefixed "PRODUCT_" and must be unique within the lazy list, so product ids must
    // not repeat. The prefix also keeps a product key from clashing with a comment that has the
    // same id.
    lazyListScope.itemsIndexed(
        items = uiState.products,
        key = { _, product -> "PRODUCT_" + product.id },
    ) { _, product ->
        ManualTaskProductItem(
            product = product,
            isHighlighted = highlightProductId.value == product.id,
            onIntent = onIntent,
        )
    }

    // The gap before comments exists only when comments are shown; otherwise this item is empty.
    lazyListScope.item(key = "COMMENTS_HEADER_OFFSET") {
        if (showComments) {
            Spacer(Modifier.height(HaloTheme.spacings.m4))
        }
    }

    // The sticky header is always registered but composes nothing while showComments is false. Its
    // count uses uiState.comments.size, so 0 comments show the title followed by "  0".
    lazyListScope.stickyHeader(key = "COMMENTS_HEADER") {
        if (showComments) {
            Column {
                Text(
                    text = stringResource(Res.string.features_manual_task__comments_for_task).uppercase() +
                        "  " + uiState.comments.size,
                    modifier = Modifier
                        .background(HaloTheme.colors.surfaceContainerLowest)
                        .fillMaxWidth()
                        .padding(HaloTheme.spacings.m8),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyMedium,
                )
                if (showCommentHeaderDivider.value) {
                    LegacyContentDivider()
                }
            }
        }
    }

    // The item always exists; commentButtonItem gets showComments and the sticky-button flag to
    // decide what to draw.
    lazyListScope.item(key = "COMMENTS_BUTTON") {
        commentButtonItem(showComments, uiState, onCommentButtonClick, showStickyCommentButton)
    }

    // When comments are hidden, an empty list is passed instead of skipping the call, so no
    // COMMENT_ items are emitted while the surrounding keys stay the same.
    lazyListScope.itemsIndexed(
        items = if (showComments) uiState.comments else emptyList(),
        key = { _, comment -> "COMMENT_" + comment.id },
    ) { _, comment ->
        ManualTaskCommentItem(
            comment = comment,
            uiState = uiState,
            onIntent = onIntent,
            onCommentButtonClick = onCommentButtonClick,
        )
    }

    // The empty state needs both conditions. Its button goes through commentButtonClick with the
    // current uiState, the same path as other comment entry points.
    lazyListScope.item(key = "COMMENTS_EMPTY_STATE") {
        if (showComments && uiState.comments.isEmpty()) {
            LegacyListEmptyState(
                stringResource(Res.string.features_manual_task__no_task_comments),
                icon = HaloIcons.X24.MessageBubbleEmpty,
                buttonText = stringResource(Res.string.features_manual_task__leave_comment),
                onButtonClick = { commentButtonClick(uiState, onCommentButtonClick) },
            )
            LegacyContentDivider()
        }
    }

    // The last item of the list; navBarSpacerItem receives the navigation bar height and the
    // sticky-button flag to size the space at the bottom.
    lazyListScope.item(key = "COMMENTS_BUTTON_OFFSET") {
        navBarSpacerItem(showComments, navBarHeight, showStickyCommentButton)
    }
}
