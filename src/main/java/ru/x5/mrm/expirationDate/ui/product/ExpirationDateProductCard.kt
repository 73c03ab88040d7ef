/*
 * Draws one product card for an expiration-date task. The base card shows the photo, name,
 * category, PLU and stock, then come price and recommendation fields, then status rows and action
 * buttons. Which rows and buttons appear depends on the product's task state and its markdown and
 * write-off flags. ExpirationDateProductCard assembles the card, AdditionalInfo lays out the
 * label/value fields, and StateRow draws each status banner. A null product leaves only the base
 * card with null fields, and a null callback hides the interaction it would drive.
 */
package ru.x5.mrm.expirationDate.ui.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.text.HorizontalField
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.expirationDate.domain.TaskItemState
import ru.x5.mrm.resources.R

/**
 * Opacity applied to the positive colour for the StateRow background, so the banner is a 12% tint
 * of the same colour used for its icon and text.
 */
private const val STATE_AREA_ALPHA = 0.12f
/**
 * Minimum StateRow height in dp, converted with .dp where it is used.
 */
private const val STATE_ROW_HEIGHT = 40

/**
 * The whole card is clickable, and gets a non-null actionContent, only when onProductCardClick is
 * given. The normal/markdown/write-off buttons need all three of their callbacks to be non-null.
 * onCancelClick is used only by the "checked" banner.
 */
@Composable
fun ExpirationDateProductCard(
    product: UiExpirationDateProduct?,
    onProductPhotoClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
    onProductCardClick: (() -> Unit)? = null,
    onNormalClick: (() -> Unit)? = null,
    onMarkdownClick: (() -> Unit)? = null,
    onWriteOffClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (onProductCardClick != null) {
                    // The clickable modifier comes before the bottom padding, so the padded strip
                    // at the bottom also responds to taps.
                    Modifier.clickable(onClick = onProductCardClick)
                } else {
                    Modifier
                }
            )
            .padding(bottom = AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BaseProductCardV2(
            productPhoto = product?.photoUrl,
            productName = product?.name,
            productCategory = product?.categoryName,
            productPlu = product?.plu,
            backgroundColor = AppTheme.colors.transparent,
            onPhotoClick = onProductPhotoClick,
            actionContent = if (onProductCardClick != null) {
                {}
            } else {
                null
            },
            bottomContent = {
                Text(
                    text = StockString(
                        value = product?.stock,
                        unit = product?.unit
                    ),
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.textSecondary,
                )
            },
        )
        // Additional info, status rows and actions are all skipped when product is null.
        if (product != null) {
            AdditionalInfo(
                product = product,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimens.offset.side
                    )
            )
            // A missing state counts as TO_CHECK, so a product without a state still gets the
            // action buttons when the callbacks are present.
            val state = product.state ?: TaskItemState.TO_CHECK
            // Missing markdown/write-off flags count as not done.
            val isMarkdowned = product.isMarkdownDone ?: false
            val isWrittenOff = product.isWriteOffDone ?: false
            val buttonsTopSpace = AppTheme.dimens.offset.side + AppTheme.dimens.offset.dp8
            // This is CHECKED with nothing done yet: the only banner is "checked" with a cancel
            // button, and the action buttons are hidden below.
            if (state == TaskItemState.CHECKED && !isMarkdowned && !isWrittenOff) {
                StateRow(
                    text = stringResource(R.string.product_checked),
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimens.offset.side)
                        .padding(top = buttonsTopSpace),
                    buttonText = stringResource(R.string.cancel_action),
                    onButtonClick = onCancelClick
                )
            }
            // Markdown and write-off banners are independent, so a CHECKED product with both flags
            // true shows two banners stacked.
            if (state == TaskItemState.CHECKED && isMarkdowned) {
                StateRow(
                    text = stringResource(R.string.markdown_created_in_gk),
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimens.offset.side)
                        .padding(top = buttonsTopSpace)
                )
            }
            if (state == TaskItemState.CHECKED && isWrittenOff) {
                StateRow(
                    text = stringResource(R.string.product_added_to_write_off),
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimens.offset.side)
                        .padding(top = if (isMarkdowned) AppTheme.dimens.offset.dp4 else buttonsTopSpace)
                )
            }
            // Buttons are shown only when all three action callbacks exist. A card with only some
            // of them gets no buttons at all.
            if (onNormalClick != null && onMarkdownClick != null && onWriteOffClick != null) {
                // && binds tighter than ||, so this reads as TO_CHECK, or CHECKED with markdown or
                // write-off done. A state that is neither TO_CHECK nor CHECKED shows no buttons
                // and no banners.
                if (state == TaskItemState.TO_CHECK || state == TaskItemState.CHECKED && (isMarkdowned || isWrittenOff)) {
                    ProductActions(
                        state = state,
                        onNormalClick = onNormalClick,
                        onMarkdownClick = onMarkdownClick,
                        onWriteOffClick = onWriteOffClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side)
                            .padding(top = if (isMarkdowned || isWrittenOff) AppTheme.dimens.offset.dp12 else buttonsTopSpace),
                        isWriteOffDone = product.isWriteOffDone ?: false
                    )
                }
            }
        }
    }
}

/**
 * Lays out four label/value rows separated by dp8: price, recommended write-off, recommended
 * markdown and markdown-until date.
 */
@Composable
private fun AdditionalInfo(
    product: UiExpirationDateProduct,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = AppTheme.dimens.offset.dp8),
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalField(
            title = stringResource(R.string.price),
            content = {
                Text(
                    text = PriceString(
                        value = product.sellingPrice,
                    ),
                    style = AppTheme.typography.body2Medium,
                    color = AppTheme.colors.textPrimary
                )
                product.regularPrice?.let { regularPrice ->
                    Text(
                        modifier = Modifier.padding(start = AppTheme.dimens.offset.dp8),
                        text = PriceString(
                            value = regularPrice,
                            false
                        ),
                        style = AppTheme.typography.body2Medium,
                        color = AppTheme.colors.textAdditional,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
            }
        )
        HorizontalField(
            title = stringResource(R.string.recommend_to_write_off_short),
            content = {
                Text(
                    text = if (product.recommendWriteOff == null) '-'.toString() else StockString(
                        value = product.recommendWriteOff,
                        unit = product.unit
                    ),
                    style = AppTheme.typography.body2Medium,
                    color = AppTheme.colors.textPrimary
                )
            }
        )
        HorizontalField(
            title = stringResource(R.string.recommend_to_markdown_short),
            content = {
                Text(
                    text = if (product.recommendMarkdown == null) '-'.toString() else StockString(
                        value = product.recommendMarkdown,
                        unit = product.unit
                    ),
                    style = AppTheme.typography.body2Medium,
                    color = AppTheme.colors.textPrimary
                )
            }
        )
        HorizontalField(
            title = stringResource(R.string.markdown_until_before_date),
            titleWeight = 0.7f,
            content = {
                Text(
                    text = product.markdownUntil?.format(DateTimePattern.DD_MM_YY) ?: '-'.toString(),
                    style = AppTheme.typography.body2Medium,
                    color = AppTheme.colors.textPrimary
                )
            }
        )
    }
}
/**
 * Draws a rounded, tinted positive-colour banner with a check icon, a message and an optional
 * trailing secondary button.
 */
@Composable
private fun StateRow(
    text: String,
    modifier: Modifier = Modifier,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = STATE_ROW_HEIGHT.dp)
            .clip(
                shape = AppTheme.shapes.small
            )
            .background(
                color = AppTheme.colors.positive.copy(alpha = STATE_AREA_ALPHA),
            )
            .padding(vertical = AppTheme.dimens.offset.dp12)
            .padding(start = AppTheme.dimens.offset.dp12, end = AppTheme.dimens.offset.dp4),
        horizontalArrangement = Arrangement.spacedBy(space = AppTheme.dimens.offset.dp4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier.padding(end = AppTheme.dimens.offset.iconText),
            icon = AppTheme.icons.x16.checkFilled,
            contentDescription = null,
            tint = AppTheme.colors.positive
        )
        // Weight 1f lets the message take all width the icon and button leave, pushing the button
        // to the end and letting long text wrap instead of squeezing it.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            style = AppTheme.typography.body2,
            color = AppTheme.colors.positive,
            textAlign = TextAlign.Start
        )
        // The button appears only when buttonText is non-null. If onButtonClick is null, tapping
        // it does nothing.
        buttonText?.let { button ->
            AppSecondaryButton(
                modifier = Modifier.padding(start = AppTheme.dimens.offset.dp4),
                text = button,
                onClick = { onButtonClick?.invoke() },
            )
        }
    }
}

/**
 * Preview renders an empty AppTheme with no card content.
 */
@Composable
@Preview(showBackground = true)
private fun ExpirationDateTaskProductCardsPreview() {
    AppTheme {
    }
}
