/*
 * Builds the light and dark color schemes from palette constants, exposes a scheme through a
 * static composition local, and maps design tokens onto scheme fields. Whether a scheme is light
 * is judged only from the luminance of backgroundLevel0, and the infographic extension colors pick
 * a palette shade from that result. The preview composables run inside UnaTheme and draw each
 * group of scheme colors as swatches through ColorPreview, so they show whichever scheme UnaTheme
 * supplies.
 */
package ru.x5.una.ui.theme.color

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Stable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme

/**
 * The default lambda supplies the light scheme whenever no provider above the reader sets one.
 * Because the local is static, providing a different scheme recomposes the whole subtree under the
 * provider, not only the composables that read it.
 */
val LocalUnaColors: ProvidableCompositionLocal<UnaColorScheme> = staticCompositionLocalOf { lightUnaColorScheme() }

/**
 * Every parameter defaults to a palette constant, so a caller overrides only the slots it needs.
 * The arguments go to UnaColorScheme by position, and all of them are Color, so reordering either
 * list compiles without error but silently puts colors into the wrong slots. The two lists must
 * stay in the constructor's order.
 */
@Suppress("FunctionNaming", "ValueParameters")
fun lightUnaColorScheme(
    accent: Color = greenWarm70,
    accentDark: Color = greenWarm80,
    surface: Color = white,
    appbar: Color = white,
    appbarOverlay: Color = whiteAlpha97,
    modal: Color = white,
    backgroundLevel0: Color = grey5,
    backgroundLevel1: Color = grey10,
    backgroundLevel2: Color = grey20,
    divider: Color = grey20,
    border: Color = grey30,
    contentPrimary: Color = grey100,
    contentSecondary: Color = grey60,
    contentTertiary: Color = grey40,
    contentWhite: Color = white,
    contentWhiteSecondary: Color = whiteAlpha64,
    positive: Color = greenCold70,
    negative: Color = red70,
    attention: Color = yellow80,
    info: Color = violet70,
    messageBackground: Color = darkBlue2,
    backgroundVariant: Color = darkBlue2,
    surfaceVariant: Color = whiteAlpha10,
    scrim: Color = blackAlpha40,
    blackOverlay64: Color = blackAlpha64,
    highlight: Color = brownYellow1,
    ripple: Color = grey20,
): UnaColorScheme =
    UnaColorScheme(
        accent,
        accentDark,
        surface,
        appbar,
        appbarOverlay,
        modal,
        backgroundLevel0,
        backgroundLevel1,
        backgroundLevel2,
        divider,
        border,
        contentPrimary,
        contentSecondary,
        contentTertiary,
        contentWhite,
        contentWhiteSecondary,
        positive,
        negative,
        attention,
        info,
        messageBackground,
        backgroundVariant,
        surfaceVariant,
        scrim,
        blackOverlay64,
        highlight,
        ripple,
    )

/**
 * This is the dark counterpart and follows the same positional order as the light factory. The two
 * factories share several defaults: contentWhite, contentWhiteSecondary, surfaceVariant, scrim and
 * blackOverlay64. In both, messageBackground and backgroundVariant also default to the same value.
 */
@Suppress("FunctionNaming", "ValueParameters")
fun darkUnaColorSchema(
    accent: Color = greenCold50,
    accentDark: Color = greenCold70,
    surface: Color = grey100,
    appbar: Color = grey90,
    appbarOverlay: Color = grey90Alpha97,
    modal: Color = grey85,
    backgroundLevel0: Color = grey105,
    backgroundLevel1: Color = grey80,
    backgroundLevel2: Color = grey70,
    divider: Color = grey80,
    border: Color = grey60,
    contentPrimary: Color = grey5,
    contentSecondary: Color = grey50,
    contentTertiary: Color = grey60,
    contentWhite: Color = white,
    contentWhiteSecondary: Color = whiteAlpha64,
    positive: Color = greenCold40,
    negative: Color = red40,
    attention: Color = yellow70,
    info: Color = violet40,
    messageBackground: Color = darkBlue1,
    backgroundVariant: Color = darkBlue1,
    surfaceVariant: Color = whiteAlpha10,
    scrim: Color = blackAlpha40,
    blackOverlay64: Color = blackAlpha64,
    highlight: Color = brownYellow2,
    ripple: Color = grey70,
): UnaColorScheme =
    UnaColorScheme(
        accent,
        accentDark,
        surface,
        appbar,
        appbarOverlay,
        modal,
        backgroundLevel0,
        backgroundLevel1,
        backgroundLevel2,
        divider,
        border,
        contentPrimary,
        contentSecondary,
        contentTertiary,
        contentWhite,
        contentWhiteSecondary,
        positive,
        negative,
        attention,
        info,
        messageBackground,
        backgroundVariant,
        surfaceVariant,
        scrim,
        blackOverlay64,
        highlight,
        ripple,
    )

/**
 * The when has no else branch and is used as an expression, so it must cover every token to
 * compile. A new token therefore needs a branch here as well as a field in the scheme. The branch
 * order does not matter; Modal, for example, is listed after the background levels.
 */
@Stable
fun UnaColorScheme.fromToken(token: UnaColorSchemeKeyToken): Color =
    when (token) {
        UnaColorSchemeKeyToken.Accent -> accent
        UnaColorSchemeKeyToken.AccentDark -> accentDark
        UnaColorSchemeKeyToken.Surface -> surface
        UnaColorSchemeKeyToken.Appbar -> appbar
        UnaColorSchemeKeyToken.AppbarOverlay -> appbarOverlay
        UnaColorSchemeKeyToken.BackgroundLevel0 -> backgroundLevel0
        UnaColorSchemeKeyToken.BackgroundLevel1 -> backgroundLevel1
        UnaColorSchemeKeyToken.BackgroundLevel2 -> backgroundLevel2
        UnaColorSchemeKeyToken.Modal -> modal
        UnaColorSchemeKeyToken.Divider -> divider
        UnaColorSchemeKeyToken.Border -> border
        UnaColorSchemeKeyToken.ContentPrimary -> contentPrimary
        UnaColorSchemeKeyToken.ContentSecondary -> contentSecondary
        UnaColorSchemeKeyToken.ContentTertiary -> contentTertiary
        UnaColorSchemeKeyToken.ContentWhite -> contentWhite
        UnaColorSchemeKeyToken.ContentWhiteSecondary -> contentWhiteSecondary
        UnaColorSchemeKeyToken.Positive -> positive
        UnaColorSchemeKeyToken.Negative -> negative
        UnaColorSchemeKeyToken.Attention -> attention
        UnaColorSchemeKeyToken.Info -> info
        UnaColorSchemeKeyToken.MessageBackground -> messageBackground
        UnaColorSchemeKeyToken.BackgroundVariant -> backgroundVariant
        UnaColorSchemeKeyToken.SurfaceVariant -> surfaceVariant
        UnaColorSchemeKeyToken.Scrim -> scrim
        UnaColorSchemeKeyToken.BlackOverlay64 -> blackOverlay64
        UnaColorSchemeKeyToken.Highlight -> highlight
        UnaColorSchemeKeyToken.Ripple -> ripple
    }

/**
 * Compares the relative luminance of backgroundLevel0 with a fixed 0.5 threshold. For example,
 * pure white gives 1.0 and returns true, while black gives 0.0 and returns false. A scheme built
 * with lightUnaColorScheme but given a dark backgroundLevel0 is treated as dark.
 */
@Composable
fun UnaColorScheme.isLight(): Boolean = backgroundLevel0.luminance() > 0.5f

/**
 * Ignores the receiver's fields and returns the same fully transparent color for every scheme.
 */
@Stable
val UnaColorScheme.transparent: Color
    @Composable get() = Color.Transparent

/**
 * Each infographic color below uses the 60 shade when isLight is true and the 40 shade otherwise.
 * The choice therefore flips only when backgroundLevel0 crosses the luminance threshold, not when
 * the factory used to build the scheme changes.
 */
@get:Stable
val UnaColorScheme.infographicsCyan: Color
    @Composable get() = if (isLight()) cyan60 else cyan40

@get:Stable
val UnaColorScheme.infographicsRed: Color
    @Composable get() = if (isLight()) red60 else red40

@get:Stable
val UnaColorScheme.infographicsYellow: Color
    @Composable get() = if (isLight()) yellow60 else yellow40

@get:Stable
val UnaColorScheme.infographicsViolet: Color
    @Composable get() = if (isLight()) violet60 else violet40

@Preview
@Composable
private fun AccentColorsPreview() {
    // Wrapping the preview in UnaTheme means the swatches show the theme's provided scheme instead
    // of calling a factory directly.
    UnaTheme {
        Column {
            ColorPreview(title = "Accent", color = UnaTheme.colors.accent)
            ColorPreview(title = "AccentDark", color = UnaTheme.colors.accentDark)
        }
    }
}

@Preview
@Composable
private fun BaseColorsPreview() {
    // Covers the surface, app bar, modal, background-level, divider and border slots.
    UnaTheme {
        Column {
            ColorPreview(title = "Surface", color = UnaTheme.colors.surface)
            ColorPreview(title = "Appbar", color = UnaTheme.colors.appbar)
            ColorPreview(title = "AppbarOverlay", color = UnaTheme.colors.appbarOverlay)
            ColorPreview(title = "Modal", color = UnaTheme.colors.modal)
            ColorPreview(title = "BackgroundLevel0", color = UnaTheme.colors.backgroundLevel0)
            ColorPreview(title = "BackgroundLevel1", color = UnaTheme.colors.backgroundLevel1)
            ColorPreview(title = "BackgroundLevel2", color = UnaTheme.colors.backgroundLevel2)
            ColorPreview(title = "Divider", color = UnaTheme.colors.divider)
            ColorPreview(title = "Border", color = UnaTheme.colors.border)
        }
    }
}

@Preview
@Composable
private fun ContentColorsPreview() {
    UnaTheme {
        Column {
            // The contentWhite swatches may be hard to tell apart from a white preview background.
            // The default elevated style of ColorPreview gives them a shadowed edge.
            ColorPreview(title = "ContentPrimary", color = UnaTheme.colors.contentPrimary)
            ColorPreview(title = "ContentSecondary", color = UnaTheme.colors.contentSecondary)
            ColorPreview(title = "ContentTertiary", color = UnaTheme.colors.contentTertiary)
            ColorPreview(title = "ContentWhite", color = UnaTheme.colors.contentWhite)
            ColorPreview(title = "ContentWhiteSecondary", color = UnaTheme.colors.contentWhiteSecondary)
        }
    }
}

@Preview
@Composable
private fun StatusColorsPreview() {
    UnaTheme {
        Column {
            // The status slots have different defaults in the light and dark factories, so this
            // preview changes with the theme's scheme.
            ColorPreview(title = "Positive", color = UnaTheme.colors.positive)
            ColorPreview(title = "Negative", color = UnaTheme.colors.negative)
            ColorPreview(title = "Attention", color = UnaTheme.colors.attention)
            ColorPreview(title = "Info", color = UnaTheme.colors.info)
        }
    }
}

@Preview
@Composable
private fun OtherColorsPreview() {
    UnaTheme {
        Column {
            // Covers the remaining slots, including the translucent overlays. Their swatches are
            // drawn over the preview background, so what they show depends on that background.
            ColorPreview(title = "MessageBackground", color = UnaTheme.colors.messageBackground)
            ColorPreview(title = "BackgroundVariant", color = UnaTheme.colors.backgroundVariant)
            ColorPreview(title = "SurfaceVariant", color = UnaTheme.colors.surfaceVariant)
            ColorPreview(title = "Scrim", color = UnaTheme.colors.scrim)
            ColorPreview(title = "BlackOverlay64", color = UnaTheme.colors.blackOverlay64)
            ColorPreview(title = "Highlight", color = UnaTheme.colors.highlight)
            ColorPreview(title = "Ripple", color = UnaTheme.colors.ripple)
        }
    }
}

// Round color swatch with a title and an optional bulleted list of subtitles
@Composable
internal fun ColorPreview(
    title: String,
    subtitles: List<String>? = null,
    color: Color,
    isUseElevation: Boolean = true,
) {
    // The row padding combines with the swatch's own padding, so the circle sits 16dp in from the
    // row's outer edge.
    Row(
        modifier = Modifier.padding(UnaTheme.dimens.offset.dp8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Surface with an empty content block is used only to draw the filled 80dp circle. The
        // border and the shadow are mutually exclusive. With elevation on, the swatch gets the
        // level3 shadow and no border. With elevation off, it gets level0 and a 1dp stroke in the
        // current scheme's border color, so its edge still shows.
        Surface(
            modifier = Modifier
                .padding(UnaTheme.dimens.offset.dp8)
                .width(80.dp)
                .height(80.dp),
            shape = CircleShape,
            color = color,
            border = if (!isUseElevation) BorderStroke(1.dp, UnaTheme.colors.border) else null,
            shadowElevation = if (isUseElevation) UnaTheme.elevations.level3 else UnaTheme.elevations.level0,
        ) {}
        // The start padding separates the text column from the swatch, beyond the padding the
        // swatch already has.
        Column(modifier = Modifier.padding(start = UnaTheme.dimens.offset.dp8)) {
            // The title is drawn in contentPrimary from the current theme, not in the swatch
            // color.
            Text(
                text = title,
                style = UnaTheme.typography.titleMedium,
                color = UnaTheme.colors.contentPrimary,
            )
            // A null list adds nothing below the title. An empty list still adds the padded inner
            // Column, but it has no rows.
            subtitles?.let {
                // spacedBy puts a 4dp gap between subtitle rows only, with no gap before the first
                // row or after the last.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = UnaTheme.dimens.offset.dp8),
                    verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4),
                ) {
                    // Iterates the smart-cast subtitles rather than the let parameter. Inside
                    // forEach, it refers to each subtitle string in turn.
                    subtitles.forEach {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            // The bullet uses the same style and color as the subtitle text, so
                            // the two line up visually on the row.
                            Text(
                                text = "\u2022",
                                style = UnaTheme.typography.labelMedium,
                                color = UnaTheme.colors.contentSecondary,
                            )
                            // weight(1f) gives the subtitle all the row width left after the
                            // bullet, so long text wraps within the row instead of pushing past
                            // its end.
                            Text(
                                text = it,
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = UnaTheme.dimens.offset.dp4),
                                style = UnaTheme.typography.labelMedium,
                                color = UnaTheme.colors.contentSecondary,
                            )
                        }
                    }
                }
            }
        }
    }
}
