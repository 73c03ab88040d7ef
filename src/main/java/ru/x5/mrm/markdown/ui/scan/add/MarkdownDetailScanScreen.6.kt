package ru.x5.mrm.markdown.ui.scan.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanRouteEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIState
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

class MarkdownDetailScanScreen :
    VMScreen<MarkdownDetailScanUIEvent, MarkdownDetailScanUIState, MarkdownDetailScanRouteEvent>(),
    ResultScreen<MarkdownDetailScanScreenResult> {

    // Top area of the screen: what to scan for the product's type, then the product's name with PLU.
    @Composable
    private fun BoxScope.TopAreaContent(isPortableTerminal: Boolean, uiMarkdownTypedProduct: UiMarkdownTypedProduct?) {
        // When no product is set, the whole top area renders nothing, leaving no placeholder or
        // empty column.
        uiMarkdownTypedProduct?.let { typedProduct ->

            val descripTionID = when (typedProduct) {
                is UiMarkdownTypedProduct.UiPieceProduct -> R.string.scan_product_barcodes
                is UiMarkdownTypedProduct.UiWeightProduct -> R.string.scan_product_barcode
                is UiMarkdownTypedProduct.UiPieceWithCisProduct -> R.string.scan_product_cises
                is UiMarkdownTypedProduct.UiWeightWithCisProduct -> R.string.scan_product_cis
                is UiMarkdownTypedProduct.UiAlcoholProduct -> R.string.scan_product_alcohol_stamps
                is UiMarkdownTypedProduct.UiAlcoholSetProduct -> R.string.scan_alcohol_stamps_from_alcohol_set
            }
            // The when above has no else branch, so it must cover every product subtype; a new
            // subtype will not compile until it is given its own instruction string there.
            val description = stringResource(descripTionID)
            // Name and PLU go on two lines, e.g. name "Milk" with PLU 123 gives "Milk\nPLU 123".
            val title = "${typedProduct.uiProduct.name}\nPLU ${typedProduct.uiProduct.plu}"

            // Both texts fill the width and centre themselves, so the column's Start alignment
            // does not move them.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.offset.side),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // On a portable terminal the instruction uses the attention colour; elsewhere it
                // uses the normal text colour, like the title.
                Text(
                    text = description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    style = AppTheme.typography.body1,
                    color = if (isPortableTerminal) AppTheme.colors.attention else AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(AppTheme.dimens.offset.dp4))
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    style = AppTheme.typography.body1Medium,
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
