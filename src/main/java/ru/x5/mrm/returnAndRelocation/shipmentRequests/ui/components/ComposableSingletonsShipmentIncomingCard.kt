/*
 * Builds a composable preview of two incoming-shipment cards in a full-width, surface-coloured
 * column. The first card is in ProductUnit.ST and the second in ProductUnit.KG. The lambda is
 * assigned in the object's init block, which runs on first access, so the lateinit property is set
 * before anyone reads it. Every date derives from LocalDate.now(), so the shown dates shift with
 * the day the preview runs. Each card's own expirationDate lies in the past, while most stacked
 * dates lie ahead. The arrow callbacks have empty bodies, so toggling does nothing here.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import java.time.LocalDate

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.model.ProductUnit

object ComposableSingletonsShipmentIncomingCard {

    lateinit var shipmentIncomingCardsPreview: @Composable () -> Unit

    init {
        shipmentIncomingCardsPreview = {
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.surface)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // First card: its expirationDate is yesterday, and it holds a single stack of 99
                // units dated five days after today.
                val data = UiShipmentIncomingCardData(
                    key = 0L,
                    barcode = "111111111111",
                    expirationDate = LocalDate.now().minusDays(1),
                    selectedExpirationDates = listOf(
                        UiShipmentIncomingCardData.UiShipmentIncomingProductStackData(
                            expirationDate = LocalDate.now().plusDays(5),
                            quantity = 99f
                        )
                    )
                )
                // The unit is passed beside the data rather than inside it, so the same data class
                // serves both ST and KG cards.
                ShipmentIncomingCard(
                    data = data,
                    unit = ProductUnit.ST,
                    onArrowClick = { isShown: Boolean ->

                    },
                    modifier = Modifier
                        .background(AppTheme.colors.surface)
                        .fillMaxWidth()
                )
                // This divider is indented by the side offset. The divider after the last card
                // takes no indent argument.
                ContentDivider(
                    indent = AppTheme.dimens.offset.side
                )
                // Second card: three stacks, one with a null date, plus noExpirationDate = true.
                // Values such as 1000.999f are Float literals, which cannot store every decimal
                // exactly.
                val data2 = UiShipmentIncomingCardData(
                    key = 1L,
                    barcode = "222222222222",
                    expirationDate = LocalDate.now().minusDays(2),
                    selectedExpirationDates = listOf(
                        UiShipmentIncomingCardData.UiShipmentIncomingProductStackData(
                            expirationDate = LocalDate.now().plusDays(4),
                            quantity = 1000.999f
                        ),
                        UiShipmentIncomingCardData.UiShipmentIncomingProductStackData(
                            expirationDate = null,
                            quantity = 999.999f
                        ),
                        UiShipmentIncomingCardData.UiShipmentIncomingProductStackData(
                            expirationDate = LocalDate.now().plusDays(12),
                            quantity = 100f
                        )
                    ),
                    noExpirationDate = true
                )
                // Same modifiers as the first card; only the data and the unit differ.
                ShipmentIncomingCard(
                    data = data2,
                    unit = ProductUnit.KG,
                    onArrowClick = { isShown: Boolean ->

                    },
                    modifier = Modifier
                        .background(AppTheme.colors.surface)
                        .fillMaxWidth()
                )
                // The closing divider is built without the indent used between the cards.
                ContentDivider()
            }
        }
    }
}
