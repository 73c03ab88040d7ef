/*
 * Renders the manual task screen as one lazy list: task title and description, photos,
 * attachments, a requirement checklist, a product section, the product rows and a comment section.
 * All content is drawn from a single ManualTaskUIState. User actions go back as ManualTaskUIEvent
 * or GalleryEvent through viewModel.postEvent, while opening or printing attachments and starting
 * or editing comments go to the caller's callbacks. The scroll code relies on a fixed item layout:
 * positions 0 to 5 are the top items, 6 and 7 are header and filter slots, and 8 is the empty
 * state. So product i sits at position 9 + i and the comment section starts at 9 + product count.
 * A product highlight kept in local state is set from an event bus and cleared by the forced
 * comment scroll or by clicks on the highlighted row.
 */
package ru.x5.mrm.manualTask.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.attachment.AttachmentItem
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.banner.ContentBanner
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
import ru.x5.mrm.manualTask.ui.model.ManualTaskProductFilters
import ru.x5.mrm.manualTask.ui.model.ManualTaskUIEvent
import ru.x5.mrm.manualTask.ui.model.ManualTaskUIState
import ru.x5.mrm.manualTask.ui.model.UiProductFilter
import ru.x5.mrm.resources.R

/**
 * Builds the whole list from uiState and keeps only the scroll state and the highlighted product
 * id locally; everything else is redrawn from the state passed in. Click lambdas capture the
 * uiState of the composition that created them.
 */
@Composable
private fun ManualTaskContent(
  uiState: ManualTaskUIState,
  viewModel: BaseScreenViewModelInterface,
  viewModelImages: GalleryViewModelInterface,
  onCommentButtonClick: (ManualTaskUIState, MediaGalleryParams.GalleryEditableConfiguration?) -> Unit,
  onOpenAttachmentClick: (UiAttachmentItemData) -> Unit,
  onPrintAttachmentClick: (UiAttachmentItemData) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Shared by the scroll effects, the three divider flags and the sticky comment button flag, so
  // all of them read the same list positions.
  val lazyListState = rememberLazyListState()
  // Id of the product drawn raised and focused; null means no product is highlighted.
  val highlightProductId = remember { mutableStateOf<String?>(null) }
  // True as soon as the list has moved off its very top, either past the first item or partway
  // into it. The apply block only serves as a place to start the scroll effects below.
  val showStickyCommentButton = remember { derivedStateOf { (lazyListState.firstVisibleItemIndex > 0) || (lazyListState.firstVisibleItemScrollOffset > 0) } }.apply {
    // Effects start only after loading ends. Because each LaunchedEffect is keyed on Unit, it then
    // runs once for as long as its when branch stays in the composition.
    if (!uiState.isLoading) {
      when {
        uiState.useForceCommentButtonScroll -> {
          LaunchedEffect(Unit) {
            highlightProductId.value = null
            // Position 9 + product count is the COMMENTS_HEADER_OFFSET spacer, so this jumps to
            // the start of the comment section; with 4 products it scrolls to item 13.
            lazyListState.animateScrollToItem(9 + uiState.products.size)
          }
        }
        !uiState.ignoreCommentProductFocus -> {
          // Wrapped so the long-lived collector below reads the latest product list without being
          // restarted when the products change.
          val products = rememberUpdatedState(uiState.products)
          LaunchedEffect(Unit) {
            // collectLatest cancels a scroll that is still animating when a newer id arrives. The
            // id is stored as the highlight even when no product matches it.
            EventBus.ManualTask.HighlightProductByComment.flow.receiveAsFlow().collectLatest {
              highlightProductId.value = it

              val product = products.value.find { p -> p.id == it }
              if (product != null) {
                val index = products.value.indexOf(product)
                // Product i sits at list position 9 + i; for example, the product at index 2
                // scrolls to item 11.
                lazyListState.animateScrollToItem(9 + index)
              } else {
                // With no matching product, the scroll falls back to the start of the comment
                // section, just as the forced scroll does.
                lazyListState.animateScrollToItem(9 + products.value.size)
              }
            }
          }
        }
      }
    }
  }

  // The dividers under the sticky headers appear only after the list has scrolled past a given
  // item position, so a header at rest shows no divider.
  val showCommentHeaderDivider = remember(uiState.products.size) { derivedStateOf { lazyListState.firstVisibleItemIndex > 9 + uiState.products.size } }
  // Keyed on the filters so the derived state captures the current list. This divider shows only
  // when there are no filters, once the first visible index is 18 or higher.
  val showProductHeaderDivider = remember(uiState.productFilters) { derivedStateOf { (uiState.productFilters.isEmpty() && (lazyListState.firstVisibleItemIndex > 17)) } }
  // Same rule for the filter row, with the opposite condition: filters must be present, and the
  // first visible index must be 20 or higher.
  val showProductFiltersDivider = remember(uiState.productFilters) { derivedStateOf { (uiState.productFilters.isNotEmpty() && (lazyListState.firstVisibleItemIndex > 19)) } }

  // One comment button height of bottom padding is always applied. The COMMENTS_BUTTON_OFFSET item
  // adds a second one once the list has scrolled.
  LazyColumn(
    state = lazyListState,
    modifier = modifier.background(AppTheme.colors.surface),
    contentPadding = PaddingValues(bottom = AppTheme.dimens.size.commentButtonHeight)
  ) {
    // Position 0: the title is capped at two lines with an ellipsis, followed by a divider, an
    // optional auto-close banner and the description.
    item(key = "GENERAL_INFO") {
      Column(
        modifier = Modifier.background(AppTheme.colors.surface)
      ) {
        Text(
          modifier = Modifier
            .padding(
              start = AppTheme.dimens.offset.side,
              top = AppTheme.dimens.offset.dp12,
              end = AppTheme.dimens.offset.side,
              bottom = AppTheme.dimens.offset.dp8
            )
            .fillMaxWidth(),
          text = uiState.taskInfo?.name.getOrDummy(),
          color = AppTheme.colors.textPrimary,
          style = AppTheme.typography.body1Medium,
          maxLines = 2,
          overflow = TextOverflow.Ellipsis
        )
        ContentDivider(
          startPadding = AppTheme.dimens.offset.side
        )
        // The banner appears only when uiState flags the task as auto-closeable.
        if (uiState.isAutoCloseableTask) {
          ContentBanner(
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = AppTheme.dimens.offset.side)
              .padding(top = AppTheme.dimens.offset.dp16),
            text = stringResource(R.string.this_task_will_be_auto_closed_after_requirements_are_satisfied),
            imageVector = AppTheme.icons.x24.info,
            tint = AppTheme.colors.textSecondary
          )
        }
        Column(
          modifier = Modifier.padding(
            start = AppTheme.dimens.offset.side,
            top = AppTheme.dimens.offset.side,
            end = AppTheme.dimens.offset.side
          )
        ) {
          Text(
            text = stringResource(R.string.needs_to_be_done),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption
          )
          Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp2))
          HtmlText(
            text = uiState.taskInfo?.description.getOrDummy()
          )
        }
      }
    }
    // Position 1. The item is emitted even without photos, drawing nothing, so every later
    // position stays fixed.
    item(key = "GALLERY") {
      if (uiState.photos.isNotEmpty()) {
        Surface {
          FixedGalleryImagesRow(
            uiState.photos,
            modifier = Modifier
              .padding(
                start = AppTheme.dimens.offset.side,
                top = AppTheme.dimens.offset.dp24,
                end = AppTheme.dimens.offset.side,
                bottom = AppTheme.dimens.offset.dp8
              ),
            onPhotoClick = remember(viewModel) { { viewModel.postEvent(ManualTaskUIEvent.GalleryPhotoClick(it)) } }
          )
        }
      }
    }
    // Position 2: each attachment becomes a row of the attachment body and a print button. With no
    // attachments, the item still takes its position but draws nothing.
    item(key = "ATTACHMENTS") {
      if (uiState.attachments.isNotEmpty()) {
        val attachments = uiState.attachments
        Column(
          Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .padding(
              start = AppTheme.dimens.offset.side,
              top = AppTheme.dimens.offset.side,
              end = AppTheme.dimens.offset.side
            )
        ) {
          // The last row gets no bottom padding, so the 8 dp gap appears only between rows.
          attachments.forEachIndexed { index, attachment ->
            Row(
              modifier = Modifier
                .padding(
                  bottom = if (index == attachments.size - 1) 0.dp else AppTheme.dimens.offset.dp8
                )
                .wrapContentSize(),
              horizontalArrangement = Arrangement.Start,
              verticalAlignment = Alignment.Top
            ) {
              // Squaring the right corners here and the left corners on the button joins both into
              // one rounded shape. weight(1f, false) gives the item the width the button leaves
              // free without forcing it to fill the row.
              AttachmentItem(
                modifier = Modifier.weight(1f, false),
                shape = AppTheme.shapes.small.copy(topEnd = CornerSize(0.dp), bottomEnd = CornerSize(0.dp)),
                attachmentItem = attachment,
                onOpenClick = remember(onOpenAttachmentClick, attachment) { { onOpenAttachmentClick(attachment) } }
              )
              // The click lambda is remembered per attachment and callback, so it is rebuilt only
              // when either of them changes.
              AppSecondaryButton(
                contentColor = AppTheme.colors.background10,
                shape = AppTheme.shapes.small.copy(topStart = CornerSize(0.dp), bottomStart = CornerSize(0.dp)),
                onClick = remember(onPrintAttachmentClick, attachment) { { onPrintAttachmentClick(attachment) } },
                text = { Icon(imageVector = AppTheme.icons.x24.printer, contentDescription = null) }
              )
            }
          }
        }
      }
    }
    // Position 3: the checklist is rebuilt on each recomposition of this item in a fixed order
    // (photo, task comment, product scan, review). Only non-null requirements get an entry, each
    // marked complete by its own isDone().
    item(key = "REQUIREMENTS") {
      val requirements = uiState.requirements
      val requirementsCheckList = arrayListOf<UiCheckListItem>()
      requirements.attachment?.let { req ->
        requirementsCheckList.add(
          UiCheckListItem(
            title = stringResource(R.string.requirement_photo_title),
            isComplete = req.isDone()
          )
        )
      }
      requirements.taskCommentary?.let { req ->
        requirementsCheckList.add(
          UiCheckListItem(
            title = stringResource(R.string.requirement_to_comment_task),
            isComplete = req.isDone()
          )
        )
      }
      requirements.productScan?.let { req ->
        requirementsCheckList.add(
          UiCheckListItem(
            title = stringResource(R.string.requirement_scan_title),
            isComplete = req.isDone()
          )
        )
      }
      requirements.review?.let { req ->
        requirementsCheckList.add(
          UiCheckListItem(
            title = stringResource(R.string.requirement_review_title),
            isComplete = req.isDone()
          )
        )
      }
      // With no requirements at all, the item draws nothing but still occupies position 3.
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
            text = stringResource(R.string.requirements),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption
          )
          Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp2))
          Column(
            modifier = Modifier.padding(
              top = AppTheme.dimens.offset.dp8
            )
          ) {
            // Spacers go between entries only, with none after the last one.
            requirementsCheckList.forEachIndexed { index, item ->
              CheckListItem(item = item)
              if (index != requirementsCheckList.size - 1) {
                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
              }
            }
          }
        }
      }
    }
    // Position 4: a constant gap that is always drawn.
    item(key = "GENERAL_OFFSET") {
      Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp24))
    }
    // Position 5: the extra gap is drawn only when the product section has filters or products to
    // show.
    item(key = "PRODUCTS_HEADER_OFFSET") {
      if (uiState.productFilters.isNotEmpty() || uiState.products.isNotEmpty()) {
        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
      }
    }
    // Both branches emit the keys PRODUCTS_HEADER and PRODUCTS_FILTERS at positions 6 and 7, one
    // of them as an empty item. This keeps products at 9 + index whichever header is shown.
    if (uiState.productFilters.isNotEmpty()) {
      item(key = "PRODUCTS_HEADER") {
      }
      // With filters, the chip row is the sticky part and scrolls sideways when the chips are
      // wider than the screen.
      stickyHeader(key = "PRODUCTS_FILTERS") {
        Column {
          Row(
            modifier = Modifier
              .fillMaxWidth()
              .background(AppTheme.colors.background5)
              .horizontalScroll(rememberScrollState())
              .padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            verticalAlignment = Alignment.Top
          ) {
            // Each chip shows the label for its filter type, two spaces and the filter counter.
            // The selected look comes from checked in the state, and a tap only posts
            // ProductFilterCheck, so the selection changes only when new state arrives.
            uiState.productFilters.forEach { productFilter ->
              AppChip(
                title = stringResource(
                  when (productFilter.type) {
                    ManualTaskProductFilters.FilterType.ALL -> R.string.all
                    ManualTaskProductFilters.FilterType.WORK_OUT -> R.string.work_out
                    ManualTaskProductFilters.FilterType.COMPLETED -> R.string.completed
                  }
                ) + "  " + productFilter.counter,
                isSelected = productFilter.checked,
                onCheckedChange = { viewModel.postEvent(ManualTaskUIEvent.ProductFilterCheck(productFilter)) }
              )
            }
          }
          if (showProductFiltersDivider.value) {
            ContentDivider()
          }
        }
      }
    } else {
      // Without filters, the sticky header is a product title with a count. It is drawn only when
      // products exist, so an empty list leaves an empty sticky slot.
      stickyHeader(key = "PRODUCTS_HEADER") {
        if (uiState.products.isNotEmpty()) {
          Column {
            // The title is upper-cased with Locale.ROOT and followed by two spaces and the number
            // of products, e.g. a list of 5 ends in "  5".
            Text(
              modifier = Modifier
                .background(AppTheme.colors.background5)
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
              text = stringResource(R.string.products)
                .uppercase(Locale.ROOT) + "  " + uiState.products.size,
              color = AppTheme.colors.textSecondary,
              style = AppTheme.typography.captionMedium
            )
            if (showProductHeaderDivider.value) {
              ContentDivider()
            }
          }
        }
      }
      item(key = "PRODUCTS_FILTERS") {
      }
    }
    // Position 8: shown only when filters exist and the filtered product list is empty.
    item(key = "PRODUCTS_EMPTY_STATE") {
      if (uiState.productFilters.isNotEmpty() && uiState.products.isEmpty()) {
        // The first checked filter decides the content. If none is checked, or ALL is checked,
        // nothing is drawn.
        val selectedFilterType: UiProductFilter? = uiState.productFilters.firstOrNull { it.checked }
        // Only the "work out" and "completed" filters show an empty state
        if (selectedFilterType != null &&
          selectedFilterType.type in arrayOf(
            ManualTaskProductFilters.FilterType.WORK_OUT,
            ManualTaskProductFilters.FilterType.COMPLETED
          )
        ) {
          // WORK_OUT picks the all-completed title, the check icon and the positive tint.
          // COMPLETED picks the none-completed title, the box icon and the secondary tint.
          val isWorkOutFilter = selectedFilterType.type == ManualTaskProductFilters.FilterType.WORK_OUT
          val title = if (isWorkOutFilter) {
            stringResource(R.string.all_task_products_completed)
          } else {
            stringResource(R.string.none_products_have_been_completed)
          }
          val iconVector = if (isWorkOutFilter) {
            AppTheme.icons.x24.checkOutlined
          } else {
            AppTheme.icons.x24.box
          }
          val color = if (isWorkOutFilter) {
            AppTheme.colors.positive
          } else {
            AppTheme.colors.iconSecondary
          }
          ListEmptyState(
            title = title,
            iconVector = iconVector,
            iconTint = color
          )
          ContentDivider()
        }
      }
    }
    // Positions 9 to 8 + product count, keyed by product id. Ids must be unique within the list,
    // since LazyColumn rejects duplicate keys. The highlighted row gets zIndex 1 so it draws over
    // its neighbours.
    itemsIndexed(
      items = uiState.products,
      key = { index, product -> "PRODUCT_${product.id}" }
    ) { _, product ->
      ProductItem(
        modifier = Modifier
          .zIndex(if (highlightProductId.value == product.id) 1f else 0f)
          .focusable(),
        item = product,
        isFocused = highlightProductId.value == product.id,
        onElementClick = { uiProduct, action ->
          if (highlightProductId.value == uiProduct.id) {
            // A click on the highlighted row only clears the highlight and posts no event, so a
            // second click is needed to act on it.
            highlightProductId.value = null
          } else {
            // For any other row, the element click goes straight to the view model with the action
            // type.
            viewModel.postEvent(
              ManualTaskUIEvent.ElementClick(
                uiProduct = uiProduct,
                type = action
              )
            )
          }
        },
        onProductScanClick = { uiProduct ->
          viewModel.postEvent(ManualTaskUIEvent.OnProductScanItemClick(uiProduct))
        },
        onActionClick = { uiProduct, action ->
          viewModel.postEvent(
            ManualTaskUIEvent.ProductActionClick(
              uiProduct = uiProduct,
              action = action
            )
          )
        },
        onOperationClick = { uiProduct, operationType, operation, _ ->
          viewModel.postEvent(
            ManualTaskUIEvent.ProductOperationMenuItemClick(
              uiProduct = uiProduct,
              type = operationType,
              operation = operation
            )
          )
          if (highlightProductId.value == uiProduct.id) {
            // Unlike element clicks, the operation event is always posted first, and only then is
            // the highlight cleared if this row held it.
            highlightProductId.value = null
          }
        },
        onProductIssueClick = { uiProduct ->
          viewModel.postEvent(ManualTaskUIEvent.ProductIssueClick(uiProduct))
        }
      )
    }
    // Position 9 + product count: the target of both comment-section scrolls above.
    item(key = "COMMENTS_HEADER_OFFSET") {
      Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp24))
    }
    // Position 10 + product count. Its divider turns on once the first visible index reaches this
    // header, as checked by showCommentHeaderDivider.
    stickyHeader(key = "COMMENTS_HEADER") {
      Column {
        Text(
          modifier = Modifier
            .background(AppTheme.colors.background5)
            .fillMaxWidth()
            .padding(AppTheme.dimens.offset.side),
          text = stringResource(R.string.comments_for_task)
            .uppercase(Locale.ROOT) + "  " + uiState.comments.size,
          color = AppTheme.colors.textSecondary,
          style = AppTheme.typography.captionMedium
        )
        if (showCommentHeaderDivider.value) {
          ContentDivider()
        }
      }
    }
    // An empty placeholder at 11 + product count, so comment rows start at 12 + product count.
    item(key = "COMMENTS_BUTTON") {
    }
    // Comment rows are keyed by comment id, which must be unique. A photo tap opens the gallery at
    // the tapped index over this comment's media. Editing passes the comment with visit, task and
    // geo point to onCommentButtonClick, while forwarding passes only createNewComment and the
    // forwarded data.
    itemsIndexed(
      items = uiState.comments,
      key = { index, comment -> "COMMENT_${comment.id}" }
    ) { _, comment ->
      CommentItem(
        modifier = Modifier.padding(
          horizontal = AppTheme.dimens.offset.side
        ),
        onPhotoClick = {
          val galleryParams = MediaGalleryParams(
            selectedItemIndex = it,
            visitId = uiState.visitId,
            taskId = uiState.taskId,
            geoPoint = uiState.geoPoint,
            mediaSource = comment.media
          )
          viewModel.postEvent(GalleryEvent.OpenGallery(galleryParams))
        },
        onAttachmentClick = onOpenAttachmentClick,
        onPrintClick = onPrintAttachmentClick,
        onUserClick = remember(viewModel) {
          { uiUserItem ->
            viewModel.postEvent(ManualTaskUIEvent.OnCommentUserClick(uiUserItem))
          }
        },
        highlighted = remember(uiState.highlightedCommentId) {
          // Recomputed only when the highlighted comment id changes; each row compares its own id
          // against it.
          comment.id == uiState.highlightedCommentId
        },
        data = comment,
        onCommentEditClick = { commentData ->
          val galleryParams = MediaGalleryParams.GalleryEditableConfiguration(
            visitId = uiState.visitId,
            taskId = uiState.taskId,
            geoPoint = uiState.geoPoint,
            commentEditableData = commentData
          )
          onCommentButtonClick(uiState, galleryParams)
        },
        onCommentDeleteClick = { commentData ->
          viewModel.postEvent(
            ManualTaskUIEvent.CommentDeleteClick(
              commentId = commentData.id,
              commentText = commentData.text?.text
            )
          )
        },
        onForwardCommentClick = { commentData ->
          val galleryParams = MediaGalleryParams.GalleryEditableConfiguration(
            createNewComment = true,
            forwardedCommentData = commentData
          )
          onCommentButtonClick(uiState, galleryParams)
        },
        onDescriptionChanged = { commentData, newText ->
          viewModel.postEvent(
            event = ManualTaskUIEvent.OnCommentDescriptionChanged(
              commentId = commentData.id,
              text = newText.text
            )
          )
        }
      )
      // A divider follows every comment, including the last, inset by the side offset.
      ContentDivider(
        modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side)
      )
    }
    // Shown only when there are no comments. Its button starts a new comment through
    // commentButtonClick with the current state, and the lambda is rebuilt when uiState or the
    // callback changes.
    item(key = "COMMENTS_EMPTY_STATE") {
      if (uiState.comments.isEmpty()) {
        ListEmptyState(
          title = stringResource(R.string.no_task_comments),
          iconVector = AppTheme.icons.x24.message,
          buttonText = stringResource(R.string.leave_comment),
          onButtonClick = remember(uiState, onCommentButtonClick) {
            {
              commentButtonClick(uiState = uiState, onCommentButtonClick = onCommentButtonClick)
            }
          }
        )
        ContentDivider()
      }
    }
    // The last item adds a spacer one button tall once showStickyCommentButton is true, on top of
    // the list's bottom padding.
    item(key = "COMMENTS_BUTTON_OFFSET") {
      if (showStickyCommentButton.value) {
        Spacer(modifier = Modifier.height(AppTheme.dimens.size.commentButtonHeight))
      }
    }
  }
}

/**
 * Requests a new comment by passing the current state and an editable configuration with visit,
 * task, geo point and createNewComment set. Unlike the forward path, it carries no comment data.
 */
private fun commentButtonClick(
  uiState: ManualTaskUIState,
  onCommentButtonClick: (ManualTaskUIState, MediaGalleryParams.GalleryEditableConfiguration?) -> Unit,
) {
  onCommentButtonClick(
    uiState,
    MediaGalleryParams.GalleryEditableConfiguration(
      visitId = uiState.visitId,
      taskId = uiState.taskId,
      geoPoint = uiState.geoPoint,
      createNewComment = true
    )
  )
}
