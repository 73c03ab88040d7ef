/*
 * Draws the footer under a shipment position by choosing a block from the position's runtime
 * subtype and passing on only the callbacks that block needs. For an alcohol-set position, it
 * shows a highlighted box with the set's details and, while stamps can still be added, a scan
 * counter. Below the box come a divider and an action row. Subtypes other than the two handled
 * ones leave the footer empty.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.ktx.toStringOrDummy
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

/**
 * The caller's modifier goes only on the outer Column, so its size and padding frame whichever
 * block the position's subtype selects.
 */
@Composable
fun ShipmentPositionFooter(
    modifier: Modifier,
    position: UiShipmentPosition,
    onScanAlcoholSetClick: () -> Unit,
    onScanStampsButtonClick: () -> Unit,
    onAddGiisButtonClick: () -> Unit,
    onReadyClick: () -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        // The subtype is checked on every recomposition. The else branch renders nothing, so an
        // unhandled position leaves an empty Column.
        when (position) {
            is UiShipmentPosition.UiNoAlcoholSetPosition -> {
                // The arguments are positional, so their order (set scan, stamp scan, GII, ready)
                // must match that block's parameter list, or clicks would reach the wrong
                // handlers.
                NoAlcoholSetBlock(
                    position,
                    onScanAlcoholSetClick,
                    onScanStampsButtonClick,
                    onAddGiisButtonClick,
                    onReadyClick
                )
            }

            is UiShipmentPosition.UiAlcoholSetPosition -> {
                // Only the stamp-scan and ready callbacks reach this block, so its scan button fires
                // onScanStampsButtonClick and the set-scan and GII callbacks go unused here.
                AlcoholSetPositionBlock(
                    position,
                    onScanStampsButtonClick,
                    onReadyClick
                )
            }

            else -> Unit
        }
    }
}

@Composable
private fun AlcoholSetPositionBlock(
    position: UiShipmentPosition.UiAlcoholSetPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
) {
    // remember keeps one formatter across recompositions. It is handed to the inner content to
    // format quantities.
    val formatter = remember {
        quantityFormatter()
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        InnerBox(
            title = stringResource(R.string.alcohol_sets_to_be_shipped),
            // The stamp counter is shown only while stamps can still be added to the set
            subtitle = if (position.canBeAddedAlcoholStamp) {
                // The counter reads scanned over set size. For example, 3 scanned stamps in a set
                // of 6 gives the label followed by " (3/6)". Both numbers pass through
                // toStringOrDummy before being joined.
                stringResource(R.string.to_scan_alcohol_stamps_from_set) + " " +
                        "(${position.currentScannedStampsSize.toStringOrDummy()}/${position.sizeOfAlcoholSet.toStringOrDummy()})"
            } else {
                // Once stamps can no longer be added, the box gets a null subtitle instead of an
                // empty string.
                null
            },
            innerContent = {
                alcoholSetPositionInnerContent(formatter, position, this)
            },
            trailingContent = {
                QrCodeScanButtonWithSearch()
            },
            modifier = Modifier
                .padding(
                    top = AppTheme.dimens.offset.dp12,
                    end = AppTheme.dimens.offset.side,
                    bottom = AppTheme.dimens.offset.dp12
                ),
            color = AppTheme.colors.negative
        )
        // Separates the informational box from the action buttons below it.
        ContentDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The scan button and its spacer share the flag that controls the counter. When stamps
            // can no longer be added, the ready button is left alone in the row.
            if (position.canBeAddedAlcoholStamp) {
                AppTextButton(
                    onClick = onScanClick,
                    modifier = Modifier,
                    icon = {
                        Image(
                            painter = painterResource(ru.x5.mrm.composeUiComponents.R.drawable.ic_scan_m),
                            contentDescription = null
                        )
                    }
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
            }
            // weight(1f) gives the ready button all the row width left after the optional scan
            // button and spacer, so it fills the row when scanning is hidden.
            AppPrimaryButton(
                text = stringResource(R.string.ready_state),
                onClick = onReadyClick,
                modifier = Modifier.weight(1f)
            )
        }

    }
}

/**
 * The preview uses an empty GII list, a single set GII with expected and real both 1, and no-op
 * callbacks. The trailing lambda fills onReadyClick.
 */
@Preview
@Composable
private fun AlcoholSetPositionBlockPreview() {
    AppTheme {
        AlcoholSetPositionBlock(
            position = UiShipmentPosition.UiAlcoholSetPosition(
                giiList = listOf(),
                alcoholSetGii = UiGiiItem(
                    gii = "TEST-2345-6789",
                    id = 0L,
                    expected = 1,
                    real = 1,
                    isSelected = false
                )
            ),
            onScanClick = {}
        ) {

        }
    }
}
