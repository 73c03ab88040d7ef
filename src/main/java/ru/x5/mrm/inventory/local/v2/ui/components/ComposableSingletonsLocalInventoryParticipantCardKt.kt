/*
 * Holds two composable lambdas as fields of a single object, so each is built once and reused by
 * any code that reads the field. The first draws a 16-size check icon, tinted with the theme
 * accent colour, inside a BoxScope. The second lays out four participant cards in a full-width
 * column on the background5 colour, with a ContentDivider between neighbouring cards.
 */
package ru.x5.mrm.inventory.local.v2.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.inventory.local.v2.ui.components.UiLocalInventoryParticipantCardData.UiLocalInventoryParticipantState

internal object ComposableSingletonsLocalInventoryParticipantCardKt {
    //region lambda$513074568
    internal val `lambda$513074568`: @Composable BoxScope.() -> Unit = {
        Icon(AppTheme.icons.x16.check, tint = AppTheme.colors.accent)
    }
    //endregion
    //region lambda$893956388
    internal val `lambda$893956388`: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth().background(AppTheme.colors.background5)) {
            // The four cards get distinct first values and emails, and their states cover STARTED
            // twice, FINISHED and UNKNOWN, so the card's rendering for each state can be compared
            // side by side.
            val data1 = UiLocalInventoryParticipantCardData(0, "user0@store.example", "Иван", "Иванов", "Иванович", null, "Кассир", UiLocalInventoryParticipantState.STARTED)
            LocalInventoryParticipantCard(data1)
            ContentDivider()
            val data2 = UiLocalInventoryParticipantCardData(1, "user1@store.example", "Александр", "Пушкин", "Сергеевич", null, "Поэт", UiLocalInventoryParticipantState.STARTED)
            // Only this card passes onCompleteClick. The others use the default.
            LocalInventoryParticipantCard(data2, onCompleteClick = { /* onClick */ })
            ContentDivider()
            val data3 = UiLocalInventoryParticipantCardData(2, "user2@store.example", "Петр", "Петров", "Петрович", null, "Продавец", UiLocalInventoryParticipantState.FINISHED)
            LocalInventoryParticipantCard(data3)
            ContentDivider()
            // No divider follows this last card, so dividers appear only between cards.
            val data4 = UiLocalInventoryParticipantCardData(3, "user3@store.example", "Алексей", "Сидоров", "Михайлович", null, "Директор магазина", UiLocalInventoryParticipantState.UNKNOWN)
            LocalInventoryParticipantCard(data4)
        }
    }
    //endregion
}
