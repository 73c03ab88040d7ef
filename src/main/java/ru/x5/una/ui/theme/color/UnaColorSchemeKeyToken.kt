/*
 * Defines 27 constants, one for each palette color of UnaColorScheme in the same order as its
 * properties, with none for the Material scheme.
 */
package ru.x5.una.ui.theme.color

enum class UnaColorSchemeKeyToken {
    Accent,
    AccentDark,
    Surface,
    Appbar,
    AppbarOverlay,
    Modal,
    BackgroundLevel0,
    BackgroundLevel1,
    BackgroundLevel2,
    Divider,
    Border,
    ContentPrimary,
    ContentSecondary,
    ContentTertiary,
    ContentWhite,
    ContentWhiteSecondary,
    Positive,
    Negative,
    Attention,
    Info,
    MessageBackground,
    BackgroundVariant,
    SurfaceVariant,
    Scrim,
    BlackOverlay64,
    Highlight,
    Ripple,
}
