package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.ShipmentDefectCard
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.UiShipmentDefectCardData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.UiDefectListItem

private const val DEFECT_PREFIX = "DEFECT_"

@Composable
private fun DefectListItem(
    data: UiDefectListItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The card data is rebuilt only when data changes by equality. Otherwise the cached instance
    // is reused across recompositions.
    val cardData = remember(data) {
        UiShipmentDefectCardData(
            code = data.defect.code,
            description = data.defect.description,
            isSelected = data.selected
        )
    }
    // Modifier order matters: heightIn comes first so the minimum height includes the padding.
    // Background and clickable come before padding so the padded area is painted and accepts taps.
    ShipmentDefectCard(
        data = cardData,
        modifier = modifier
            .heightIn(min = AppTheme.dimens.size.listItemMinHeight)
            .background(color = AppTheme.colors.surface)
            .clickable { onClick() }
            .padding(horizontal = AppTheme.dimens.offset.side)
    )
}
