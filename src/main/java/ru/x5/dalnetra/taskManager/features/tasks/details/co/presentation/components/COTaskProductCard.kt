/*
 * Renders one product card for a task details screen. The card shows a photo and name header with
 * a stock line, a scan-state row, price and promotion cells, and then either the product's
 * existing comment or a button to add one. COTaskProductCard holds no state of its own: it reads a
 * UiCOTaskProduct and a UiUser and passes every user action to the caller's callbacks. StateRow
 * and AdditionalInfoItems are private helpers that it calls in a fixed top-to-bottom order inside
 * one Column.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.co.presentation.generated.resources.Res
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_checked
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_child_card_price_full
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_ellipsis
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_no_product
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_price
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_scan_product
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_to_comment_product



import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.features.products.presentation.model.PromotionTitleString
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentButton
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.component.CommentCard
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.CheckFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Info
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.PercentPolygonFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ShieldCrossFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.getTransparent
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.COTaskItemState
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiCOTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiUser
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.TitleValueInfo

/**
 * Each callback is only forwarded to a child, so the caller owns every effect. onProductPhotoClick
 * defaults to a no-op, and the other callbacks must be supplied.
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
    onCommentPhotoClick: (photoUrl: String) -> Unit,
    onCommentEditClick: (UiCommentData) -> Unit,
    onCommentDeleteClick: (UiCommentData) -> Unit
) {
    // The theme background is applied before the caller's modifier. Any padding the caller passes
    // therefore sits inside the painted surface area.
    Surface(
        Modifier
            .background(HaloTheme.colors.surface)
            .then(modifier)
    ) {
        // Horizontal padding m8 and vertical padding m6 set the inset for every section below.
        // StateRow's button padding is worked out relative to this m8.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m6,
                    bottom = HaloTheme.spacings.m6
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header gets zero padding and a transparent background so it blends into the
            // surrounding surface. A null photoUrl becomes an empty string. The trailing lambda
            // supplies the extra line shown under the product details.
            LegacyBaseProductCardV2(
                productPhoto = product.photoUrl.orEmpty(),
                productName = product.name.getOrDummy(),
                productCategory = product.categoryName.getOrDummy(),
                productPlu = product.plu,
                paddingValues = PaddingValues(0.dp),
                backgroundColor = HaloTheme.colors.getTransparent(),
                onPhotoClick = { onProductPhotoClick() }
            ) {
                // The stock line is built from the product's stock value together with its unit.
                Text(
                    text = StockString(product.stock, product.unit),
                    style = HaloTheme.typography.bodySmall,
                    color = HaloTheme.colors.onSurfaceVariant
                )
            }

            // The scan-state row appears only for products flagged as needing a scan. Other
            // products go straight to the price cells.
            if (product.isNeedToScan) {
                StateRow(
                    productState = product.state,
                    onNoProductClick = onNoProductClick
                )
            }

            // Price, promotion and child-card cells always appear, with m8 padding of their own on
            // top of the column's padding.
            AdditionalInfoItems(
                product = product,
                modifier = Modifier.padding(HaloTheme.spacings.m8)
            )

            // An existing comment takes precedence over the new-comment button. A product that
            // already has a comment never offers the button, even when commenting is enabled.
            if (product.comment != null) {
                // The m4 spacers above and below the comment card separate it from the price
                // cells. The button branch has no such spacers.
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                // Opening, downloading, editing and deleting the comment are passed straight
                // through to the caller's callbacks.
                CommentCard(
                    uiCommentData = product.comment,
                    onFileClick = onCommentAttachmentClick,
                    onDownloadFile = onCommentPrintAttachmentClick,
                    onCopyToClipboard = {},
                    onEditComment = onCommentEditClick,
                    onDeleteComment = onCommentDeleteClick
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            } else if (product.isCommentingEnabled) {
                // The hint text is the comment prompt string with the ellipsis string appended.
                // The user's photo and name fields are passed along for the button to display.
                CommentButton(
                    userPhotoUrl = user.userPhoto,
                    username = user.username,
                    firstName = user.firstName,
                    lastName = user.lastName,
                    hintText = stringResource(Res.string.features_co_to_comment_product) +
                            stringResource(Res.string.features_co_ellipsis),
                    backgroundColor = HaloTheme.colors.getTransparent(),
                    onClick = onNewCommentButtonClick
                )
            }
        }
    }
}

/**
 * A null productState means the product has not been scanned yet. This is the only case that shows
 * a "no product" action button.
 */
@Composable
private fun StateRow(
    productState: COTaskItemState?,
    onNoProductClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The minimum height of 48dp keeps the row the same height whether or not the button is
    // present.
    Row(
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The when expression must be exhaustive, so adding a constant to COTaskItemState requires
        // a new branch here. Each branch picks the icon, the label and a colour shared by both.
        val (icon, text, color) = when (productState) {
            // The no-product state and the checked state use the same ext.color2 tint and differ
            // only in icon and text.
            COTaskItemState.NO_PRODUCT_AND_PRICE_TAG -> Triple(
                HaloIcons.X16.ShieldCrossFilled,
                stringResource(Res.string.features_co_no_product),
                HaloTheme.colors.ext.color2,
            )

            COTaskItemState.CHECKED -> Triple(
                HaloIcons.X16.CheckFilled,
                stringResource(Res.string.features_co_checked),
                HaloTheme.colors.ext.color2
            )

            // An unscanned product uses the error colour and the "scan product" prompt.
            null -> Triple(
                HaloIcons.X16.Info,
                stringResource(Res.string.features_co_scan_product),
                HaloTheme.colors.error
            )
        }

        // The label doubles as the icon's content description, so screen readers announce the
        // state once.
        Icon(
            imageVector = icon,
            modifier = Modifier.size(HaloTheme.spacings.m8),
            tint = color,
            contentDescription = text
        )
        Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
        // weight(1f) lets the label take the remaining width and pushes the optional button to the
        // end of the row.
        Text(
            text = text,
            color = color,
            style = HaloTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f)
        )

        if (productState == null) {
            // The outer Column already pads the end by m8. The extra m8 − m4 inset means the
            // button ends m8 + (m8 − m4) from the card's edge.
            val paddingEnd = HaloTheme.spacings.m8 - HaloTheme.spacings.m4
            // Tapping the button calls onNoProductClick. The parent decides how the state changes,
            // and the row only redraws when a new productState arrives.
            HaloPrimarySmallButton(
                onClick = onNoProductClick,
                modifier = Modifier
                    .padding(end = paddingEnd)
                    .alignByBaseline()
            ) {
                Text(text = stringResource(Res.string.features_co_no_product))
            }
        }
    }
}

/**
 * Lays out up to three cells. The price cell always shows, and the promotion and child-card cells
 * depend on which of those fields are non-null.
 */
@Composable
private fun AdditionalInfoItems(
    product: UiCOTaskProduct,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // IntrinsicSize.Min, together with fillMaxHeight on each cell, makes all cells in the row
        // as tall as the tallest one.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            verticalAlignment = Alignment.Top,
        ) {
            // The price cell carries weight 1, so it fills the whole row when it stands alone and
            // half the row when one other cell is present.
            TitleValueInfo(
                title = stringResource(Res.string.features_co_price),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                value = {
                    Row(verticalAlignment = Alignment.Top) {
                        // The current and old prices share a baseline even though they use
                        // different text sizes.
                        Text(
                            text = priceString(product.price),
                            style = HaloTheme.typography.bodyMedium,
                            color = HaloTheme.colors.onSurface,
                            modifier = Modifier.alignByBaseline()
                        )

                        // The old price is shown struck through only when it is present, and it is
                        // formatted by the second priceString overload with false.
                        if (product.oldPrice != null) {
                            Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
                            Text(
                                text = priceString(product.oldPrice, false),
                                style = HaloTheme.typography.bodySmall,
                                color = HaloTheme.colors.onSurfaceVariant,
                                textDecoration = TextDecoration.LineThrough,
                                modifier = Modifier.alignByBaseline()
                            )
                        }
                    }
                }
            )

            // The spacer is added only when a second cell will follow the price cell in this row.
            if (product.promotion != null || product.childCardPrice != null) {
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
            }

            // For example, with a promotion and a child-card price, the promotion takes the second
            // half of this row and the child-card price moves to a row of its own below.
            if (product.promotion != null) {
                // The cell title comes from the promotion itself, passed through getOrDummy,
                // rather than from a fixed resource.
                TitleValueInfo(
                    title = PromotionTitleString(product.promotion).getOrDummy(),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    value = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The icon has no content description because the promotion title
                            // already names the cell.
                            Icon(
                                imageVector = HaloIcons.X16.PercentPolygonFilled,
                                tint = HaloTheme.colors.onSurfaceVariant,
                                contentDescription = null
                            )
                            Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
                            // The promotion cell shows the promotion's own price, not
                            // product.price.
                            Text(
                                text = priceString(product.promotion.price),
                                style = HaloTheme.typography.bodyMedium,
                                color = HaloTheme.colors.onSurface,
                                modifier = Modifier
                            )
                        }
                    }
                )
            }

            // The child-card price shares the first row only when there is no promotion. Otherwise
            // the block below shows it.
            if (product.promotion == null && product.childCardPrice != null) {
                // This cell is the same as the one in the second row, and only the condition that
                // decides its placement differs.
                TitleValueInfo(
                    title = stringResource(Res.string.features_co_child_card_price_full),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    value = {
                        Row(verticalAlignment = Alignment.Top) {
                            Text(
                                text = priceString(product.childCardPrice),
                                style = HaloTheme.typography.bodyMedium,
                                color = HaloTheme.colors.onSurface,
                                modifier = Modifier.alignByBaseline()
                            )
                        }
                    }
                )
            }
        }

        // When both a promotion and a child-card price exist, the child-card price gets its own
        // row. Because it is the only weighted cell, it spans the full width.
        if (product.promotion != null && product.childCardPrice != null) {
            // The top padding of m4 separates this second row from the first one.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .padding(top = HaloTheme.spacings.m4)
            ) {
                // The title comes from the child-card price resource, and the value is the
                // formatted childCardPrice.
                TitleValueInfo(
                    title = stringResource(Res.string.features_co_child_card_price_full),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    value = {
                        Row(verticalAlignment = Alignment.Top) {
                            // alignByBaseline on this single text has nothing to align against, so
                            // it mirrors the layout of the other price cells.
                            Text(
                                text = priceString(product.childCardPrice),
                                style = HaloTheme.typography.bodyMedium,
                                color = HaloTheme.colors.onSurface,
                                modifier = Modifier.alignByBaseline()
                            )
                        }
                    }
                )
            }
        }
    }
}
