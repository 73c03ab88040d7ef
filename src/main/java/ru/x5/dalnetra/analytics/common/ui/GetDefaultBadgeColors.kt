/*
 * Turns a color name into a badge color state, then into theme background and text colors. The
 * string path goes through toBadgeColorState and then getBadgeColorsByState, which reads HaloTheme
 * and so must run inside composition.
 */
package ru.x5.dalnetra.analytics.common.ui

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Matching ignores case, so "RED" gives Negative; any other name, such as "orange", falls back to
 * Neutral like "grey".
 */
fun String.toBadgeColorState() = when (lowercase()) {
    "green" -> BadgeColorStates.Positive
    "grey" -> BadgeColorStates.Neutral
    "red" -> BadgeColorStates.Negative
    else -> BadgeColorStates.Neutral
}

@Composable
fun getBadgeColorsByString(value: String) =
    getBadgeColorsByState(value.lowercase().toBadgeColorState())

@Composable
fun getBadgeColorsByState(
    state: BadgeColorStates,
) =
    when (state) {
        // Positive and Negative share onPrimary text and differ only in background.
        BadgeColorStates.Positive ->
            DefaultBadgeColors(
                background = HaloTheme.colors.ext.color2Highest,
                text = HaloTheme.colors.onPrimary
            )

        BadgeColorStates.Neutral ->
            DefaultBadgeColors(
                background = HaloTheme.colors.surfaceContainerHigh,
                text = HaloTheme.colors.outlineVariant
            )

        BadgeColorStates.Negative ->
            DefaultBadgeColors(
                background = HaloTheme.colors.ext.color3Highest,
                text = HaloTheme.colors.onPrimary
            )
    }
