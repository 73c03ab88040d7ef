/*
 * Renders two compact empty-state samples stacked in one column for the IDE preview, each on a
 * small rounded surface. The column pads and spaces its children with theme dimensions. Each Box
 * fixes a 160 by 30 dp slot with a medium clip and surface fill. The compact component fills that
 * slot through fillMaxSize, so the preview shows how it lays out at that height. The two samples
 * differ only in the description text and the 16-size icon.
 */
package ru.x5.una.kmp.ui.components.emptyState

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x16.ErrorCross
import ru.x5.una.kmp.ui.icons.x16.ExchangeCircle
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.transparent

@Preview
@Composable
internal fun UnaEmptyStateCompactPreview() {
    // The transparent background lets only the boxes' surface color show behind the samples.
    Column(
        modifier = Modifier
            .background(UnaTheme.colors.transparent)
            .padding(
                horizontal = UnaTheme.dimens.side,
                vertical = UnaTheme.dimens.dp16,
            ),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp16),
        horizontalAlignment = Alignment.Start
    ) {
        // The slot size is fixed in dp rather than taken from theme dimensions, so both samples
        // are measured against the same 160 by 30 box.
        Box(
            modifier = Modifier
                .width(160.dp)
                .height(30.dp)
                .clip(UnaTheme.shapes.medium)
                .background(UnaTheme.colors.surface),
            contentAlignment = Alignment.TopStart
        ) {
            // visible is set to true so the content is drawn in the static preview rather than
            // hidden.
            UnaEmptyStateCompact(
                visible = true,
                modifier = Modifier.fillMaxSize(),
                description = AnnotatedString("Нет данных"),
                icon = UnaIcons.x16.ErrorCross
            )
        }
        // This box repeats the first slot's size, clip and fill, so any visual difference comes
        // from the text and icon alone.
        Box(
            modifier = Modifier
                .width(160.dp)
                .height(30.dp)
                .clip(UnaTheme.shapes.medium)
                .background(UnaTheme.colors.surface),
            contentAlignment = Alignment.TopStart
        ) {
            UnaEmptyStateCompact(
                visible = true,
                modifier = Modifier.fillMaxSize(),
                description = AnnotatedString("Ошибка загрузки"),
                icon = UnaIcons.x16.ExchangeCircle
            )
        }
    }
}
