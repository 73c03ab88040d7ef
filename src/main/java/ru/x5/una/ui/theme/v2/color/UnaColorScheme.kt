/*
 * Holds the app's named color palette and derives a Material 3 ColorScheme from it, so Material
 * components draw from the same colors as custom ones.
 */
package ru.x5.una.ui.theme.v2.color

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The default for materialColorScheme is computed once, at construction, from the other
 * parameters. Because it is itself a constructor property, copy(accent = x) keeps the old Material
 * scheme unless a new one is passed, and equals compares it too. Several Material roles share one
 * palette color: primary, primaryContainer, inversePrimary and tertiary are all accent. Material's
 * surfaceVariant takes backgroundLevel0, while this class's own surfaceVariant feeds
 * inverseSurface.
 */
data class UnaColorScheme(
    val accent: Color,
    val accentDark: Color,
    val surface: Color,
    val appbar: Color,
    val appbarOverlay: Color,
    val modal: Color,
    val backgroundLevel0: Color,
    val backgroundLevel0Variant: Color,
    val backgroundLevel1: Color,
    val backgroundLevel2: Color,
    val divider: Color,
    val border: Color,

    val contentPrimary: Color,
    val contentSecondary: Color,
    val contentTertiary: Color,
    val contentWhite: Color,
    val contentWhiteSecondary: Color,

    val positive: Color,
    val positiveBackground: Color,
    val positiveBorder: Color,
    val negative: Color,
    val negativeBackground: Color,
    val negativeBorder: Color,
    val attention: Color,
    val attentionBackground: Color,
    val attentionBorder: Color,
    val info: Color,
    val infoBackground: Color,
    val infoBorder: Color,

    val messageBackground: Color,
    val surfaceVariant: Color,
    val scrim: Color,
    val blackOverlay64: Color,
    val highlight: Color,
    val ripple: Color,

    val materialColorScheme: ColorScheme = ColorScheme(
        primary = accent,
        onPrimary = contentWhite,
        primaryContainer = accent,
        onPrimaryContainer = contentWhite,
        inversePrimary = accent,
        secondary = accentDark,
        onSecondary = contentWhite,
        secondaryContainer = surface,
        onSecondaryContainer = contentPrimary,
        tertiary = accent,
        onTertiary = contentWhite,
        tertiaryContainer = surface,
        onTertiaryContainer = contentPrimary,
        background = backgroundLevel0,
        onBackground = contentPrimary,
        surface = surface,
        onSurface = contentPrimary,
        surfaceVariant = backgroundLevel0,
        onSurfaceVariant = contentSecondary,
        surfaceTint = backgroundLevel1,
        inverseSurface = surfaceVariant,
        inverseOnSurface = contentWhite,
        error = negative,
        onError = contentWhite,
        errorContainer = negative,
        onErrorContainer = contentWhite,
        outline = border,
        outlineVariant = divider,
        scrim = scrim,
    )
)
