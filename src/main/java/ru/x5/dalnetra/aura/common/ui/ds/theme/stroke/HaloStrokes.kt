/*
 * Defines three grey border strokes that differ only in width, and exposes them through a static
 * composition local whose default is that same set. A private preview draws one outlined circle
 * per weight. It runs inside HaloTheme and reads the strokes through HaloTheme.strokes, so it
 * shows the set the theme supplies rather than naming these constants.
 */
package ru.x5.dalnetra.aura.common.ui.ds.theme.stroke

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * All three default strokes share this colour, so only their width tells them apart.
 */
private val borderStrokeColor = Color(0xFF9AA9B5)

/**
 * Widths double from step to step: 0.5, 1 and 2 dp.
 */
private val thinStroke = BorderStroke(0.5.dp, borderStrokeColor)
private val mediumStroke = BorderStroke(1.dp, borderStrokeColor)
private val thickStroke = BorderStroke(2.dp, borderStrokeColor)

data class HaloStrokes(
    val thin: BorderStroke,
    val medium: BorderStroke,
    val thick: BorderStroke,
)

// Defaults to the standard strokes when no theme provides its own set
val LocalHaloStrokes = staticCompositionLocalOf { haloStrokes() }

/**
 * Internal, so code outside this module can read LocalHaloStrokes but cannot call this builder;
 * any argument left out falls back to the matching shared constant.
 */
internal fun haloStrokes(
    thin: BorderStroke = thinStroke,
    medium: BorderStroke = mediumStroke,
    thick: BorderStroke = thickStroke,
) = HaloStrokes(
    thin = thin,
    medium = medium,
    thick = thick,
)

@Composable
private fun StrokesPreview() {
    HaloTheme {
        Column {
            StrokePreview("Thin", HaloTheme.strokes.thin)
            StrokePreview("Medium", HaloTheme.strokes.medium)
            StrokePreview("Thick", HaloTheme.strokes.thick)
        }
    }
}

@Composable
private fun StrokePreview(title: String, borderStroke: BorderStroke) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(16.dp)
    ) {
        // On a square box, CircleShape turns the border into a ring 40.dp across, drawn with the
        // given stroke's width and colour.
        Box(
            modifier = Modifier
                .size(40.dp, 40.dp)
                .border(
                    border = borderStroke,
                    shape = CircleShape
                )
        )
        // The start padding leaves a 16.dp gap between the circle and the label.
        Text(
            text = title,
            style = HaloTheme.typography.titleMedium,
            color = HaloTheme.colors.onSurface,
            modifier = Modifier.padding(start = 16.dp)
        )
    }
}
