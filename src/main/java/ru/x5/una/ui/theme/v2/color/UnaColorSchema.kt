/*
 * Defines the light and dark instances of the color scheme, the composition local that carries
 * one, and lookups over a scheme. Each builder gives every role a default palette color and passes
 * each one by name into UnaColorScheme, so a caller can replace single roles and keep the rest.
 * fromToken maps a key token to the matching role. The extension properties derive further colors,
 * several of them by testing backgroundLevel0 luminance through isLight. The private previews
 * render groups of roles from UnaThemeV2.colors as swatches through ColorPreview.
 */
package ru.x5.una.ui.theme.v2.color

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Static composition local that holds the active scheme. A read without an enclosing provider gets
 * a fresh light scheme from lightUnaColorScheme(). Because the local is static, providing a new
 * value recomposes the whole subtree under the provider rather than only the composables that read
 * it, which suits a value that rarely changes.
 */
val LocalUnaColors = staticCompositionLocalOf { lightUnaColorScheme() }

/**
 * Builds the light scheme. Each parameter defaults to a palette constant and is forwarded
 * unchanged under the same name, so lightUnaColorScheme(accent = x) differs from the default only
 * in accent. Both builders name every role when they call the constructor, so a constructor role
 * with no default must be added to both.
 */
internal fun lightUnaColorScheme(
    accent: Color = greenWarm70,
    accentDark: Color = greenWarm80,
    surface: Color = white,
    appbar: Color = white,
    appbarOverlay: Color = whiteAlpha97,
    modal: Color = white,
    backgroundLevel0: Color = grey5,
    backgroundLevel0Variant: Color = white,
    backgroundLevel1: Color = grey10,
    backgroundLevel2: Color = grey20,
    divider: Color = grey10,
    border: Color = grey10,
    contentPrimary: Color = grey100,
    contentSecondary: Color = grey60,
    contentTertiary: Color = grey40,
    contentWhite: Color = white,
    contentWhiteSecondary: Color = whiteAlpha64,
    positive: Color = greenCold70,
    positiveBackground: Color = green1,
    positiveBorder: Color = green2,
    negative: Color = red70,
    negativeBackground: Color = red1,
    negativeBorder: Color = red2,
    attention: Color = yellow80,
    attentionBackground: Color = yellow1,
    attentionBorder: Color = yellow2,
    info: Color = violet70,
    infoBackground: Color = violet5,
    infoBorder: Color = violet10,
    messageBackground: Color = prussianBlue,
    surfaceVariant: Color = whiteAlpha10,
    scrim: Color = oxfordBlueAlpha50,
    blackOverlay64: Color = blackAlpha64,
    highlight: Color = brownYellow1,
    ripple: Color = lavender,
) = UnaColorScheme(
    accent = accent,
    accentDark = accentDark,
    surface = surface,
    appbar = appbar,
    appbarOverlay = appbarOverlay,
    modal = modal,
    backgroundLevel0 = backgroundLevel0,
    backgroundLevel0Variant = backgroundLevel0Variant,
    backgroundLevel1 = backgroundLevel1,
    backgroundLevel2 = backgroundLevel2,
    divider = divider,
    border = border,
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
    surfaceVariant = surfaceVariant,
    scrim = scrim,
    blackOverlay64 = blackOverlay64,
    highlight = highlight,
    ripple = ripple,
)

/**
 * Builds the dark scheme with the same parameter list and forwarding as lightUnaColorScheme; only
 * the defaults differ. Several roles, such as accent, contentWhite, scrim and ripple, keep the
 * same palette value in both schemes. isLight judges light or dark from backgroundLevel0 alone, so
 * overriding that role here changes which infographic shades this scheme yields.
 */
internal fun darkUnaColorSchema(
    accent: Color = greenWarm70,
    accentDark: Color = greenCold70,
    surface: Color = grey100,
    appbar: Color = grey90,
    appbarOverlay: Color = grey100Alpha97,
    modal: Color = grey85,
    backgroundLevel0: Color = grey105,
    backgroundLevel0Variant: Color = black,
    backgroundLevel1: Color = grey80,
    backgroundLevel2: Color = grey70,
    divider: Color = grey80,
    border: Color = grey80,
    contentPrimary: Color = white,
    contentSecondary: Color = grey50,
    contentTertiary: Color = grey70,
    contentWhite: Color = white,
    contentWhiteSecondary: Color = whiteAlpha64,
    positive: Color = greenCold70,
    positiveBackground: Color = green3,
    positiveBorder: Color = green4,
    negative: Color = red0,
    negativeBackground: Color = red3,
    negativeBorder: Color = red4,
    attention: Color = yellow80,
    attentionBackground: Color = yellow3,
    attentionBorder: Color = yellow4,
    info: Color = violet40,
    infoBackground: Color = violet1,
    infoBorder: Color = violet2,
    messageBackground: Color = prussianBlue,
    surfaceVariant: Color = whiteAlpha10,
    scrim: Color = oxfordBlueAlpha50,
    blackOverlay64: Color = blackAlpha64,
    highlight: Color = brownYellow2,
    ripple: Color = lavender,
) = UnaColorScheme(
    accent = accent,
    accentDark = accentDark,
    surface = surface,
    appbar = appbar,
    appbarOverlay = appbarOverlay,
    modal = modal,
    backgroundLevel0 = backgroundLevel0,
    backgroundLevel0Variant = backgroundLevel0Variant,
    backgroundLevel1 = backgroundLevel1,
    backgroundLevel2 = backgroundLevel2,
    divider = divider,
    border = border,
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
    surfaceVariant = surfaceVariant,
    scrim = scrim,
    blackOverlay64 = blackOverlay64,
    highlight = highlight,
    ripple = ripple,
)

/**
 * Resolves a key token to the matching role of this scheme, with one branch per token. The when is
 * used as an expression and has no else branch, so the compiler rejects it until every token has a
 * branch. A new token therefore cannot silently fall through to a default color.
 */
internal fun UnaColorScheme.fromToken(
    token: UnaColorSchemeKeyToken
): Color {
    return when (token) {
        UnaColorSchemeKeyToken.Accent -> accent
        UnaColorSchemeKeyToken.AccentDark -> accentDark
        UnaColorSchemeKeyToken.Surface -> surface
        UnaColorSchemeKeyToken.Appbar -> appbar
        UnaColorSchemeKeyToken.AppbarOverlay -> appbarOverlay
        UnaColorSchemeKeyToken.Modal -> modal
        UnaColorSchemeKeyToken.BackgroundLevel0 -> backgroundLevel0
        UnaColorSchemeKeyToken.BackgroundLevel0Variant -> backgroundLevel0Variant
        UnaColorSchemeKeyToken.BackgroundLevel1 -> backgroundLevel1
        UnaColorSchemeKeyToken.BackgroundLevel2 -> backgroundLevel2
        UnaColorSchemeKeyToken.Divider -> divider
        UnaColorSchemeKeyToken.Border -> border
        UnaColorSchemeKeyToken.ContentPrimary -> contentPrimary
        UnaColorSchemeKeyToken.ContentSecondary -> contentSecondary
        UnaColorSchemeKeyToken.ContentTertiary -> contentTertiary
        UnaColorSchemeKeyToken.ContentWhite -> contentWhite
        UnaColorSchemeKeyToken.ContentWhiteSecondary -> contentWhiteSecondary
        UnaColorSchemeKeyToken.Positive -> positive
        UnaColorSchemeKeyToken.PositiveBackground -> positiveBackground
        UnaColorSchemeKeyToken.PositiveBorder -> positiveBorder
        UnaColorSchemeKeyToken.Negative -> negative
        UnaColorSchemeKeyToken.NegativeBackground -> negativeBackground
        UnaColorSchemeKeyToken.NegativeBorder -> negativeBorder
        UnaColorSchemeKeyToken.Attention -> attention
        UnaColorSchemeKeyToken.AttentionBackground -> attentionBackground
        UnaColorSchemeKeyToken.AttentionBorder -> attentionBorder
        UnaColorSchemeKeyToken.Info -> info
        UnaColorSchemeKeyToken.InfoBackground -> infoBackground
        UnaColorSchemeKeyToken.InfoBorder -> infoBorder
        UnaColorSchemeKeyToken.MessageBackground -> messageBackground
        UnaColorSchemeKeyToken.SurfaceVariant -> surfaceVariant
        UnaColorSchemeKeyToken.Scrim -> scrim
        UnaColorSchemeKeyToken.BlackOverlay64 -> blackOverlay64
        UnaColorSchemeKeyToken.Highlight -> highlight
        UnaColorSchemeKeyToken.Ripple -> ripple
    }
}

@Composable
internal fun UnaColorScheme.isLight() = backgroundLevel0.luminance() > 0.5f

/**
 * Always Color.Transparent, whatever the receiver scheme holds; it lets callers reach transparency
 * through the scheme like the other roles.
 */
internal val UnaColorScheme.transparent: Color
    @Composable
    get() {
        return Color.Transparent
    }

/**
 * Infographic colors take the 60 shade of a hue for a light scheme and the 40 shade for a dark
 * one, as decided by isLight. The red, yellow and violet properties below apply the same rule.
 */
internal val UnaColorScheme.infographicsCyan: Color
    @Composable
    get() = if (isLight()) {
        cyan60
    } else {
        cyan40
    }

internal val UnaColorScheme.infographicsRed: Color
    @Composable
    get() = if (isLight()) {
        red60
    } else {
        red40
    }

internal val UnaColorScheme.infographicsYellow: Color
    @Composable
    get() = if (isLight()) {
        yellow60
    } else {
        yellow40
    }

/**
 * In a dark scheme built with defaults, this equals the info role, which also defaults to
 * violet40.
 */
internal val UnaColorScheme.infographicsViolet: Color
    @Composable
    get() = if (isLight()) {
        violet60
    } else {
        violet40
    }

/**
 * Unlike the two properties below, this follows the scheme: it returns the negative role. With
 * defaults that is red70 in the light scheme and red0 in the dark one, and it tracks any override
 * of negative.
 */
internal val UnaColorScheme.additionalRed: Color
    @Composable
    get() {
        return negative
    }

/**
 * Fixed palette color, the same for light and dark schemes; additionalBlue behaves the same way.
 */
internal val UnaColorScheme.additionalGreen: Color
    @Composable
    get() {
        return greenCold50
    }

internal val UnaColorScheme.additionalBlue: Color
    @Composable
    get() {
        return blue60
    }

/**
 * The group constant lets the IDE sort these previews by category. Each preview reads
 * UnaThemeV2.colors inside UnaThemeV2, so it shows whichever scheme that theme resolves.
 */
@Preview(
    group = ACCENT_COLOR
)
@Composable
private fun AccentColorsPreview() {
    UnaThemeV2 {
        // Modifier order matters here. background comes before verticalScroll, so it fills the
        // visible area instead of scrolling with the content. padding comes after verticalScroll,
        // so the 8 dp inset lies inside the scrolled content. The other previews repeat this
        // column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(UnaThemeV2.colors.backgroundLevel0)
                .verticalScroll(
                    state = rememberScrollState()
                )
                .padding(UnaThemeV2.dimens.dp8),
        ) {
            ColorPreview(
                title = "Accent",
                color = UnaThemeV2.colors.accent
            )

            ColorPreview(
                title = "Accent dark",
                color = UnaThemeV2.colors.accentDark
            )
        }
    }
}

@Preview(
    group = BASE_COLOR
)
@Composable
private fun BaseColorsPreview() {
    UnaThemeV2 {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(UnaThemeV2.colors.backgroundLevel0)
                .verticalScroll(
                    state = rememberScrollState()
                )
                .padding(UnaThemeV2.dimens.dp8),
        ) {
            ColorPreview(
                title = "Surface",
                color = UnaThemeV2.colors.surface
            )

            ColorPreview(
                title = "Appbar",
                color = UnaThemeV2.colors.appbar
            )

            ColorPreview(
                title = "Appbar overlay",
                color = UnaThemeV2.colors.appbarOverlay
            )

            ColorPreview(
                title = "Modal",
                color = UnaThemeV2.colors.modal
            )

            // backgroundLevel0 is also the column's own background, so this swatch stands out only
            // through the default shadow that ColorPreview draws.
            ColorPreview(
                title = "Background level 0",
                color = UnaThemeV2.colors.backgroundLevel0
            )

            ColorPreview(
                title = "Background level 1",
                color = UnaThemeV2.colors.backgroundLevel1
            )

            ColorPreview(
                title = "Background level 2",
                color = UnaThemeV2.colors.backgroundLevel2
            )

            ColorPreview(
                title = "Divider",
                color = UnaThemeV2.colors.divider
            )

            ColorPreview(
                title = "Border",
                color = UnaThemeV2.colors.border
            )

        }
    }
}

@Preview(
    group = CONTENT_COLOR
)
@Composable
private fun ContentColorsPreview() {
    UnaThemeV2 {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(UnaThemeV2.colors.backgroundLevel0)
                .verticalScroll(
                    state = rememberScrollState()
                )
                .padding(UnaThemeV2.dimens.dp8),
        ) {
            ColorPreview(
                title = "Content primary",
                color = UnaThemeV2.colors.contentPrimary
            )

            ColorPreview(
                title = "Content secondary",
                color = UnaThemeV2.colors.contentSecondary
            )

            ColorPreview(
                title = "Content tertiary",
                color = UnaThemeV2.colors.contentTertiary
            )

            // contentWhite is white and contentWhiteSecondary is whiteAlpha64 in both default
            // schemes, so on a light background these swatches show mostly through their shadow.
            ColorPreview(
                title = "Content white",
                color = UnaThemeV2.colors.contentWhite
            )

            ColorPreview(
                title = "Content white secondary",
                color = UnaThemeV2.colors.contentWhiteSecondary
            )
        }
    }
}

@Preview(
    group = STATUS_COLOR
)
@Composable
private fun StatusColorsPreview() {
    UnaThemeV2 {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(UnaThemeV2.colors.backgroundLevel0)
                .verticalScroll(
                    state = rememberScrollState()
                )
                .padding(UnaThemeV2.dimens.dp8),
        ) {
            ColorPreview(
                title = "Positive",
                color = UnaThemeV2.colors.positive
            )

            ColorPreview(
                title = "Positive background",
                color = UnaThemeV2.colors.positiveBackground
            )

            ColorPreview(
                title = "Positive border",
                color = UnaThemeV2.colors.positiveBorder
            )

            ColorPreview(
                title = "Negative",
                color = UnaThemeV2.colors.negative
            )

            ColorPreview(
                title = "Negative background",
                color = UnaThemeV2.colors.negativeBackground
            )

            ColorPreview(
                title = "Negative border",
                color = UnaThemeV2.colors.negativeBorder
            )

            ColorPreview(
                title = "Attention",
                color = UnaThemeV2.colors.attention
            )

            ColorPreview(
                title = "Attention background",
                color = UnaThemeV2.colors.attentionBackground
            )

            ColorPreview(
                title = "Attention border",
                color = UnaThemeV2.colors.attentionBorder
            )

            ColorPreview(
                title = "Info",
                color = UnaThemeV2.colors.info
            )

            ColorPreview(
                title = "Info background",
                color = UnaThemeV2.colors.infoBackground
            )

            ColorPreview(
                title = "Info border",
                color = UnaThemeV2.colors.infoBorder
            )
        }
    }
}

@Preview(
    group = OTHER_COLOR
)
@Composable
private fun OtherColorsPreview() {
    UnaThemeV2 {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(UnaThemeV2.colors.backgroundLevel0)
                .verticalScroll(
                    state = rememberScrollState()
                )
                .padding(UnaThemeV2.dimens.dp8),
        ) {
            ColorPreview(
                title = "Message background",
                color = UnaThemeV2.colors.messageBackground
            )

            // surfaceVariant defaults to whiteAlpha10 in both schemes, so its swatch shows mostly
            // the background behind it.
            ColorPreview(
                title = "Surface variant",
                color = UnaThemeV2.colors.surfaceVariant
            )

            ColorPreview(
                title = "Scrim",
                color = UnaThemeV2.colors.scrim
            )

            ColorPreview(
                title = "Ripple",
                color = UnaThemeV2.colors.ripple
            )

            ColorPreview(
                title = "Highlight",
                color = UnaThemeV2.colors.highlight
            )
        }
    }
}

/**
 * Draws one swatch row: an 80 dp circle filled with color, with the title and an optional bulleted
 * list of subtitles beside it, centered vertically against the circle. isUseElevation chooses
 * between a raised shadow with no border and a flat circle with a 1 dp border in the scheme's
 * border color. The two are never combined.
 */
@Composable
internal fun ColorPreview(
    title: String,
    subtitles: List<String>? = null,
    color: Color,
    isUseElevation: Boolean = true,
) {
    Row(
        modifier =
            Modifier.padding(
                all = UnaThemeV2.dimens.dp8
            ),
        verticalAlignment =
            Alignment.CenterVertically
    ) {
        // Padding is applied before the size, so the 80 dp circle sits inside an 8 dp margin and
        // takes 96 dp of the row. The empty content lambda means the Surface paints only its fill,
        // shadow and border.
        Surface(
            modifier =
                Modifier
                    .padding(
                        all = UnaThemeV2.dimens.dp8
                    )
                    .width(
                        width = 80.dp
                    )
                    .height(
                        height = 80.dp
                    ),
            shape = CircleShape,
            color = color,
            shadowElevation =
                if (isUseElevation) {
                    UnaThemeV2.elevations.raised
                } else {
                    UnaThemeV2.elevations.noShadow
                },
            border =
                if (!isUseElevation) {
                    BorderStroke(
                        width = 1.dp,
                        color = UnaThemeV2.colors.border
                    )
                } else {
                    null
                }
        ) {}

            // Text column placed after the circle in the Row; its 8 dp start padding adds to the
            // swatch's own 8 dp margin.
            Column(
                modifier =
                    Modifier
                        .padding(
                            start = UnaThemeV2.dimens.dp8
                        )
            ) {
                Text(
                    text = title,
                    color = UnaThemeV2.colors.contentPrimary,
                    style = UnaThemeV2.typography.titleMedium
                )

                // A null list skips the subtitles entirely. An empty list still adds this column
                // with its 8 dp top padding, but with no rows.
                if (subtitles != null) {
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = UnaThemeV2.dimens.dp8
                                ),
                        verticalArrangement =
                            Arrangement.spacedBy(
                                space = UnaThemeV2.dimens.dp4
                            )
                    ) {
                        subtitles.forEach { item ->
                            Row(
                                modifier =
                                    Modifier
                                        .fillMaxWidth(),
                                verticalAlignment =
                                    Alignment.Top
                            ) {
                                // The row is top-aligned, so when a subtitle wraps, the bullet
                                // stays level with its first line.
                                Text(
                                    text = "•",
                                    color = UnaThemeV2.colors.contentSecondary,
                                    style = UnaThemeV2.typography.labelMedium
                                )

                                // weight(1f) gives the text all the width left after the bullet,
                                // so a long subtitle wraps inside the row instead of overflowing
                                // it. The 4 dp start padding is the gap after the bullet.
                                Text(
                                    modifier =
                                        Modifier
                                            .weight(
                                                weight = 1f
                                            )
                                            .padding(
                                                start = UnaThemeV2.dimens.dp4
                                            ),
                                    text = item,
                                    color = UnaThemeV2.colors.contentSecondary,
                                    style = UnaThemeV2.typography.labelMedium
                                )
                            }
                        }
                    }
                }
            }
    }
}
