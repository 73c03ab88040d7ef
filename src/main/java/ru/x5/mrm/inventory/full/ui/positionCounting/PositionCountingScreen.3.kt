package ru.x5.mrm.inventory.full.ui.positionCounting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionDetailFooter
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionDetailHeader
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionFooterData
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionHeaderData
import ru.x5.mrm.inventory.full.ui.detail.model.UiInventoryPosition

@Composable
private fun Header(
    position: UiInventoryPosition,
    onPhotoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Header data is cached per position. The header is read-only here, and the info click does
    // nothing.
    LocalInventoryPositionDetailHeader(
        data = remember(position) {
            UiLocalInventoryPositionHeaderData(
                name = position.name,
                plu = position.plu,
                unit = position.unit ?: ProductUnit.ST,
                thumbnail = position.photoUrl,
                count = position.count,
                pluList = position.pluList,
            )
        },
        onPhotoClick = onPhotoClick,
        onInfoClick = {},
        modifier = modifier,
        isEditable = false,
    )
}

@Composable
private fun Footer(
    position: UiInventoryPosition,
    netWeight: Float?,
    onQuantityChange: (value: Float) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
    requestFocus: Boolean = false,
) {
    // Footer data is rebuilt only when position changes. A new netWeight alone keeps the value
    // captured with the last position.
    LocalInventoryPositionDetailFooter(
        data = remember(position) {
            // A count of zero is treated like no count; both set countNotSet. A null unit falls
            // back to ST, as in the header.
            UiLocalInventoryPositionFooterData(
                countNotSet = position.count == null || position.count == 0F,
                unit = position.unit ?: ProductUnit.ST,
                netWeight = netWeight,
                count = position.count,
            )
        },
        onQuantityChange = onQuantityChange,
        onCorrectionClick = onCorrectionClick,
        onSumClick = onSumClick,
        onSaveClick = onSaveClick,
        modifier = modifier,
        requestFocus = requestFocus,
    )
}
