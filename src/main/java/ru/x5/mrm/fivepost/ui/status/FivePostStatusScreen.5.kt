package ru.x5.mrm.fivepost.ui.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.painterResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.Res
import ru.x5.mrm.composeResources.barcode_scan_24
import ru.x5.mrm.fivepost.data.model.Status

// Bottom app bar of the status screen: the scan icon button, plus the buttons for the status type.
@Composable
private fun BottomAppBar(
    status: Status?,
    isBarcodeLinkEnabled: Boolean,
    onScanClick: () -> Unit,
    onReturnClick: () -> Unit,
    onPrintClick: () -> Unit,
    onObtainClick: () -> Unit,
    onChangeShelfClick: () -> Unit,
) {
    Surface(
        color = AppTheme.colors.surface,
        shadowElevation = AppTheme.elevations.small
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimens.offset.dp10,
                    vertical = AppTheme.dimens.offset.side
                ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp10),
            verticalAlignment = Alignment.CenterVertically
        ) {
            //Scan icon
            IconButton(
                onClick = onScanClick
            ) {
                Icon(
                    modifier = Modifier.size(AppTheme.dimens.icon.large),
                    painter = painterResource(Res.drawable.barcode_scan_24),
                    contentDescription = null
                )
            }
            // With no status loaded, the bar shows only the scan button.
            status?.let {
                // The weight makes this row take the width left after the scan icon.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                    verticalAlignment = Alignment.Top
                ) {
                    // Buttons depend on status type
                    when (it.type) {
                        Status.Type.REGULAR -> {
                            if (it.isShelfUpdatingPossible()) {
                                ChangeShelfButton(onChangeShelfClick)
                            }
                            // Obtain and change shelf never appear together. When both are
                            // possible, change shelf wins, so changing the shelf comes before
                            // receiving.
                            if (it.isReceivingPossible() && !it.isShelfUpdatingPossible()) {
                                ObtainButton(onObtainClick)
                            }
                        }
                        Status.Type.SPECIAL -> {
                            // Printing depends only on the status flag, not on shelf or receiving
                            // state.
                            if (it.needPrintBarcode) {
                                PrintButton(onPrintClick)
                            }
                            if (!isBarcodeLinkEnabled && it.isReceivingPossible() && !it.isShelfUpdatingPossible()) {
                                // For special statuses the obtain button fires the return
                                // callback. It is hidden whenever the barcode link is enabled,
                                // even if receiving is possible.
                                ObtainButton(onReturnClick)
                            }
                            // Unlike regular statuses, change shelf comes last here, after print
                            // and obtain.
                            if (it.isShelfUpdatingPossible()) {
                                ChangeShelfButton(onChangeShelfClick)
                            }
                        }
                    }
                }
            }
        }
    }
}
