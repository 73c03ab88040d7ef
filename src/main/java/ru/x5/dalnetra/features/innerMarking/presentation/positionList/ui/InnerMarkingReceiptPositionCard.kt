/*
 * Renders one receipt position as a legacy product card whose bottom row compares the marked
 * quantity with the required one. Photo, name and PLU go to LegacyBaseProductCardV2. The bottom
 * slot formats both quantities in the position's unit. Once marked reaches required, a check icon
 * appears and the counter switches to the accent color. A preview shows a partly marked sample.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.features.products.presentation.stringByUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.check
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Deprecated("")
@Composable
fun InnerMarkingReceiptPositionCard(
    data: UiInnerMarkingReceiptPositionCardData,
    onProductPhotoClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = HaloTheme.colors.surface,
) {
    // A missing photo URL is passed as an empty string, and no category is shown.
    LegacyBaseProductCardV2(
        productPhoto = data.photoUrl.orEmpty(),
        productName = data.name,
        productCategory = null,
        productPlu = data.plu,
        modifier = modifier,
        backgroundColor = backgroundColor,
        onPhotoClick = onProductPhotoClick,
    bottomContent = {
        val markedCount = stringByUnit(data.markedQuantity, data.unit)
        val requiredCount = StockString(data.requiredQuantity, data.unit)
        val isMarked = remember(data.markedQuantity, data.requiredQuantity) {
            // This is recomputed only when either quantity changes, and reaching the required
            // amount exactly counts as marked: 3 of 3 is marked, and so is 4 of 3.
            data.markedQuantity >= data.requiredQuantity
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isMarked) {
                Icon(
                    imageVector = HaloIcons.X16.check,
                    contentDescription = null,
                    tint = HaloTheme.colors.ext.color2,
                )
                // The spacer appears only together with the icon, so an unmarked row starts
                // directly with the text.
                Spacer(Modifier.width(HaloTheme.spacings.m2))
            }

            // The marked side is formatted by stringByUnit and the required side by StockString
            // before both are joined with a slash.
            Text(
                text = "$markedCount/$requiredCount",
                style = HaloTheme.typography.labelMedium,
                color = if (isMarked) HaloTheme.colors.ext.color2 else HaloTheme.colors.onSurfaceVariant,
            )
        }
    },
    )
}

@Preview
@Composable
private fun InnerMarkingReceiptPositionCardPreview() {
    HaloTheme {
        // With 1.3 marked of 3 required, isMarked is false, so the preview shows no icon and uses
        // the onSurfaceVariant text color.
        InnerMarkingReceiptPositionCard(
            data = UiInnerMarkingReceiptPositionCardData(
                plu = "1234567890",
                name = "Молоко 2,5%",
                photoUrl = null,
                unit = ProductUnit.ST,
                markedQuantity = 1.3f,
                requiredQuantity = 3f,
            ),
            onProductPhotoClick = {},
            backgroundColor = HaloTheme.colors.surfaceVariant
        )
    }
}
