/*
 * Renders four FullInventoryCard instances stacked top to bottom in a Column on the background5
 * colour, with a ContentDivider between each pair. Every card gets the same id, object number and
 * surface-coloured padded modifier, so only name length and position differ. LocalDateTime.now()
 * runs for each card whenever the lambda composes, so the shown date changes between
 * recompositions.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import java.time.LocalDateTime

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider

// Sample list of cards with long and short names and different positions, separated by dividers.
internal val fullInventoryCardSamples: @Composable () -> Unit = {
    Column(modifier = Modifier.background(color = AppTheme.colors.background5), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // First card repeats the 16-character name 10 times, giving a 160-character name with a
        // trailing space, paired with position 1 as the long-text case.
        FullInventoryCard(
            data =
                UiFullInventoryCardData(
                    id = 1231L,
                    objectNumber = "Os45600008901263",
                    name = "Наименование ПИ ".repeat(10),
                    date = LocalDateTime.now(),
                    position = 1,
                ),
            modifier =
                Modifier
                    .background(color = AppTheme.colors.surface)
                    .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp16),
        )
        // Dividers sit only between cards, with none after the last, so four cards produce three
        // dividers.
        ContentDivider()
        // Second card keeps the long name and changes only the position to 2, so any visual
        // difference from the first card comes from position alone.
        FullInventoryCard(
            data =
                UiFullInventoryCardData(
                    id = 1231L,
                    objectNumber = "Os45600008901263",
                    name = "Наименование ПИ ".repeat(10),
                    date = LocalDateTime.now(),
                    position = 2,
                ),
            modifier =
                Modifier
                    .background(color = AppTheme.colors.surface)
                    .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp16),
        )
        ContentDivider()
        // Third card switches to a short name with the four-digit position 9999, giving a wide
        // position value beside brief text.
        FullInventoryCard(
            data =
                UiFullInventoryCardData(
                    id = 1231L,
                    objectNumber = "Os45600008901263",
                    name = "Наименование ПИ, 42 символа",
                    date = LocalDateTime.now(),
                    position = 9999,
                ),
            modifier =
                Modifier
                    .background(color = AppTheme.colors.surface)
                    .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp16),
        )
        ContentDivider()
        // Last card pairs the short name with position 0, the zero case.
        FullInventoryCard(
            data =
                UiFullInventoryCardData(
                    id = 1231L,
                    objectNumber = "Os45600008901263",
                    name = "Наименование ПИ, 42 символа",
                    date = LocalDateTime.now(),
                    position = 0,
                ),
            modifier =
                Modifier
                    .background(color = AppTheme.colors.surface)
                    .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp16),
        )
    }
}
