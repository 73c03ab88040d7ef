/*
 * Shows a preview column with two compact empty-state samples, each in a fixed 160 by 30 dp
 * rounded surface box, so the compact component can be checked in a small space. The column fills
 * the width over a transparent background, is padded by the theme's side and 16 dp offsets, and
 * places its children 16 dp apart, aligned to the start.
 */
package ru.x5.una.ui.components.emptyState.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.transparent

@Preview
@Composable
fun UnaEmptyStateV2CompactSamples() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(UnaTheme.colors.transparent)
            .padding(
                horizontal = UnaTheme.dimens.offset.side,
                vertical = UnaTheme.dimens.offset.dp16
            ),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
        horizontalAlignment = Alignment.Start
    ) {
        // The clip comes before the background, so the surface color is painted inside the medium
        // shape and not as a square behind it.
        Box(
            modifier = Modifier
                .width(160.dp)
                .height(30.dp)
                .clip(UnaTheme.shapes.medium)
                .background(UnaTheme.colors.surface),
            contentAlignment = Alignment.TopStart
        ) {
            // With fillMaxSize the compact state gets the whole 160 by 30 dp box, and visible is
            // passed as true so the sample appears in the preview.
            UnaEmptyStateV2Compact(
                visible = true,
                modifier = Modifier.fillMaxSize(),
                description = AnnotatedString("Нет данных"),
                icon = UnaTheme.icons.x24.error
            )
        }

        Box(
            modifier = Modifier
                .width(160.dp)
                .height(30.dp)
                .clip(UnaTheme.shapes.medium)
                .background(UnaTheme.colors.surface),
            contentAlignment = Alignment.TopStart
        ) {
            // This box is built the same way as the first one and only the description and icon
            // change, so the two samples differ in content alone.
            UnaEmptyStateV2Compact(
                visible = true,
                modifier = Modifier.fillMaxSize(),
                description = AnnotatedString("Ошибка загрузки"),
                icon = UnaTheme.icons.x24.exchange
            )
        }
    }
}
