package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBar
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionRouteEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIState
import ru.x5.una.base.navigation.VMScreen

class ShipmentPositionScreen :
    VMScreen<ShipmentPositionUIEvent, ShipmentPositionUIState, ShipmentPositionRouteEvent>() {

    // Collapsing top bar: title with PLU, back and clear buttons, and the product card.
    @Composable
    private fun TopBar(
        state: CollapsingAppTopBarState,
        scrollBehavior: TopAppBarScrollBehavior,
        isVisibleTrash: Boolean
    ) {
        // Only these two position types pass scrollBehavior and so collapse on scroll; every other
        // type, and a null position, passes null and keeps the bar fixed. The value is recomputed
        // only when uiState.position changes.
        val canScroll = remember(uiState.position) {
            uiState.position is UiShipmentPosition.UiVeterinaryRiskPositionWithStacks ||
                uiState.position is UiShipmentPosition.UiUnmarkedAlcoholPosition
        }

        // For alcohol and alcohol set positions, clearing follows canBeDeletedAlcoholStamp. Every
        // other type, including a null position, allows clearing.
        val isClearAvailable = remember(uiState.position) {
            when(val position = uiState.position) {
                is UiShipmentPosition.UiAlcoholPosition -> position.canBeDeletedAlcoholStamp
                is UiShipmentPosition.UiAlcoholSetPosition -> position.canBeDeletedAlcoholStamp
                else -> true
            }
        }

        // The title slot stays empty because the heading and PLU are drawn in content.
        CollapsingAppTopBar(
            state = state,
            title = {},
            leadingIcon = {
                IconButton(onClick = { postEvent(ShipmentPositionUIEvent.BackClick) }) {
                    Icon(
                        painter = painterResource(ru.x5.mrm.resources.R.drawable.ic_arrow_back),
                        contentDescription = stringResource(R.string.back),
                        tint = AppTheme.colors.iconActive
                    )
                }
            },
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.document_position),
                        maxLines = 1,
                        style = AppTheme.typography.h6,
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // A null position, product or PLU still renders this line, using the value
                    // from getOrDummy.
                    Text(
                        text = stringResource(R.string.plu, "${uiState.position?.product?.plu.getOrDummy()}"),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.textSecondary
                    )
                }
            },
            trailingIcon = {
                if(isClearAvailable && isVisibleTrash) {
                    // The trash button shows only when both the position allows clearing and the
                    // caller passes isVisibleTrash.
                    IconButton(onClick = {postEvent(ShipmentPositionUIEvent.ClearClick)}) {
                        Icon(
                            painter = painterResource(ru.x5.mrm.resources.R.drawable.ic_trash),
                            contentDescription = stringResource(R.string.minus)
                        )
                    }
                }
            },
            scrollBehavior = if (canScroll) scrollBehavior else null,
            elevation = AppTheme.elevations.none,
            collapsableContent = {
                uiState.position?.product?.let {
                    // The card shows only when the position has a product. The third argument is
                    // passed as null.
                    BaseProductCardV2(
                        it.photo,
                        it.name.getOrDummy(),
                        null,
                        it.plu,
                    )
                }
            }
        )
    }
}
