/*
 * Draws the header of a write-off position screen: a product card with photo, name and PLU,
 * followed by stock figures whose layout depends on the position's subtype. Ready-food marking
 * positions get a row of two read-only fields, the quantity counted in the document and the
 * product balance, while every other subtype gets a single balance line. Tapping the photo clears
 * keyboard focus before calling the caller's handler. The list icon fills the card's action slot
 * only when the position is in a local inventory.
 */
package ru.x5.mrm.writeOffGk.ui.position

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.text.HorizontalField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition.UiProduct

@Composable
fun WriteOffDocumentPositionScreenHeader(
    data: UiWriteOffDocumentTypedPosition,
    onPhotoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    // When the product has no unit, ProductUnit.ST is used, and this one value formats both the
    // counted quantity and the stock, so the two figures always share a unit.
    val unit = data.product.unit ?: ProductUnit.ST

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.appbar)
    ) {
        // The card background is transparent so the column's appbar colour shows behind it. Focus
        // is cleared first in the photo callback, so an active field loses focus before the
        // caller's handler runs.
        BaseProductCardV2(
            productPhoto = data.product.photoUrl,
            productName = data.product.name,
            productPlu = data.product.plu,
            actionContent = if (data.isInLocalInventory) {
                { LocalChecklistIcon() }
            } else {
                // Passing null leaves the card's action slot empty instead of reserving space for
                // the icon.
                null
            },
            onPhotoClick = {
                focusManager.clearFocus()
                onPhotoClick()
            },
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = AppTheme.colors.transparent,
        )
        // Only the ready-food marking subtype takes the first branch. Any other subtype, including
        // manual count, falls into else and shows the balance alone.
        when (data) {
            is UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = AppTheme.dimens.offset.side,
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The counted-quantity field has a fixed width of 88 dp. After the dp32
                    // spacer, the balance field takes all the remaining width through weight(1F).
                    AppTextFieldNonEditable(
                        text = StockString(data.countedQuantity, unit),
                        labelText = stringResource(R.string.in_document),
                        modifier = Modifier.width(88.dp),
                    )
                    Spacer(Modifier.width(AppTheme.dimens.offset.dp32))
                    AppTextFieldNonEditable(
                        text = StockString(data.product.stock, unit),
                        labelText = stringResource(R.string.balance),
                        modifier = Modifier.weight(1F),
                    )
                }
                // The gap above the divider is dp4 here, while the balance-only branch uses dp16.
                Spacer(Modifier.height(AppTheme.dimens.offset.dp4))
                ContentDivider()
            }

            else -> {
                HorizontalField(
                    title = stringResource(R.string.balance),
                    text = StockString(data.product.stock, unit),
                    modifier = Modifier.padding(
                        horizontal = AppTheme.dimens.offset.side,
                    )
                )
                // The larger gap keeps the single balance line from sitting tight against the
                // divider.
                Spacer(Modifier.height(AppTheme.dimens.offset.dp16))
                ContentDivider()
            }
        }
    }
}

@Preview
@Composable
private fun WriteOffDocumentPositionScreenHeadersPreview() {
    AppTheme {
        val data = remember {
            // A manual count position goes through the else branch, so this preview shows only the
            // balance row.
            UiWriteOffDocumentTypedPosition.UiManualCountPosition(
                positionId = 0L,
                isInLocalInventory = true,
                product = UiProduct(
                    plu = "0",
                    name = "Очень длинное название продукта",
                    photoUrl = null,
                    stock = 1.234f,
                    unit = ProductUnit.ST,
                ),
                countedQuantity = 0.5f
            )
        }
        // The photo callback is a no-op here. Because isInLocalInventory is true, the preview also
        // shows the list icon in the card.
        WriteOffDocumentPositionScreenHeader(
            data = data,
            onPhotoClick = { },
        )
    }
}

// Marks a product that is counted in a local inventory (the screen's state manager words it as "PLU in LI").
@Composable
private fun LocalChecklistIcon() {
    // The icon uses the attention tint, and its content description comes from the plu_in_LI
    // string so screen readers can announce it.
    Icon(
        icon = AppTheme.icons.x24.list,
        contentDescription = stringResource(R.string.plu_in_LI),
        tint = AppTheme.colors.attention,
    )
}
