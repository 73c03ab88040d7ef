/*
 * Renders one editable product row as a column: a product card showing the photo, name, category
 * and PLU with a trash button, above a stock field showing the stock, the entered current stock
 * and their unit. Every user action is passed up through callbacks, so the row keeps no product
 * state of its own; only the focus requester may be remembered here when the caller does not
 * supply one.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import ru.x5.mrm.composeResources.icon.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.inventory.adaptation.component.StockWithDiffField
import ru.x5.mrm.inventory.adaptation.ui.edit.model.UiProduct

/**
 * The clip comes before clickable, so the click ripple stays inside the small shape. When onClick
 * is null, the clickable modifier is disabled and the row takes no taps. The default
 * FocusRequester is remembered per call site. A caller that wants a row tap to move focus into the
 * stock field must pass its own requester and call requestFocus on it, as ProductItem does.
 */
@Composable
fun InventoryLocalEditProductCard(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onClick: (() -> Unit)? = null,
    onPhotoClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onStockChange: (Float?) -> Unit,
    product: UiProduct,
) = Column(
    modifier = modifier.fillMaxWidth()
        .clip(AppTheme.shapes.small)
        .clickable(enabled = onClick != null) { onClick?.invoke() }
        .borderBottom(AppTheme.colors.divider),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Photo and delete taps are forwarded unchanged. The transparent background keeps the card
    // from painting over the row.
    BaseProductCardV2(
        productPhoto = product.photoPath,
        productName = product.name,
        productCategory = product.category,
        productPlu = product.plu,
        backgroundColor = AppTheme.colors.transparent,
        photoSize = AppTheme.dimens.size.imageM,
        onPhotoClick = { onPhotoClick() },
        actionContent = {
            IconButton(
                onClick = { onDeleteClick() },
                modifier = Modifier.size(AppTheme.dimens.size.icon),
            ) {
                // The trash icon has no content description and takes the primary icon tint.
                Icon(
                    icon = AppTheme.icons.x24.trash,
                    contentDescription = null,
                    tint = AppTheme.colors.iconPrimary
                )
            }
        },
    )
    // isEnabled reaches only the stock field, so the photo and delete buttons stay active even
    // when stock entry is disabled.
    StockWithDiffField(
        stock = product.stock,
        currentStock = product.currentStock,
        unit = product.unit,
        modifier = Modifier
            .padding(horizontal = AppTheme.dimens.offset.side)
            .padding(top = AppTheme.dimens.offset.dp8, bottom = AppTheme.dimens.offset.side),
        isEnabled = isEnabled,
        focusRequester = focusRequester,
        onStockChange = onStockChange,
    )
}

/**
 * Preview with sample data from PreviewProvider and no-op callbacks, wrapped in AppTheme because
 * the card reads theme values.
 */
@Preview
@Composable
private fun InventoryLocalEditProductCardsPreview() = AppTheme {
    InventoryLocalEditProductCard(
        product = PreviewProvider.inventoryProduct(),
        onPhotoClick = {},
        onDeleteClick = {},
        onStockChange = {},
    )
}
