/*
 * Builds the app's light and dark UnaColorScheme instances from palette constants, exposes the
 * active scheme to Compose through a composition local, resolves enum tokens to scheme colors, and
 * adds derived colors. The two factory functions have the same parameter list and pass every
 * argument straight into the UnaColorScheme constructor, so any role can be overridden per call.
 * fromToken lets a color be stored as a token and resolved later against whichever scheme is
 * current. The infographics getters call isLight, which reads only backgroundLevel0, so their
 * shade follows the scheme they are called on. The previews render swatches through ColorPreview
 * inside UnaTheme, which supplies UnaTheme.colors, dimens, elevations and typography.
 */
package ru.x5.una.kmp.ui.theme.color

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * A static local does not track individual reads, so providing a different scheme recomposes the
 * whole subtree under the provider. The default factory runs only when no provider sits above the
 * reader, so such code gets a light scheme instead of failing.
 */
val LocalUnaColors: ProvidableCompositionLocal<UnaColorScheme> =
    staticCompositionLocalOf {
        // The default is built from the light defaults alone, so an unprovided tree ignores any
        // dark-mode setting.
        lightUnaColorScheme()
    }

/**
 * Every parameter defaults to a light-palette constant, so callers pass only the roles they
 * change. For example, lightUnaColorScheme(accent = x) returns a scheme whose accent is x and
 * whose other 37 roles keep their defaults. Several roles share a default: accent and positive
 * both start as greenWarm70, and messageBackground and backgroundVariant both start as
 * paleDarkBlue2.
 */
fun lightUnaColorScheme(
    accent: Color = greenWarm70,
    accentDark: Color = greenWarm80,
    appbar: Color = white,
    appbarOverlay: Color = whiteAlpha97,
    surface: Color = white,
    modal: Color = white,
    backgroundLevel0: Color = grey5,
    backgroundLevel0Variant: Color = white,
    backgroundLevel1: Color = grey10,
    backgroundLevel2: Color = grey20,
    border: Color = grey30,
    cardBorder: Color = grey10,
    divider: Color = grey10,
    contentPrimary: Color = grey100,
    contentSecondary: Color = grey60,
    contentTertiary: Color = grey40,
    contentWhite: Color = white,
    contentWhiteSecondary: Color = whiteAlpha64,
    positive: Color = greenWarm70,
    positiveBackground: Color = green1,
    positiveBorder: Color = green2,
    negative: Color = red50,
    negativeBackground: Color = red1,
    negativeBorder: Color = red2,
    attention: Color = yellow80,
    attentionBackground: Color = yellow1,
    attentionBorder: Color = yellow2,
    info: Color = violet40,
    infoBackground: Color = violet5,
    infoBorder: Color = violet10,
    messageBackground: Color = paleDarkBlue2,
    backgroundVariant: Color = paleDarkBlue2,
    scrim: Color = oxfordBlueAlpha50,
    ripple: Color = grey20,
    highlight: Color = brownYellow1,
    blackOverlay64: Color = blackAlpha64,
    surfaceVariant: Color = whiteAlpha10,
    textField: Color = white
): UnaColorScheme =
    UnaColorScheme(
        accent = accent,
        accentDark = accentDark,
        appbar = appbar,
        appbarOverlay = appbarOverlay,
        surface = surface,
        modal = modal,
        backgroundLevel0 = backgroundLevel0,
        backgroundLevel0Variant = backgroundLevel0Variant,
        backgroundLevel1 = backgroundLevel1,
        backgroundLevel2 = backgroundLevel2,
        border = border,
        cardBorder = cardBorder,
        divider = divider,
        contentPrimary = contentPrimary,
        contentSecondary = contentSecondary,
        contentTertiary = contentTertiary,
        contentWhite = contentWhite,
        contentWhiteSecondary = contentWhiteSecondary,
        positive = positive,
        positiveBackground = positiveBackground,
        positiveBorder = positiveBorder,
        negative = negative,
        negativeBackground = negativeBackground,
        negativeBorder = negativeBorder,
        attention = attention,
        attentionBackground = attentionBackground,
        attentionBorder = attentionBorder,
        info = info,
        infoBackground = infoBackground,
        infoBorder = infoBorder,
        messageBackground = messageBackground,
        backgroundVariant = backgroundVariant,
        scrim = scrim,
        ripple = ripple,
        highlight = highlight,
        blackOverlay64 = blackOverlay64,
        surfaceVariant = surfaceVariant,
        textField = textField
    )

/**
 * Mirrors lightUnaColorScheme parameter for parameter. The accent, status-foreground,
 * contentWhite, message, overlay and surfaceVariant defaults are the same in both, while surfaces,
 * backgrounds, borders, content shades, status backgrounds and textField differ. Overriding
 * backgroundLevel0 here also changes what isLight reports for the result, and with it every
 * infographics getter.
 */
fun darkUnaColorSchema(
    accent: Color = greenWarm70,
    accentDark: Color = greenWarm80,
    appbar: Color = grey85,
    appbarOverlay: Color = grey100Alpha97,
    surface: Color = grey100,
    modal: Color = grey85,
    backgroundLevel0: Color = grey105,
    backgroundLevel0Variant: Color = black,
    backgroundLevel1: Color = grey80,
    backgroundLevel2: Color = grey70,
    border: Color = grey60,
    cardBorder: Color = grey80,
    divider: Color = grey80,
    contentPrimary: Color = grey5,
    contentSecondary: Color = grey50,
    contentTertiary: Color = grey60,
    contentWhite: Color = white,
    contentWhiteSecondary: Color = whiteAlpha64,
    positive: Color = greenWarm70,
    positiveBackground: Color = green3,
    positiveBorder: Color = green4,
    negative: Color = red50,
    negativeBackground: Color = red3,
    negativeBorder: Color = red4,
    attention: Color = yellow80,
    attentionBackground: Color = yellow3,
    attentionBorder: Color = yellow4,
    info: Color = violet40,
    infoBackground: Color = violet3,
    infoBorder: Color = violet4,
    messageBackground: Color = paleDarkBlue2,
    backgroundVariant: Color = paleDarkBlue2,
    scrim: Color = oxfordBlueAlpha64,
    ripple: Color = grey70,
    highlight: Color = brownYellow2,
    blackOverlay64: Color = blackAlpha64,
    surfaceVariant: Color = whiteAlpha10,
    textField: Color = grey90
): UnaColorScheme =
    UnaColorScheme(
        accent = accent,
        accentDark = accentDark,
        appbar = appbar,
        appbarOverlay = appbarOverlay,
        surface = surface,
        modal = modal,
        backgroundLevel0 = backgroundLevel0,
        backgroundLevel0Variant = backgroundLevel0Variant,
        backgroundLevel1 = backgroundLevel1,
        backgroundLevel2 = backgroundLevel2,
        border = border,
        cardBorder = cardBorder,
        divider = divider,
        contentPrimary = contentPrimary,
        contentSecondary = contentSecondary,
        contentTertiary = contentTertiary,
        contentWhite = contentWhite,
        contentWhiteSecondary = contentWhiteSecondary,
        positive = positive,
        positiveBackground = positiveBackground,
        positiveBorder = positiveBorder,
        negative = negative,
        negativeBackground = negativeBackground,
        negativeBorder = negativeBorder,
        attention = attention,
        attentionBackground = attentionBackground,
        attentionBorder = attentionBorder,
        info = info,
        infoBackground = infoBackground,
        infoBorder = infoBorder,
        messageBackground = messageBackground,
        backgroundVariant = backgroundVariant,
        scrim = scrim,
        ripple = ripple,
        highlight = highlight,
        blackOverlay64 = blackOverlay64,
        surfaceVariant = surfaceVariant,
        textField = textField
    )

/**
 * The when has no else branch, so it compiles only while every UnaColorSchemeKeyToken constant is
 * listed. Adding a token breaks the build here until a branch is added, and a new scheme field is
 * not reachable by token until it is mapped.
 */
fun UnaColorScheme.fromToken(token: UnaColorSchemeKeyToken): Color =
    when (token) {
        UnaColorSchemeKeyToken.Accent -> this.accent
        UnaColorSchemeKeyToken.AccentDark -> this.accentDark
        UnaColorSchemeKeyToken.Surface -> this.surface
        UnaColorSchemeKeyToken.Appbar -> this.appbar
        UnaColorSchemeKeyToken.AppbarOverlay -> this.appbarOverlay
        UnaColorSchemeKeyToken.Modal -> this.modal
        UnaColorSchemeKeyToken.BackgroundLevel0 -> this.backgroundLevel0
        UnaColorSchemeKeyToken.BackgroundLevel0Variant -> this.backgroundLevel0Variant
        UnaColorSchemeKeyToken.BackgroundLevel1 -> this.backgroundLevel1
        UnaColorSchemeKeyToken.BackgroundLevel2 -> this.backgroundLevel2
        UnaColorSchemeKeyToken.Border -> this.border
        UnaColorSchemeKeyToken.CardBorder -> this.cardBorder
        UnaColorSchemeKeyToken.Divider -> this.divider
        UnaColorSchemeKeyToken.ContentPrimary -> this.contentPrimary
        UnaColorSchemeKeyToken.ContentSecondary -> this.contentSecondary
        UnaColorSchemeKeyToken.ContentTertiary -> this.contentTertiary
        UnaColorSchemeKeyToken.ContentWhite -> this.contentWhite
        UnaColorSchemeKeyToken.ContentWhiteSecondary -> this.contentWhiteSecondary
        UnaColorSchemeKeyToken.Positive -> this.positive
        UnaColorSchemeKeyToken.PositiveBackground -> this.positiveBackground
        UnaColorSchemeKeyToken.PositiveBorder -> this.positiveBorder
        UnaColorSchemeKeyToken.Negative -> this.negative
        UnaColorSchemeKeyToken.NegativeBackground -> this.negativeBackground
        UnaColorSchemeKeyToken.NegativeBorder -> this.negativeBorder
        UnaColorSchemeKeyToken.Attention -> this.attention
        UnaColorSchemeKeyToken.AttentionBackground -> this.attentionBackground
        UnaColorSchemeKeyToken.AttentionBorder -> this.attentionBorder
        UnaColorSchemeKeyToken.Info -> this.info
        UnaColorSchemeKeyToken.InfoBackground -> this.infoBackground
        UnaColorSchemeKeyToken.InfoBorder -> this.infoBorder
        UnaColorSchemeKeyToken.MessageBackground -> this.messageBackground
        UnaColorSchemeKeyToken.BackgroundVariant -> this.backgroundVariant
        UnaColorSchemeKeyToken.Scrim -> this.scrim
        UnaColorSchemeKeyToken.Ripple -> this.ripple
        UnaColorSchemeKeyToken.Highlight -> this.highlight
        UnaColorSchemeKeyToken.BlackOverlay64 -> this.blackOverlay64
        UnaColorSchemeKeyToken.SurfaceVariant -> this.surfaceVariant
        UnaColorSchemeKeyToken.TextField -> this.textField
    }

// A scheme counts as light when its base background is bright.
@Composable
fun UnaColorScheme.isLight(): Boolean {
    // luminance() yields relative luminance from 0 to 1, and the test is strict. A
    // backgroundLevel0 at 0.8 counts as light, one at 0.2 counts as dark, and one at exactly 0.5
    // also counts as dark. Because the function is @Composable, every property that calls it must
    // be read from a composable too.
    return backgroundLevel0.luminance() > 0.5
}

@get:Composable
val UnaColorScheme.transparent: Color
    get() = Color.Transparent

/**
 * The 60 shade is used for light schemes and the 40 shade for dark ones. Tracing two cases: a
 * scheme whose backgroundLevel0 has luminance 0.8 gets cyan60, and one at 0.2 gets cyan40.
 */
@get:Composable
val UnaColorScheme.infographicsCyan: Color
    get() = if (isLight()) cyan60 else cyan40

/**
 * Follows the same light/dark split as infographicsCyan, using red60 or red40.
 */
@get:Composable
val UnaColorScheme.infographicsRed: Color
    get() = if (isLight()) red60 else red40

/**
 * Follows the same split, choosing yellow60 or yellow40.
 */
@get:Composable
val UnaColorScheme.infographicsYellow: Color
    get() = if (isLight()) yellow60 else yellow40

/**
 * violet40 is also the default info color in both factories, so on a dark scheme this matches info
 * unless info was overridden.
 */
@get:Composable
val UnaColorScheme.infographicsViolet: Color
    get() = if (isLight()) violet60 else violet40

/**
 * This aliases the scheme's negative role, so it follows any override of negative passed to a
 * factory. additionalGreen and additionalBlue below return fixed constants whatever the scheme or
 * its lightness.
 */
@get:Composable
val UnaColorScheme.additionalRed: Color
    get() = this.negative

/**
 * The result is the same in light and dark schemes, and no factory parameter changes it.
 */
@get:Composable
val UnaColorScheme.additionalGreen: Color
    get() = greenCold50

@get:Composable
val UnaColorScheme.additionalBlue: Color
    get() = blue60

/**
 * Each preview wraps its swatches in UnaTheme so the UnaTheme.colors, dimens and typography reads
 * inside ColorPreview resolve. This one stacks the surface, background, border and divider roles
 * in a single Column.
 */
@Preview("Base colors")
@Composable
private fun BaseColorsPreview() {
    UnaTheme {
        Column {
            ColorPreview("Accent", color = UnaTheme.colors.accent)
            ColorPreview("AccentDark", color = UnaTheme.colors.accentDark)
            ColorPreview("Surface", color = UnaTheme.colors.surface)
            ColorPreview("Appbar", color = UnaTheme.colors.appbar)
            ColorPreview("AppbarOverlay", color = UnaTheme.colors.appbarOverlay)
            ColorPreview("Modal", color = UnaTheme.colors.modal)
            ColorPreview("BackgroundLevel0", color = UnaTheme.colors.backgroundLevel0)
            ColorPreview("BackgroundLevel0Variant", color = UnaTheme.colors.backgroundLevel0Variant)
            ColorPreview("BackgroundLevel1", color = UnaTheme.colors.backgroundLevel1)
            ColorPreview("BackgroundLevel2", color = UnaTheme.colors.backgroundLevel2)
            ColorPreview("Border", color = UnaTheme.colors.border)
            ColorPreview("CardBorder", color = UnaTheme.colors.cardBorder)
            ColorPreview("Divider", color = UnaTheme.colors.divider)
        }
    }
}

/**
 * Shows the content roles. ContentWhite and ContentWhiteSecondary are drawn on the preview
 * background like the rest.
 */
@Preview("Content colors")
@Composable
private fun ContentColorsPreview() {
    UnaTheme {
        Column {
            ColorPreview("ContentPrimary", color = UnaTheme.colors.contentPrimary)
            ColorPreview("ContentSecondary", color = UnaTheme.colors.contentSecondary)
            ColorPreview("ContentTertiary", color = UnaTheme.colors.contentTertiary)
            ColorPreview("ContentWhite", color = UnaTheme.colors.contentWhite)
            ColorPreview("ContentWhiteSecondary", color = UnaTheme.colors.contentWhiteSecondary)
        }
    }
}

/**
 * Lists each status role as a triple of foreground, background and border, in the order positive,
 * negative, attention, info.
 */
@Preview("Status colors")
@Composable
private fun StatusColorsPreview() {
    UnaTheme {
        Column {
            ColorPreview("Positive", color = UnaTheme.colors.positive)
            ColorPreview("PositiveBackground", color = UnaTheme.colors.positiveBackground)
            ColorPreview("PositiveBorder", color = UnaTheme.colors.positiveBorder)
            ColorPreview("Negative", color = UnaTheme.colors.negative)
            ColorPreview("NegativeBackground", color = UnaTheme.colors.negativeBackground)
            ColorPreview("NegativeBorder", color = UnaTheme.colors.negativeBorder)
            ColorPreview("Attention", color = UnaTheme.colors.attention)
            ColorPreview("AttentionBackground", color = UnaTheme.colors.attentionBackground)
            ColorPreview("AttentionBorder", color = UnaTheme.colors.attentionBorder)
            ColorPreview("Info", color = UnaTheme.colors.info)
            ColorPreview("InfoBackground", color = UnaTheme.colors.infoBackground)
            ColorPreview("InfoBorder", color = UnaTheme.colors.infoBorder)
        }
    }
}

/**
 * Scrim is drawn as a swatch with whatever alpha its palette constant carries, so the preview
 * background shows through it.
 */
@Preview("Other colors")
@Composable
private fun OtherColorsPreview() {
    UnaTheme {
        Column {
            ColorPreview("MessageBackground", color = UnaTheme.colors.messageBackground)
            ColorPreview("BackgroundVariant", color = UnaTheme.colors.backgroundVariant)
            ColorPreview("Scrim", color = UnaTheme.colors.scrim)
            ColorPreview("Ripple", color = UnaTheme.colors.ripple)
            ColorPreview("Highlight", color = UnaTheme.colors.highlight)
        }
    }
}

/**
 * Renders the derived extension getters, not stored fields. The infographics swatches therefore
 * show the 60 or 40 shades depending on what isLight reports for the scheme UnaTheme supplies.
 */
@Preview("Accent colors")
@Composable
private fun AccentColorsPreview() {
    UnaTheme {
        Column {
            ColorPreview("InfographicsCyan", color = UnaTheme.colors.infographicsCyan)
            ColorPreview("InfographicsRed", color = UnaTheme.colors.infographicsRed)
            ColorPreview("InfographicsYellow", color = UnaTheme.colors.infographicsYellow)
            ColorPreview("InfographicsViolet", color = UnaTheme.colors.infographicsViolet)
            ColorPreview("AdditionalRed", color = UnaTheme.colors.additionalRed)
            ColorPreview("AdditionalGreen", color = UnaTheme.colors.additionalGreen)
            ColorPreview("AdditionalBlue", color = UnaTheme.colors.additionalBlue)
        }
    }
}

/**
 * Draws one swatch row: an 80dp circle filled with color, then the title and an optional list of
 * subtitles. With isUseElevation true the circle gets the raised shadow and no border. With false
 * it gets the noShadow elevation and a 1dp outline in the scheme's border color instead. Being
 * internal, it can be used by other previews in the same module.
 */
@Composable
internal fun ColorPreview(
    title: String,
    subtitles: List<String>? = null,
    color: Color,
    isUseElevation: Boolean = true,
) {
    // The row's dp8 padding spaces consecutive swatches when they are stacked in the preview
    // Columns, and vertical centering keeps the title level with the circle's middle.
    Row(
        modifier = Modifier.padding(UnaTheme.dimens.dp8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The dp8 padding comes before the size in the modifier chain, so the circle itself stays
        // 80 by 80dp and the padding surrounds it. The empty fillMaxSize Box gives the Surface
        // content that fills that area.
        Surface(
            modifier = Modifier.padding(UnaTheme.dimens.dp8).width(80.dp).height(80.dp),
            shape = CircleShape,
            color = color,
            shadowElevation = if (isUseElevation) UnaTheme.elevations.raised else UnaTheme.elevations.noShadow,
            border = if (!isUseElevation) BorderStroke(1.dp, UnaTheme.colors.border) else null,
            content = {
                Box(modifier = Modifier.fillMaxSize())
            }
        )
        // The dp8 start padding adds to the Surface's own dp8 padding, separating the text from
        // the circle.
        Column(
            Modifier.padding(start = UnaTheme.dimens.dp8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = UnaTheme.colors.contentPrimary,
                style = UnaTheme.typography.titleMedium
            )
            // A null list renders nothing below the title. An empty list still emits the inner
            // Column, which takes up its dp8 top padding with no rows.
            subtitles?.let {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(top = UnaTheme.dimens.dp8),
                    verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp4),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each subtitle becomes its own row, and spacedBy(dp4) on the parent Column
                    // puts dp4 between consecutive rows. Each row starts with a fixed marker Text
                    // in the secondary content color.
                    it.forEach { subtitle ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ){
                            Text(
                                text = "\u2022",
                                color = UnaTheme.colors.contentSecondary,
                                style = UnaTheme.typography.labelMedium
                            )
                            // weight(1f) gives the subtitle all the row width left after the
                            // marker, so long text wraps inside that space. Top alignment on the
                            // row keeps the marker beside the first line of wrapped text.
                            Text(
                                modifier = Modifier.weight(1f).padding(start = UnaTheme.dimens.dp4),
                                text = subtitle,
                                color = UnaTheme.colors.contentSecondary,
                                style = UnaTheme.typography.labelMedium
                            )
                        }
                    }
                }
            }
        }
    }
}
