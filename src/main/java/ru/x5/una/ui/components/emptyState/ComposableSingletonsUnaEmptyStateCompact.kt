/*
 * Builds one composable lambda that shows four UnaEmptyStateCompact variants stacked in a
 * full-width column. First come two full-width cards, 128.dp tall, on backgroundLevel1, then a row
 * of two fixed 160 by 140.dp cards on the surface color. The variants are a description with an
 * icon, an error state with a button icon, a bare description, and a second error state. Each card
 * clips to the medium shape and hands a full-size modifier to the component so it fills the card.
 * Both button handlers do nothing.
 */
package ru.x5.una.ui.components.emptyState

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme

@Suppress("ktlint:standard:class-naming")
object ComposableSingletonsUnaEmptyStateCompact {
    /**
     * Padding gives the outer margin, using the side offset horizontally and dp16 vertically,
     * while spacedBy adds dp16 only between the three children, not before the first or after the
     * last.
     */
    internal val lambda716389801: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(UnaTheme.colors.backgroundLevel0)
                .padding(
                    horizontal = UnaTheme.dimens.offset.side,
                    vertical = UnaTheme.dimens.offset.dp16
                ),
            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
            horizontalAlignment = Alignment.Start
        ) {
            // This card has a description and a leading icon but no button handler, and it keeps
            // the default compact colors. Clip comes before background so the fill takes the
            // rounded shape.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(128.dp)
                    .clip(UnaTheme.shapes.medium)
                    .background(UnaTheme.colors.backgroundLevel1),
                contentAlignment = Alignment.TopStart,
                content = {
                    UnaEmptyStateCompact(
                        visible = true,
                        modifier = Modifier.fillMaxSize(),
                        description = AnnotatedString("Подробное описание отсутствия данных"),
                        icon = UnaTheme.icons.x24.listCheck
                    )
                }
            )
            // This variant passes onButtonClick and buttonIcon instead of an icon and uses the
            // error compact color set; its container color is not overridden, so the component's
            // own error container draws over the level-1 card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(128.dp)
                    .clip(UnaTheme.shapes.medium)
                    .background(UnaTheme.colors.backgroundLevel1),
                contentAlignment = Alignment.TopStart,
                content = {
                    UnaEmptyStateCompact(
                        visible = true,
                        modifier = Modifier.fillMaxSize(),
                        description = AnnotatedString("Ошибка загрузки"),
                        onButtonClick = {},
                        buttonIcon = UnaTheme.icons.x24.exchange,
                        colors = UnaEmptyStateDefaults.unaErrorEmptyStateCompactColors()
                    )
                }
            )
            // SpaceBetween pushes the two fixed-width cards to opposite edges and puts all
            // leftover width between them. With a 360.dp content width the gap is 360 − 2 × 160 =
            // 40.dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The default compact colors are copied with containerColor replaced by surface,
                // so the component's container matches the card's own surface fill and no second
                // background tone shows inside the clipped shape.
                Box(
                    modifier = Modifier
                        .size(
                            width = 160.dp,
                            height = 140.dp
                        )
                        .clip(UnaTheme.shapes.medium)
                        .background(UnaTheme.colors.surface),
                    contentAlignment = Alignment.TopStart,
                    content = {
                        UnaEmptyStateCompact(
                            visible = true,
                            modifier = Modifier.fillMaxSize(),
                            description = AnnotatedString("Нет данных"),
                            colors = UnaEmptyStateDefaults
                                .unaEmptyStateCompactColors()
                                .copy(containerColor = UnaTheme.colors.surface)
                        )
                    }
                )
                // This is the error counterpart of the card to its left. It copies the error
                // compact colors and sets containerColor to surface, so only the content colors
                // signal the error while the container blends with the card.
                Box(
                    modifier = Modifier
                        .size(
                            width = 160.dp,
                            height = 140.dp
                        )
                        .clip(UnaTheme.shapes.medium)
                        .background(UnaTheme.colors.surface),
                    contentAlignment = Alignment.TopStart,
                    content = {
                        UnaEmptyStateCompact(
                            visible = true,
                            modifier = Modifier.fillMaxSize(),
                            description = AnnotatedString("Ошибка загрузки"),
                            onButtonClick = {},
                            buttonIcon = UnaTheme.icons.x24.exchange,
                            colors = UnaEmptyStateDefaults
                                .unaErrorEmptyStateCompactColors()
                                .copy(containerColor = UnaTheme.colors.surface)
                        )
                    }
                )
            }
        }
    }
}
