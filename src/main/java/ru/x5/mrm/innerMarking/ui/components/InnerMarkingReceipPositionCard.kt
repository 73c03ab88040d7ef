/*
 * Renders one receipt position as a product card. BaseProductCardV2 draws the photo, name and PLU
 * and reports photo taps through onProductPhotoClick. This function fills the card's bottom slot
 * with a "marked/required" quantity line. Once the marked quantity reaches the required one, the
 * line gains a check icon and switches to the positive colour. A desktop preview shows the
 * unfinished state.
 */
package ru.x5.mrm.innerMarking.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.product.stringByUnit
import ru.x5.mrm.core.model.ProductUnit

@Composable
fun InnerMarkingReceiptPositionCard(
    data: UiInnerMarkingReceiptPositionCardData,
    onProductPhotoClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.surface,
) {
    BaseProductCardV2(
        productPhoto = data.photoUrl,
        productName = data.name,
        productPlu = data.plu,
        modifier = modifier,
        backgroundColor = backgroundColor,
        onPhotoClick = onProductPhotoClick,
        bottomContent = {
            val markedQuantity = stringByUnit(data.markedQuantity, data.unit)
            val requiredQuantity = StockString(data.requiredQuantity, data.unit)
            val isMarked = remember(data.markedQuantity, data.requiredQuantity) {
                data.markedQuantity >= data.requiredQuantity
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon and its 4dp spacer appear only in the done state, so the text shifts
                // right when marking completes.
                if (isMarked) {
                    Icon(
                        icon = AppTheme.icons.x16.check,
                        tint = AppTheme.colors.positive,
                    )
                    Spacer(Modifier.width(AppTheme.dimens.offset.dp4))
                }
                // The marked part is formatted with stringByUnit and the required part with
                // StockString, both using the same unit.
                Text(
                    text = "$markedQuantity/$requiredQuantity",
                    color = if (isMarked) {
                        AppTheme.colors.positive
                    } else {
                        AppTheme.colors.textSecondary
                    },
                    style = AppTheme.typography.caption,
                )
            }
        },
    )
}

@Preview(device = Devices.DESKTOP)
@Composable
private fun InnerMarkingReceiptPositionCardPreview() {
    AppTheme {
        // With 6 of 10 marked, the preview shows no icon and uses the secondary text colour.
        InnerMarkingReceiptPositionCard(
            data = UiInnerMarkingReceiptPositionCardData(
                plu = "000001234",
                name = "Лучшая сметана 2,5% 300г",
                photoUrl = null,
                requiredQuantity = 10f,
                markedQuantity = 6f,
                unit = ProductUnit.KG,
            ),
            modifier = Modifier.width(728.dp),
            onProductPhotoClick = {},
        )
    }
}
