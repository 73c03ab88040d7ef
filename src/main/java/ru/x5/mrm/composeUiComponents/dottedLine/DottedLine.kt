/*
 * Draws a dashed horizontal line on a Canvas across whatever width it is given, centred
 * vertically, with dash, gap and stroke sizes converted from dp to pixels through the current
 * density.
 */
package ru.x5.mrm.composeUiComponents.dottedLine

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme

/**
 * Default sizes, each read as dp: stroke thickness, gap between dots and dot length.
 */
private const val DEFAULT_STROKE_WIDTH = 1.5F
private const val DEFAULT_DOTE_GAP = 5F
private const val DEFAULT_DOTE_RADIUS = 2F

@Composable
fun DottedLine(
    modifier: Modifier = Modifier,
    color: Color,
    strokeWidth: Dp = remember { DEFAULT_STROKE_WIDTH.dp },
    dotGap: Dp = remember { DEFAULT_DOTE_GAP.dp },
    dotRadius: Dp = remember { DEFAULT_DOTE_RADIUS.dp },
) {

    val localDensity = LocalDensity.current
    // The interval array is on-length then off-length, so dotRadius is used as a dash length, not
    // a radius; with the defaults each 2dp dash is followed by a 5dp gap, and phase 0 starts on a
    // dash.
    val pathEffect = PathEffect.dashPathEffect(
        floatArrayOf(
            with(localDensity) { dotRadius.toPx() },
            with(localDensity) { dotGap.toPx() }
        ), phase = 0F
    )

    Canvas(
        modifier = modifier,
    ) {
        val strokeWidthPx = with(localDensity) { strokeWidth.toPx() }
        // The line runs at half the canvas height from x 0 to the full width, so the modifier must
        // give the Canvas a width for anything to show.
        drawLine(
            color = color,
            start = Offset(x = 0F, y = size.height / 2),
            end = Offset(x = size.width, y = size.height / 2),
            strokeWidth = strokeWidthPx,
            cap = StrokeCap.Round,
            pathEffect = pathEffect,
        )
    }
}

@Preview
@Composable
private fun DottedLinePreview() {
    DottedLine(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.offset.dp8),
        color = AppTheme.colors.divider
    )
}
