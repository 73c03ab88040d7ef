/*
 * Builds a preview composable that stacks six ShipmentRequestCard instances in a full-width
 * Column, with a ContentDivider after each one. Each card gets the same modifier chain and a
 * hand-built UiShipmentRequestCardData. Successive cards change one or two inputs at a time: text
 * length, age, incoming type, quantity, state and type. This lets each visual variant be compared
 * against its neighbour. All data is local to the lambda, and no state is shared or kept between
 * compositions.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import java.time.LocalDateTime

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider

// Sample shipment request cards separated by dividers, used for previewing the card.
internal val shipmentRequestCardsPreview: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background5)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters here. Background and clickable come before padding, so the
        // surface colour and the click ripple cover the padded area too. The empty click handler
        // only makes the pressed state visible. The first card shows the shortest case: one item,
        // a date one minute old, and the RETURNS_TO_EXTERNAL_SUPPLIER type. It omits state and
        // type, so it takes the defaults declared in UiShipmentRequestCardData.
        ShipmentRequestCard(
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .clickable {}
                .padding(horizontal = AppTheme.dimens.offset.side)
                .padding(
                    top = AppTheme.dimens.offset.dp16,
                    bottom = AppTheme.dimens.offset.dp12
                ),
            data = UiShipmentRequestCardData(
                id = 1L,
                name = "Наименование документа",
                date = LocalDateTime.now().minusMinutes(1L),
                supplier = "ООО \"Ромашка\"",
                incomingType = UiShipmentRequestCardData.UiIncomingType.RETURNS_TO_EXTERNAL_SUPPLIER,
                quantity = 1
            )
        )

        // Dividers sit between cards rather than inside them, so the card's own layout stays free
        // of separators.
        ContentDivider()

        // Repeating the name 5 times and the supplier 10 times produces very long strings. These
        // show how the card lays out text that cannot fit on one line. The date is one hour back,
        // so its formatting differs from the one-minute card above.
        ShipmentRequestCard(
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .clickable {}
                .padding(horizontal = AppTheme.dimens.offset.side)
                .padding(
                    top = AppTheme.dimens.offset.dp16,
                    bottom = AppTheme.dimens.offset.dp12
                ),
            data = UiShipmentRequestCardData(
                id = 2L,
                name = "Наименование документа ".repeat(5),
                date = LocalDateTime.now().minusHours(1L),
                supplier = "Длинное название поставщика ".repeat(10),
                incomingType = UiShipmentRequestCardData.UiIncomingType.RECYCLABLE_MATERIALS_TO_EXTERNAL_SUPPLIER,
                quantity = 3
            )
        )

        // Separates the long-text card from the baseline cards that follow.
        ContentDivider()

        // This card serves as the baseline for the three below it. It uses short text, a date two
        // hours old and a quantity of 999, which checks how a three-digit count fits. State and
        // type are left at their defaults.
        ShipmentRequestCard(
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .clickable {}
                .padding(horizontal = AppTheme.dimens.offset.side)
                .padding(
                    top = AppTheme.dimens.offset.dp16,
                    bottom = AppTheme.dimens.offset.dp12
                ),
            data = UiShipmentRequestCardData(
                id = 2L,
                name = "Наименование документа",
                date = LocalDateTime.now().minusHours(2L),
                supplier = "Склад Северный",
                incomingType = UiShipmentRequestCardData.UiIncomingType.RECYCLABLE_MATERIALS_TO_EXTERNAL_SUPPLIER,
                quantity = 999
            )
        )

        // Keeps each state/type variant visually isolated from its baseline.
        ContentDivider()

        // This card is identical to the baseline except that state is OPENED, so any visual change
        // comes from that state alone.
        ShipmentRequestCard(
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .clickable {}
                .padding(horizontal = AppTheme.dimens.offset.side)
                .padding(
                    top = AppTheme.dimens.offset.dp16,
                    bottom = AppTheme.dimens.offset.dp12
                ),
            data = UiShipmentRequestCardData(
                id = 2L,
                state = UiShipmentRequestCardData.UiShipmentRequestState.OPENED,
                name = "Наименование документа",
                date = LocalDateTime.now().minusHours(2L),
                supplier = "Склад Северный",
                incomingType = UiShipmentRequestCardData.UiIncomingType.RECYCLABLE_MATERIALS_TO_EXTERNAL_SUPPLIER,
                quantity = 999
            )
        )

        // Separates the OPENED variant from the type variant.
        ContentDivider()

        // This card is identical to the baseline except that type is RL, with state left at its
        // default.
        ShipmentRequestCard(
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .clickable {}
                .padding(horizontal = AppTheme.dimens.offset.side)
                .padding(
                    top = AppTheme.dimens.offset.dp16,
                    bottom = AppTheme.dimens.offset.dp12
                ),
            data = UiShipmentRequestCardData(
                id = 2L,
                type = UiShipmentRequestCardData.UiShipmentType.RL,
                name = "Наименование документа",
                date = LocalDateTime.now().minusHours(2L),
                supplier = "Склад Северный",
                incomingType = UiShipmentRequestCardData.UiIncomingType.RECYCLABLE_MATERIALS_TO_EXTERNAL_SUPPLIER,
                quantity = 999
            )
        )

        // Separates the single-change variants from the combined one.
        ContentDivider()

        // This card sets both state CLOSED and type RL, to show how the two settings look
        // together.
        ShipmentRequestCard(
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .clickable {}
                .padding(horizontal = AppTheme.dimens.offset.side)
                .padding(
                    top = AppTheme.dimens.offset.dp16,
                    bottom = AppTheme.dimens.offset.dp12
                ),
            data = UiShipmentRequestCardData(
                id = 2L,
                state = UiShipmentRequestCardData.UiShipmentRequestState.CLOSED,
                type = UiShipmentRequestCardData.UiShipmentType.RL,
                name = "Наименование документа",
                date = LocalDateTime.now().minusHours(2L),
                supplier = "Склад Северный",
                incomingType = UiShipmentRequestCardData.UiIncomingType.RECYCLABLE_MATERIALS_TO_EXTERNAL_SUPPLIER,
                quantity = 999
            )
        )

        // A divider also follows the last card, so the column ends with a separator rather than
        // bare card edge.
        ContentDivider()
    }
}
