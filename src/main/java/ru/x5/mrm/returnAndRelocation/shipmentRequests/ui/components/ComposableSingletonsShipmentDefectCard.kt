/*
 * Holds one composable preview that stacks three defect cards in a full-width column on the theme
 * surface colour, with a divider after each card. The lambda is assigned in the object's init
 * block. An object is initialised on first access, so any read of the property finds it already
 * set. Every card gets the same minimum height and side padding from the theme dimensions, so only
 * the data differs between the cards.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider

object ComposableSingletonsShipmentDefectCard {

    /**
     * Declared lateinit because its value comes from the init block below rather than from the
     * declaration.
     */
    lateinit var shipmentDefectCardsPreview: @Composable () -> Unit

    init {
        shipmentDefectCardsPreview = {
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.surface)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val data = UiShipmentDefectCardData(
                    key = "0",
                    defectName = "Потери следствие порчи товара"
                )
                // This card leaves checked unset, so the data class default applies. The third
                // card passes true, so the preview holds both cases.
                ShipmentDefectCard(
                    data = data,
                    modifier = Modifier
                        .heightIn(min = AppTheme.dimens.size.listItemMinHeight)
                        .padding(horizontal = AppTheme.dimens.offset.side)
                )
                ContentDivider()
                // repeat(5) joins five copies of the phrase, so this name is far longer than the
                // other two. The preview therefore includes a card with long text under the same
                // height and padding rules.
                val data2 = UiShipmentDefectCardData(
                    key = "1",
                    defectName = "Потери при подгот. к продаже ".repeat(5)
                )
                ShipmentDefectCard(
                    data = data2,
                    modifier = Modifier
                        .heightIn(min = AppTheme.dimens.size.listItemMinHeight)
                        .padding(horizontal = AppTheme.dimens.offset.side)
                )
                ContentDivider()
                // The only card built with checked = true.
                val data3 = UiShipmentDefectCardData(
                    key = "2",
                    defectName = "Порча: поломка оборудования",
                    checked = true
                )
                ShipmentDefectCard(
                    data = data3,
                    modifier = Modifier
                        .heightIn(min = AppTheme.dimens.size.listItemMinHeight)
                        .padding(horizontal = AppTheme.dimens.offset.side)
                )
                // A divider also follows the last card, so all three cards end the same way.
                ContentDivider()
            }
        }
    }
}
