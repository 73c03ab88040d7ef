/*
 * Holds a composable lambda that stacks two compact empty-state samples in a transparent column,
 * padded by the theme's side and dp16 values and spaced dp16 apart. Each sample sits in a fixed
 * 160 by 30 dp box, clipped to the theme's medium shape and filled with the surface color. The
 * compact component is told to fill that box, so the box, not the component, decides the sample's
 * size.
 */
package ru.x5.una.ui.components.v2.emptyState

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x16.ErrorCross
import ru.x5.una.ui.icons.x16.ExchangeCircle
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.transparent

val emptyStateCompactLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(UnaThemeV2.colors.transparent)
            .padding(horizontal = UnaThemeV2.dimens.side, vertical = UnaThemeV2.dimens.dp16),
        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16)
    ) {
        // Clip comes before background, so the surface color is painted only inside the medium
        // shape; with the order swapped, the color would fill the whole rectangle.
        Box(
            modifier = Modifier
                .width(160.dp)
                .height(30.dp)
                .clip(UnaThemeV2.shapes.medium)
                .background(UnaThemeV2.colors.surface)
        ) {
            UnaEmptyStateCompact(
                true,
                Modifier.fillMaxSize(),
                AnnotatedString("Нет данных"),
                UnaIcons.x16.ErrorCross
            )
        }
        // This box repeats the first one and differs only in its label and icon, so both samples
        // line up at the same size in the column.
        Box(
            modifier = Modifier
                .width(160.dp)
                .height(30.dp)
                .clip(UnaThemeV2.shapes.medium)
                .background(UnaThemeV2.colors.surface)
        ) {
            UnaEmptyStateCompact(
                true,
                Modifier.fillMaxSize(),
                AnnotatedString("Ошибка загрузки"),
                UnaIcons.x16.ExchangeCircle
            )
        }
    }
}
