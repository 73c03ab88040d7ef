package ru.x5.una.ui.components.v2.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.UnaColorScheme
import ru.x5.una.ui.theme.v2.color.UnaColorSchemeKeyToken
import ru.x5.una.ui.theme.v2.color.fromToken

/**
 * Every set is derived from a UnaColorScheme through tokens; no fixed Color values are used.
 */
object UnaBasicButtonDefaults {
    /**
     * Disabled border uses the same token as the disabled container, so the border blends into the
     * fill. Leading and trailing content turn ContentTertiary when disabled, while main content
     * turns ContentSecondary.
     */
    private fun getDefaultPrimaryButtonColors(
        colorScheme: UnaColorScheme
    ) = UnaBasicButtonColors(
        containerColor = colorScheme.fromToken(UnaColorSchemeKeyToken.Accent),
        disabledContainerColor = colorScheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
        borderColor = colorScheme.fromToken(UnaColorSchemeKeyToken.PositiveBorder),
        disabledBorderColor = colorScheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
        contentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
        disabledContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
        leadingContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
        disabledLeadingContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
        trailingContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
        disabledTrailingContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary)
    )

    /**
     * Leading and trailing content are ContentTertiary in both states, so they look the same
     * enabled or disabled. The disabled container and border match the primary set.
     */
    private fun getDefaultSecondaryButtonColors(
        colorScheme: UnaColorScheme
    ) = UnaBasicButtonColors(
        containerColor = colorScheme.fromToken(UnaColorSchemeKeyToken.Surface),
        disabledContainerColor = colorScheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
        borderColor = colorScheme.fromToken(UnaColorSchemeKeyToken.Border),
        disabledBorderColor = colorScheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
        contentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
        disabledContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
        leadingContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
        disabledLeadingContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
        trailingContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
        disabledTrailingContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary)
    )

    /**
     * Built from UnaThemeV2.colors on every call, so the result follows whatever scheme that
     * returns at call time.
     */
    @Composable
    fun unaBasicPrimaryButtonColors(): UnaBasicButtonColors =
        getDefaultPrimaryButtonColors(UnaThemeV2.colors)

    @Composable
    fun unaBasicSecondaryButtonColors(): UnaBasicButtonColors =
        getDefaultSecondaryButtonColors(UnaThemeV2.colors)

    /**
     * Any color left out falls back to the matching secondary default; each omitted argument
     * builds a full default set again. A call with no arguments resolves to the parameterless
     * overload above, since Kotlin prefers the candidate that needs no defaults.
     */
    @Composable
    fun unaBasicSecondaryButtonColors(
        containerColor: Color = getDefaultSecondaryButtonColors(UnaThemeV2.colors).containerColor,
        disabledContainerColor: Color = getDefaultSecondaryButtonColors(
            UnaThemeV2.colors
        ).disabledContainerColor,
        contentColor: Color = getDefaultSecondaryButtonColors(UnaThemeV2.colors).contentColor,
        borderColor: Color = getDefaultSecondaryButtonColors(UnaThemeV2.colors).borderColor,
        disabledBorderColor: Color = getDefaultSecondaryButtonColors(
            UnaThemeV2.colors
        ).disabledBorderColor,
        disabledContentColor: Color = getDefaultSecondaryButtonColors(
            UnaThemeV2.colors
        ).disabledContentColor,
        leadingContentColor: Color = getDefaultSecondaryButtonColors(
            UnaThemeV2.colors
        ).leadingContentColor,
        disabledLeadingContentColor: Color = getDefaultSecondaryButtonColors(
            UnaThemeV2.colors
        ).disabledLeadingContentColor,
        trailingContentColor: Color = getDefaultSecondaryButtonColors(
            UnaThemeV2.colors
        ).trailingContentColor,
        disabledTrailingContentColor: Color = getDefaultSecondaryButtonColors(
            UnaThemeV2.colors
        ).disabledTrailingContentColor
    ): UnaBasicButtonColors = UnaBasicButtonColors(
        containerColor = containerColor,
        disabledContainerColor = disabledContainerColor,
        borderColor = borderColor,
        disabledBorderColor = disabledBorderColor,
        contentColor = contentColor,
        disabledContentColor = disabledContentColor,
        leadingContentColor = leadingContentColor,
        disabledLeadingContentColor = disabledLeadingContentColor,
        trailingContentColor = trailingContentColor,
        disabledTrailingContentColor = disabledTrailingContentColor
    )
}
