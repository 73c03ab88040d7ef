/*
 * A composable lambda that stacks six sample ShipmentRecipientCard instances in a full-width
 * Column on the surface colour, with ContentDivider lines between them. Each card gets the same
 * modifier chain, so only the UiShipmentRecipientCardData arguments differ from one sample to the
 * next. The arguments range from two strings up to seven positional values, covering short, very
 * long, nullable and flagged variants of the card data.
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

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider

// Sample recipient cards in different states, separated by dividers
internal val shipmentRecipientCardSamples: @Composable () -> Unit = {
    Column(
        Modifier.Companion
            .background(AppTheme.colors.surface)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Companion.Start
    ) {
        // This card passes only the two strings, so every later parameter keeps its default.
        // Modifier order matters here: background and clickable come before padding, so both the
        // colour and the touch area cover the padded region, and the padding only insets the card
        // content.
        ShipmentRecipientCard(
            UiShipmentRecipientCardData(
                "1234567890",
                "ОАО «Единорог»"
            ),
            Modifier.Companion
                .background(AppTheme.colors.surface)
                .clickable { }
                .padding(horizontal = AppTheme.dimens.offset.side)
                .padding(
                    top = AppTheme.dimens.offset.dp12,
                    bottom = AppTheme.dimens.offset.dp12
                )
        )
        // startPadding uses the same offset.side value as the cards' horizontal padding.
        ContentDivider(
            startPadding = AppTheme.dimens.offset.side
        )
        // repeat(20) gives a 200-character id and repeat(10) a name of about 290 characters, so
        // this sample shows how the card handles text far longer than one line. The third argument
        // is set to false.
        ShipmentRecipientCard(
            UiShipmentRecipientCardData(
                "1234567890".repeat(20),
                "Длинное название поставщика ".repeat(10),
                false
            ),
            Modifier.Companion
                .background(AppTheme.colors.surface)
                .clickable { }
                .padding(horizontal = AppTheme.dimens.offset.side)
                .padding(
                    top = AppTheme.dimens.offset.dp12,
                    bottom = AppTheme.dimens.offset.dp12
                )
        )
        ContentDivider(
            startPadding = AppTheme.dimens.offset.side
        )
        // A four-digit id with the third argument set to true, to contrast with the false of the
        // previous sample.
        ShipmentRecipientCard(
            UiShipmentRecipientCardData(
                "2753",
                "Мытищи, Пирогово",
                true
            ),
            Modifier.Companion
                .background(AppTheme.colors.surface)
                .clickable { }
                .padding(horizontal = AppTheme.dimens.offset.side)
                .padding(
                    top = AppTheme.dimens.offset.dp12,
                    bottom = AppTheme.dimens.offset.dp12
                )
        )
        ContentDivider(
            startPadding = AppTheme.dimens.offset.side
        )
        // All seven positional arguments are given here, with null in the fifth slot. The last
        // string, "ктябрь", occurs inside the name "Октябрьская".
        ShipmentRecipientCard(
            UiShipmentRecipientCardData(
                "1000008278",
                "АО \"ОСВЗ\" Октябрьская 39",
                false,
                true,
                null,
                false,
                "ктябрь"
            ),
            Modifier.Companion
                .background(AppTheme.colors.surface)
                .clickable { }
                .padding(horizontal = AppTheme.dimens.offset.side)
                .padding(
                    top = AppTheme.dimens.offset.dp12,
                    bottom = AppTheme.dimens.offset.dp12
                )
        )
        ContentDivider(
            startPadding = AppTheme.dimens.offset.side
        )
        // Five arguments: the third is true, the fourth null and the fifth true, so any remaining
        // parameters keep their defaults.
        ShipmentRecipientCard(
            UiShipmentRecipientCardData(
                "2753",
                "Зеленоград корп.1471Б",
                true,
                null,
                true
            ),
            Modifier.Companion
                .background(AppTheme.colors.surface)
                .clickable { }
                .padding(horizontal = AppTheme.dimens.offset.side)
                .padding(
                    top = AppTheme.dimens.offset.dp12,
                    bottom = AppTheme.dimens.offset.dp12
                )
        )
        // This is the last divider, so no line is drawn below the final card.
        ContentDivider(
            startPadding = AppTheme.dimens.offset.side
        )
        // The last string, "082", occurs inside the id "1000008278", at the digits 0, 8, 2
        // starting at index 5. In the previous sample the matching string came from the name
        // instead.
        ShipmentRecipientCard(
            UiShipmentRecipientCardData(
                "1000008278",
                "ИП Смирнова Ольга Викторовна",
                false,
                null,
                null,
                true,
                "082"
            ),
            Modifier.Companion
                .background(AppTheme.colors.surface)
                .clickable { }
                .padding(horizontal = AppTheme.dimens.offset.side)
                .padding(
                    top = AppTheme.dimens.offset.dp12,
                    bottom = AppTheme.dimens.offset.dp12
                )
        )
    }
}
