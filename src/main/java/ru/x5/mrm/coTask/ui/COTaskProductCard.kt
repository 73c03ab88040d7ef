/*
 * Draws a task product card in Compose. It shows a base product card with stock, an optional
 * scan-state row, price details, and then either the product's existing comment or a button for
 * adding one. COTaskProductCard is the public entry point. It hands the state row to StateRow and
 * the prices to AdditionalInfoItems, and passes every click callback through unchanged. The base
 * card, the comment card and the comment button all share one transparent background color.
 */
package ru.x5.mrm.coTask.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.info.TitleValueInfo
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.promotion.PromotionTitleString
import ru.x5.mrm.coTask.domain.COTaskItemState
import ru.x5.mrm.coTask.ui.model.UiCOTaskProduct
import ru.x5.mrm.coTask.ui.model.UiUser
import ru.x5.mrm.comments.ui.compose.CommentButton
import ru.x5.mrm.comments.ui.compose.CommentCard
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.core.ktx.orDummy
import ru.x5.mrm.resources.R

/**
 * Lays out its sections top to bottom in a full-width column. Only onProductPhotoClick has a
 * default, so callers must supply every other callback even when scanning or commenting is off for
 * this product.
 */
@Composable
fun COTaskProductCard(
    product: UiCOTaskProduct,
    user: UiUser,
    modifier: Modifier = Modifier,
    onProductPhotoClick: () -> Unit = {},
    onNoProductClick: () -> Unit,
    onNewCommentButtonClick: () -> Unit,
    onCommentAttachmentClick: (UiAttachmentItemData) -> Unit,
    onCommentPrintAttachmentClick: (UiAttachmentItemData) -> Unit,
    onCommentPhotoClick: (String) -> Unit,
    onCommentEditClick: (UiCommentData) -> Unit,
    onCommentDeleteClick: (UiCommentData) -> Unit,
) {
    Column(modifier.fillMaxWidth()) {
        // The color is read once and passed to the base card, the comment card and the comment
        // button, so all three share the same background.
        val backgroundColor = AppTheme.colors.transparent
        BaseProductCardV2(
            productPhoto = product.photoUrl,
            productName = product.name.orDummy(),
            productCategory = product.categoryName.orDummy(),
            productPlu = product.plu,
            backgroundColor = backgroundColor,
            onPhotoClick = onProductPhotoClick,
            bottomContent = {
                Text(
                    text = StockString(product.stock, product.unit),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption,
                )
            },
        )
        // The state row appears only for products flagged as needing a scan. Without the flag,
        // neither the scan status nor the no-product action is shown.
        if (product.isNeedToScan) {
            StateRow(
                productState = product.state,
                onNoProductClick = onNoProductClick,
            )
        }

        // Price details are always rendered, inset by the side offset on every edge.
        AdditionalInfoItems(
            product = product,
            modifier = Modifier.padding(AppTheme.dimens.offset.side),
        )

        val comment = product.comment
        // An existing comment wins over the add-comment button. When a comment is present, it is
        // shown between two spacers and the button is skipped, even if commenting is enabled. When
        // there is no comment and commenting is disabled, nothing is drawn here.
        if (comment != null) {
            Spacer(Modifier.height(AppTheme.dimens.offset.dp8))
            CommentCard(
                data = comment,
                backgroundColor = backgroundColor,
                onAttachmentClick = onCommentAttachmentClick,
                onPrintAttachmentClick = onCommentPrintAttachmentClick,
                onPhotoClick = onCommentPhotoClick,
                onEditClick = onCommentEditClick,
                onDeleteClick = onCommentDeleteClick,
            )
            Spacer(Modifier.height(AppTheme.dimens.offset.dp8))
        } else if (product.isCommentingEnabled) {
            // The hint is the comment prompt resource followed by the ellipsis resource, joined
            // into one string.
            CommentButton(
                userPhotoUrl = user.userPhoto,
                username = user.username,
                firstName = user.firstName,
                lastName = user.lastName,
                hintText = stringResource(R.string.to_comment_product) + stringResource(R.string.ellipsis),
                onClick = onNewCommentButtonClick,
                backgroundColor = backgroundColor,
            )
        }
    }
}

/**
 * Turns the nullable scan state into an icon, a color and a label. Null means the product has not
 * been scanned yet: it shows in the negative color, and a trailing text button triggers
 * onNoProductClick. Either non-null state shows in the positive color with no button.
 */
@Composable
private fun StateRow(
    productState: COTaskItemState?,
    onNoProductClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row is at least 48 dp tall whether or not the trailing button is present.
    Row(
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The when is an expression with no else branch, so it must cover null and every
        // COTaskItemState value. Adding a new state will not compile until it gets a branch here.
        val (icon, color, text) = when (productState) {
            null -> {
                Triple(
                    AppTheme.icons.x16.info,
                    AppTheme.colors.negative,
                    stringResource(R.string.scan_product),
                )
            }
            // Reporting the product and price tag as absent counts as a finished outcome, so it
            // uses the positive color just like CHECKED.
            COTaskItemState.NO_PRODUCT_AND_PRICE_TAG -> {
                Triple(
                    AppTheme.icons.x16.crossFilled,
                    AppTheme.colors.positive,
                    stringResource(R.string.no_product),
                )
            }
            COTaskItemState.CHECKED -> {
                Triple(
                    AppTheme.icons.x16.checkFilled,
                    AppTheme.colors.positive,
                    stringResource(R.string.checked),
                )
            }
        }
        Icon(
            icon = icon,
            tint = color,
            modifier = Modifier.padding(start = AppTheme.dimens.offset.side)
        )
        Spacer(Modifier.width(AppTheme.dimens.offset.iconText))
        // The label takes all leftover width. It aligns by baseline only in the null state, where
        // it must line up with the button's text; otherwise the row's vertical centering applies.
        Text(
            text = text,
            color = color,
            style = AppTheme.typography.body2,
            modifier = Modifier
                .weight(1f)
                .then(if (productState == null) Modifier.alignByBaseline() else Modifier)
        )
        if (productState == null) {
            AppTextButton(
                text = stringResource(R.string.no_product_question),
                onClick = onNoProductClick,
                modifier = Modifier
                    .padding(AppTheme.dimens.offset.side - AppTheme.dimens.offset.buttonHorizontalSmall)
                    .alignByBaseline(),
            )
        }
    }
}

/**
 * Lays out price cells. The current price is always first. The second cell is the promotion if
 * there is one, otherwise the child-card price. When both exist, the child-card price moves to its
 * own row below. With neither, the price cell alone fills the row.
 */
@Composable
private fun AdditionalInfoItems(
    product: UiCOTaskProduct,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // The minimum intrinsic height, combined with fillMaxHeight on each cell, gives every cell
        // in the row the same height: that of the tallest cell.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            verticalAlignment = Alignment.Top,
        ) {
            TitleValueInfo(
                title = stringResource(R.string.price),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = PriceString(product.price),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1,
                        modifier = Modifier.alignByBaseline(),
                    )
                    // A previous price, when present, follows the current one in smaller,
                    // struck-through text, aligned to the same baseline.
                    if (product.oldPrice != null) {
                        Spacer(Modifier.width(AppTheme.dimens.offset.dp4))
                        Text(
                            text = PriceString(product.oldPrice, false),
                            color = AppTheme.colors.textAdditional,
                            style = AppTheme.typography.caption,
                            textDecoration = TextDecoration.LineThrough,
                            modifier = Modifier.alignByBaseline(),
                        )
                    }
                }
            }
            // This spacer appears exactly when a second cell follows, which happens in both of the
            // branches below.
            if (product.promotion != null || product.childCardPrice != null) {
                Spacer(Modifier.width(AppTheme.dimens.offset.dp4))
            }
            // The promotion's title comes from PromotionTitleString. Its value is the promotion's
            // own price, marked with a percent icon.
            if (product.promotion != null) {
                TitleValueInfo(
                    title = PromotionTitleString(product.promotion).orDummy(),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            icon = AppTheme.icons.x16.percentPolygonFilled,
                            tint = AppTheme.colors.iconAdditional,
                        )
                        Spacer(Modifier.width(AppTheme.dimens.offset.iconText))
                        Text(
                            text = PriceString(product.promotion.price),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body1,
                        )
                    }
                }
            }
            // The child-card price takes the second slot only when there is no promotion. If a
            // promotion exists, the block further down renders it instead.
            if (product.promotion == null && product.childCardPrice != null) {
                TitleValueInfo(
                    title = stringResource(R.string.child_card_price_full),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                ) {
                    Row(verticalAlignment = Alignment.Top) {
                        Text(
                            text = PriceString(product.childCardPrice),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body1,
                            modifier = Modifier.alignByBaseline(),
                        )
                    }
                }
            }
        }
        // This second row holds only the child-card price at weight 1, so it spans the full width
        // rather than half of it.
        if (product.promotion != null && product.childCardPrice != null) {
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .padding(top = AppTheme.dimens.offset.dp4),
                verticalAlignment = Alignment.Top,
            ) {
                TitleValueInfo(
                    title = stringResource(R.string.child_card_price_full),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                ) {
                    Row(verticalAlignment = Alignment.Top) {
                        Text(
                            text = PriceString(product.childCardPrice),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body1,
                            modifier = Modifier.alignByBaseline(),
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview wraps an empty block in AppTheme, so no card content is drawn.
 */
@Preview
@Composable
private fun COTaskProductCardsPreview() {
    AppTheme {
    }
}
