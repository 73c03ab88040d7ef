/*
 * Builds the default colour set for UnaToggle from the current theme. unaToggleColors reads
 * UnaTheme.colors during composition and hands that scheme to a private mapper, which resolves
 * every slot through fromToken. The disabled track colours reuse the enabled track tokens at
 * reduced alpha.
 */
package ru.x5.una.kmp.ui.components.toggle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.fromToken
import ru.x5.una.kmp.ui.theme.color.UnaColorScheme
import ru.x5.una.kmp.ui.theme.color.UnaColorSchemeKeyToken

/**
 * Alpha 0.3 is applied only to the two disabled track colours; disabled thumbs keep the full
 * ContentWhite.
 */
private const val DisabledTrackOpacity = 0.3f

/**
 * Контейнер со значениями по умолчанию для [UnaToggle].
 */
object UnaToggleDefaults {

    /**
     * Thumbs are ContentWhite in every state, and the track is Border when unchecked and Accent
     * when checked. Both border slots resolve to Accent and both text slots to ContentTertiary, so
     * borders and text do not change with the checked state.
     */
    private fun getDefaultUnaToggleColors(colorScheme: UnaColorScheme): UnaToggleColors = UnaToggleColors(
        colorUncheckedThumb = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
        colorCheckedThumb = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
        colorDisabledUncheckedThumb = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
        colorDisabledCheckedThumb = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
        colorUncheckedTrack = colorScheme.fromToken(UnaColorSchemeKeyToken.Border),
        colorCheckedTrack = colorScheme.fromToken(UnaColorSchemeKeyToken.Accent),
        colorDisabledUncheckedTrack = colorScheme.fromToken(UnaColorSchemeKeyToken.Border)
            .copy(alpha = DisabledTrackOpacity),
        colorDisabledCheckedTrack = colorScheme.fromToken(UnaColorSchemeKeyToken.Accent)
            .copy(alpha = DisabledTrackOpacity),
        colorUncheckedBorder = colorScheme.fromToken(UnaColorSchemeKeyToken.Accent),
        colorTextUnChecked = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
        colorCheckedBorder = colorScheme.fromToken(UnaColorSchemeKeyToken.Accent),
        colorTextChecked = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
    )

    /**
     * ReadOnlyComposable fits because the function only reads UnaTheme.colors and builds a new
     * UnaToggleColors from it on each call.
     */
    @Composable
    @ReadOnlyComposable
    fun unaToggleColors() = getDefaultUnaToggleColors(UnaTheme.colors)
}
