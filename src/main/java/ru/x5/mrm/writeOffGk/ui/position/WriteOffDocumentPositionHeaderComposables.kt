/*
 * Defines Compose UI for the header of a write-off document position: a preview that stacks three
 * sample headers, and a short warning label meant to sit inside a Box. The preview builds
 * UiWriteOffDocumentTypedPosition values from fixed product data and passes empty lambdas as the
 * barcode-scan callback, so it renders but does nothing when tapped. LiBox has a BoxScope
 * receiver, so it can only be called from inside a Box content block. Both read colors, spacing
 * and typography from AppTheme.
 */
package ru.x5.mrm.writeOffGk.ui.position

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition

object WriteOffDocumentPositionHeaderComposables {
    // Sample headers for a manual count position and an external marking position.
    @Composable
    fun PreviewWriteOffDocumentPositionHeader() {
        // wrapContentHeight lets the column grow to fit all three headers, and spacedBy adds the
        // dp8 gap only between them, not at the edges.
        Column(
            Modifier
                .background(AppTheme.colors.background5)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
        ) {
            // This is the only sample that sets inStockVal = true, and it uses KG with fractional
            // counts (998.98 of 999.99) to show weighed goods.
            WriteOffDocumentPositionScreenHeader(
                position = UiWriteOffDocumentTypedPosition.UiManualCountPosition(
                    product = UiWriteOffDocumentTypedPosition.UiProduct(
                        id = "1530",
                        name = "Грейпфрут красный 1кг",
                        expDate = null,
                        unit = ProductUnit.KG,
                        remainWriteOffCount = 998.98F
                    ),
                    rootProduct = null,
                    inStockCount = 999.99F,
                    comments = "изменение цвета",
                    inStockVal = true
                ),
                onScanIdentCodeBarcodeClicked = {}
            )
            // Repeating the name three times gives a very long title, which shows how the header
            // handles wrapping or overflow; ST uses whole counts.
            WriteOffDocumentPositionScreenHeader(
                position = UiWriteOffDocumentTypedPosition.UiManualCountPosition(
                    product = UiWriteOffDocumentTypedPosition.UiProduct(
                        id = "1861",
                        name = "Напиток SPRITE газ.ПЭТ 2.0л ".repeat(3),
                        expDate = null,
                        unit = ProductUnit.ST,
                        remainWriteOffCount = 998.0F
                    ),
                    rootProduct = null,
                    inStockCount = 999.0F,
                    comments = "неустранимый дефект пошива (возврат от покупателя)"
                ),
                onScanIdentCodeBarcodeClicked = {}
            )
            // The external-marking variant leaves 10.0 to write off against 999.0 in stock.
            WriteOffDocumentPositionScreenHeader(
                position = UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition(
                    product = UiWriteOffDocumentTypedPosition.UiProduct(
                        id = "4016",
                        name = "СПм Кость пищевая 1кг",
                        expDate = null,
                        unit = ProductUnit.ST,
                        remainWriteOffCount = 10.0F
                    ),
                    rootProduct = null,
                    inStockCount = 999.0F,
                    comments = "изменение цвета"
                ),
                onScanIdentCodeBarcodeClicked = {}
            )
        }
    }

    // Content placed inside the product card box.
    @Composable
    fun BoxScope.LiBox() {
        // No align modifier is set, so the label follows the content alignment of the caller's
        // Box.
        Text(
            stringResource(R.string.product_in_LI),
            color = AppTheme.colors.attention,
            style = AppTheme.typography.caption
        )
    }
}
