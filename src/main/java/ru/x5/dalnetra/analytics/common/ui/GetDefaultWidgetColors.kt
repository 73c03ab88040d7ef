/*
 * Resolves a six-role widget color set from a color name, a boolean or a state, and every path
 * ends in getWidgetColorsByState, which reads HaloTheme and must be called during composition.
 * Each colored state draws all roles from one extension palette family: green uses color2, orange
 * color4, red color3. Neutral uses surface and outline colors instead.
 */
package ru.x5.dalnetra.analytics.common.ui

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Matching ignores case, so "Orange" gives Alerted; unrecognised names give Neutral.
 */
fun String.toColorState() = when (lowercase()) {
    "green" -> WidgetColorStates.Positive
    "orange" -> WidgetColorStates.Alerted
    "red" -> WidgetColorStates.Negative
    else -> WidgetColorStates.Neutral
}

@Composable
fun getWidgetColorsByString(value: String) = getWidgetColorsByState(value.toColorState())

/**
 * A boolean never yields Neutral or Alerted: true maps to Positive, false to Negative.
 */
@Composable
fun getWidgetColorsByBool(value: Boolean) =
    if (value) getWidgetColorsByState(WidgetColorStates.Positive)
    else getWidgetColorsByState(WidgetColorStates.Negative)

@Composable
fun getWidgetColorsByState(
    state: WidgetColorStates,
) =
    when (state) {
        // In each colored state main and highest share the Highest shade, and lowest and trend
        // share the Lowest shade.
        WidgetColorStates.Positive ->
            WidgetColors(
                main = HaloTheme.colors.ext.color2Highest,
                gradient = HaloTheme.colors.ext.color2,
                detailsButton = HaloTheme.colors.ext.color2High,
                highest = HaloTheme.colors.ext.color2Highest,
                lowest = HaloTheme.colors.ext.color2Lowest,
                trend = HaloTheme.colors.ext.color2Lowest,
            )

        // Neutral is the only state whose main and highest differ, and whose trend is a surface
        // container rather than the lowest tone.
        WidgetColorStates.Neutral ->
            WidgetColors(
                main = HaloTheme.colors.onSurface,
                gradient = HaloTheme.colors.outlineVariant,
                detailsButton = HaloTheme.colors.outlineVariant,
                highest = HaloTheme.colors.onSurfaceVariant,
                lowest = HaloTheme.colors.onSurface,
                trend = HaloTheme.colors.surfaceContainer,
            )

        WidgetColorStates.Alerted ->
            WidgetColors(
                main = HaloTheme.colors.ext.color4Highest,
                gradient = HaloTheme.colors.ext.color4,
                detailsButton = HaloTheme.colors.ext.color4High,
                highest = HaloTheme.colors.ext.color4Highest,
                lowest = HaloTheme.colors.ext.color4Lowest,
                trend = HaloTheme.colors.ext.color4Lowest,
            )

        WidgetColorStates.Negative ->
            WidgetColors(
                main = HaloTheme.colors.ext.color3Highest,
                gradient = HaloTheme.colors.ext.color3,
                detailsButton = HaloTheme.colors.ext.color3High,
                highest = HaloTheme.colors.ext.color3Highest,
                lowest = HaloTheme.colors.ext.color3Lowest,
                trend = HaloTheme.colors.ext.color3Lowest,
            )
    }
