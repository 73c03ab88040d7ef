package ru.x5.dalnetra.analytics.common.ui

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Matching ignores case. "grey", and any other value including an empty string, gives Neutral.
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

/**
 * This `when` has no else branch, so a new BadgeColorStates value will not compile until it gets a
 * branch here.
 */
@Composable
fun getBadgeColorsByState(
    state: BadgeColorStates,
) =
    when (state) {
        BadgeColorStates.Positive ->
            DefaultBadgeColors(
                containerColor = HaloTheme.colors.ext.color2Highest,
                contentColor = HaloTheme.colors.onPrimary
            )

        BadgeColorStates.Neutral ->
            DefaultBadgeColors(
                containerColor = HaloTheme.colors.surfaceContainerHigh,
                contentColor = HaloTheme.colors.outlineVariant
            )

        BadgeColorStates.Negative ->
            DefaultBadgeColors(
                containerColor = HaloTheme.colors.ext.color3Highest,
                contentColor = HaloTheme.colors.onPrimary
            )
    }
