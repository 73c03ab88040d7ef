/*
 * Renders the loading version of the process row by passing UnaListCell the same modifier chain,
 * shape and paddings as ProcessListCellV2, with shimmer boxes in the title and icon slots. The
 * title bar's height comes from the theme's title line height converted at the current density,
 * and the icon box uses a fixed size. The trailing slot is left empty and no click handler is
 * passed.
 */
package ru.x5.una.features.processes.common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.components.cell.UnaListCell
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Fraction of the title slot's width the shimmer bar fills: 0.75 covers three quarters of it.
 */
private const val TITLE_WEIGHT = 0.75f
/**
 * Diameter of the circular shimmer in the icon slot.
 */
private val IconPlaceholderSize = 24.dp

/**
 * Same height, shape, elevation and default paddings as ProcessListCellV2, with shimmers in place of
 * its title and type icon, so swapping in the loaded cell leaves the list layout unchanged.
 */
@Composable
fun ProcessListCellV2Placeholder(
    modifier: Modifier = Modifier,
    shape: Shape = UnaTheme.shapes.medium,
    elevation: Dp = UnaTheme.elevations.level2,
    contentPaddings: PaddingValues = PaddingValues(
        start = UnaTheme.dimens.offset.dp12,
    ),
) {
    // Slot order matches ProcessListCellV2, so the shimmers sit exactly where the title and type
    // icon appear once loaded.
    UnaListCell(
        modifier
            .requiredHeight(ProcessListCellHeight)
            .shadow(
                elevation = elevation,
                shape = shape,
            ),
        {
            // TextUnit to Dp uses the density's font scale: a 24.sp line height gives 24.dp at
            // scale 1 and 36.dp at scale 1.5, so the bar tracks real text size.
            val titleHeight = with(LocalDensity.current) { UnaTheme.typography.titleMedium.lineHeight.toDp() }
            Box(
                modifier = Modifier
                    .height(titleHeight)
                    .fillMaxWidth(TITLE_WEIGHT)
                    .placeholder(visible = true, shape = UnaTheme.shapes.small),
            )
        },
        {},
        {
            // A circle clip makes the shimmer read as an icon rather than a bar.
            Box(
                modifier = Modifier
                    .size(IconPlaceholderSize)
                    .placeholder(visible = true, shape = CircleShape),
            )
        },
        {},
        {},
        shape = shape,
        contentPaddings = contentPaddings,
    )
}

@PreviewUiModes
@Composable
private fun ProcessListCellV2PlaceholderPreview() {
    UnaTheme {

    }
}
