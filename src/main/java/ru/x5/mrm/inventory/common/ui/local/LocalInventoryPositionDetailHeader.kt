/*
 * Renders the header of a local inventory position detail screen: a product card with photo, name
 * and PLU, optionally followed by a row of labeled buttons for location and barcode. The public
 * composable decides which buttons appear and whether each one reacts to taps, then hands a
 * nullable click handler to the private LabeledButton. LabeledButton derives its clickability,
 * text color, text weight and chevron icon from whether that handler is null. The preview supplies
 * a location handler but only one barcode, so it shows both states side by side.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R

/**
 * Passing null for onLocationClick omits the location button entirely, while setting
 * isVisibleLocationAndBarcodes to false drops the whole button row and leaves only the product
 * card.
 */
@Composable
fun LocalInventoryPositionDetailHeader(
    data: UiLocalInventoryPositionHeaderData,
    onPhotoClick: () -> Unit,
    onBarcodeClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLocationClick: (() -> Unit)? = null,
    isVisibleLocationAndBarcodes: Boolean = true,
) {
    Surface(
        modifier = modifier,
        color = AppTheme.colors.appbar,
        shadowElevation = AppTheme.elevations.tiny
    ) {
        // The card and the optional row stack vertically, and the column takes only the height
        // they need.
        Column(modifier = Modifier.wrapContentHeight()) {
            BaseProductCardV2(
                productPhoto = data.photoUrl,
                productName = data.name,
                productPlu = data.plu,
                backgroundColor = AppTheme.colors.transparent,
                onPhotoClick = onPhotoClick,
            )
            // When hidden, the row's own top and bottom padding disappears with it, so the surface
            // shrinks to the card.
            if (isVisibleLocationAndBarcodes) {
                Row(
                    modifier = Modifier.padding(
                        top = AppTheme.dimens.offset.dp4,
                        bottom = AppTheme.dimens.offset.dp16
                    )
                ) {
                    // The location button and its trailing 8dp spacer are emitted together, so the
                    // barcode button shifts left when there is no location handler.
                    onLocationClick?.let {
                        // The start padding is the side offset minus buttonHorizontalSmall because
                        // LabeledButton adds that same amount as inner padding, so the label text
                        // lines up with the screen's side offset.
                        LabeledButton(
                            label = stringResource(R.string.location),
                            text = stringResource(R.string.inventory_location_display_title),
                            onClick = onLocationClick,
                            Modifier
                                .padding(start = AppTheme.dimens.offset.side - AppTheme.dimens.offset.buttonHorizontalSmall)
                                .wrapContentWidth()
                        )
                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
                    }

                    // The barcode is clickable only when there is more than one to choose from
                    LabeledButton(
                        label = stringResource(R.string.barcode),
                        text = data.barcodes.firstOrNull(),
                        onClick = onBarcodeClick.takeIf { data.barcodes.size > 1 },
                        Modifier
                            .padding(start = AppTheme.dimens.offset.side - AppTheme.dimens.offset.buttonHorizontalSmall)
                            .wrapContentWidth()
                    )
                }
            }
        }
    }
}

/**
 * A null onClick yields a static, non-interactive label; a non-null one makes the whole column
 * tappable, shows the value in the accent color and medium weight, and appends a chevron.
 */
@Composable
private fun LabeledButton(
    label: String,
    text: String?,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Clip comes before clickable so the ripple follows the small shape, and padding comes after
    // it so the padded area is also tappable.
    Column(
        modifier = modifier
            .height(AppTheme.dimens.size.buttonHeight)
            .clip(AppTheme.shapes.small)
            .then(onClick?.let { Modifier.clickable { onClick() } } ?: Modifier)
            .padding(horizontal = AppTheme.dimens.offset.buttonHorizontalSmall),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = label,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp2))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A null value, for example when the barcode list is empty, is shown as "-". A weight
            // with fill = false lets a long value shrink and ellipsize on one line without pushing
            // the chevron out, while short values keep their natural width.
            Text(
                text = text ?: "-",
                modifier = Modifier
                    .weight(1f, fill = false)
                    .alignByBaseline(),
                color = onClick?.let { AppTheme.colors.accent }
                    ?: AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = onClick?.let { AppTheme.typography.body1Medium }
                    ?: AppTheme.typography.body1
            )
            // The chevron appears only for clickable buttons, matching the accent text.
            if (onClick != null) {
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp4))
                Icon(
                    icon = AppTheme.icons.x16.chevronRight,
                    tint = AppTheme.colors.accent
                )
            }
        }
    }
}

/**
 * With a single barcode, size 1 is not greater than 1, so the barcode button renders static, while
 * the supplied location handler renders the location button as clickable.
 */
@Preview
@Composable
private fun LocalInventoryPositionHeaderPreview() {
    AppTheme {
        LocalInventoryPositionDetailHeader(
            data = UiLocalInventoryPositionHeaderData(
                name = "Заливной рулет из печени с шампиньонами и беконом",
                barcodes = listOf("111111111111"),
                plu = "123456",
                photoUrl = "",
                unit = ProductUnit.ST,
                count = null,
            ),
            onPhotoClick = { },
            onBarcodeClick = { },
            onLocationClick = { },
            isVisibleLocationAndBarcodes = true
        )
    }
}
