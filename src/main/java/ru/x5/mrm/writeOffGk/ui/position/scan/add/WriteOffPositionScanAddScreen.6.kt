package ru.x5.mrm.writeOffGk.ui.position.scan.add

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
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState
import ru.x5.una.base.navigation.VMScreen

class WriteOffPositionScanAddScreen :
    VMScreen<
        WriteOffPositionScanAddUIEvent,
        WriteOffPositionScanAddUIState,
        WriteOffPositionScanAddRouteEvent,
        >(), ResultScreen<WriteOffPositionScanAddScreenResult> {

    // Top area of the scan screen: a scan hint for the position type, then the product's name and PLU.
    @Composable
    private fun BoxScope.TopAreaContent(
        data: UiWriteOffDocumentTypedPosition?,
        isPortableTerminal: Boolean,
    ) {
        // With no position yet, nothing is drawn: neither the hint nor the product text.
        data ?: return
        // Stamp prompts cover alcohol and alcohol-set positions, and the three marking types share
        // the DataMatrix prompt. Any other type gets an empty hint, but its Text is still laid out
        // above the product.
        val description = when (data) {
            is UiWriteOffDocumentTypedPosition.UiAlcoholPosition -> stringResource(R.string.scan_product_alcohol_stamps)
            is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition -> stringResource(R.string.scan_alcohol_stamps_from_alcohol_set)
            is UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition -> stringResource(R.string.scan_product_datamatrix)
            is UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition -> stringResource(R.string.scan_product_datamatrix)
            is UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition -> stringResource(R.string.scan_product_datamatrix)
            else -> ""
        }
        // Name and PLU share one Text on two lines, e.g. name "Milk" and PLU 123 show "Milk" above
        // "PLU 123".
        val productText = "${data.product.name}\nPLU ${data.product.plu}"

        // Centered in the enclosing Box and full width, with side padding only, so both lines stay
        // centered as a block.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The hint is drawn in the attention color only on a portable terminal, and otherwise
            // matches the product text.
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = if (isPortableTerminal) AppTheme.colors.attention else AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body1,
            )
            Spacer(Modifier.height(AppTheme.dimens.offset.dp4))
            Text(
                text = productText,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body1Medium,
            )
        }
    }
}
