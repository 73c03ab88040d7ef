package ru.x5.dalnetra.analytics.common.ui

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Matching ignores case. Any other value, including "grey" or an empty string, falls back to
 * Neutral. This differs from the badge mapping, where "orange" also becomes Neutral.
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
 * Only Positive or Negative can come from this; false never yields Neutral or Alerted.
 */
@Composable
fun getWidgetColorsByBool(value: Boolean) =
    if (value) getWidgetColorsByState(WidgetColorStates.Positive)
    else getWidgetColorsByState(WidgetColorStates.Negative)

/**
 * This `when` has no else branch, so a new WidgetColorStates value needs a branch here before it
 * compiles.
 */
@Composable
fun getWidgetColorsByState(
    state: WidgetColorStates,
) =
    when (state) {
        // Positive, Alerted and Negative follow one pattern on palettes 2, 4 and 3. Default and
        // hover use Highest, border uses High, and onDefault and onHover use Lowest. Neutral uses
        // base theme roles instead.
        WidgetColorStates.Positive ->
            WidgetColors(
                default = HaloTheme.colors.ext.color2Highest,
                defaultOnContainer = HaloTheme.colors.ext.color2,
                border = HaloTheme.colors.ext.color2High,
                hover = HaloTheme.colors.ext.color2Highest,
                onHover = HaloTheme.colors.ext.color2Lowest,
                onDefault = HaloTheme.colors.ext.color2Lowest,
            )

        WidgetColorStates.Neutral ->
            WidgetColors(
                default = HaloTheme.colors.onSurface,
                defaultOnContainer = HaloTheme.colors.outlineVariant,
                border = HaloTheme.colors.outlineVariant,
                hover = HaloTheme.colors.onSurfaceVariant,
                onHover = HaloTheme.colors.onSurface,
                onDefault = HaloTheme.colors.surfaceContainer,
            )

        WidgetColorStates.Alerted ->
            WidgetColors(
                default = HaloTheme.colors.ext.color4Highest,
                defaultOnContainer = HaloTheme.colors.ext.color4,
                border = HaloTheme.colors.ext.color4High,
                hover = HaloTheme.colors.ext.color4Highest,
                onHover = HaloTheme.colors.ext.color4Lowest,
                onDefault = HaloTheme.colors.ext.color4Lowest,
            )

        WidgetColorStates.Negative ->
            WidgetColors(
                default = HaloTheme.colors.ext.color3Highest,
                defaultOnContainer = HaloTheme.colors.ext.color3,
                border = HaloTheme.colors.ext.color3High,
                hover = HaloTheme.colors.ext.color3Highest,
                onHover = HaloTheme.colors.ext.color3Lowest,
                onDefault = HaloTheme.colors.ext.color3Lowest,
            )
    }
