/*
 * Defines the set of named text styles for the Halo theme and shows how they reach the UI.
 * HaloTypography holds the styles. Its constructor defaults give sizes and weights with no font
 * family, and LocalHaloTypography falls back to them. haloTypography() builds a second set from
 * the same numbers through HaloTextStyle, which adds the bundled font family, centred line height
 * and automatic hyphenation. Because the font family is read through a @Composable getter,
 * haloTypography() can only run inside composition. materialTypography() copies a subset of the
 * styles into Material 3 slots, and a preview renders samples of the default styles on the theme
 * surface.
 */
package ru.x5.dalnetra.aura.common.ui.ds.theme.typography

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.Font
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.theme.generated.resources.roboto_black
import ru.x5.dalnetra.aura.common.ui.ds.theme.generated.resources.roboto_black_italic
import ru.x5.dalnetra.aura.common.ui.ds.theme.generated.resources.roboto_bold_italic
import ru.x5.dalnetra.aura.common.ui.ds.theme.generated.resources.roboto_italic
import ru.x5.dalnetra.aura.common.ui.ds.theme.generated.resources.roboto_light
import ru.x5.dalnetra.aura.common.ui.ds.theme.generated.resources.roboto_light_italic
import ru.x5.dalnetra.aura.common.ui.ds.theme.generated.resources.roboto_medium_italic
import ru.x5.dalnetra.aura.common.ui.ds.theme.generated.resources.roboto_thin
import ru.x5.dalnetra.aura.common.ui.ds.theme.generated.resources.roboto_thin_italic
import ru.x5.dalnetra.aura.common.ui.ds.theme.generated.resources.x5_sans_bold
import ru.x5.dalnetra.aura.common.ui.ds.theme.generated.resources.x5_sans_medium
import ru.x5.dalnetra.aura.common.ui.ds.theme.generated.resources.x5_sans_regular

/**
 * The text styles of a Halo theme. haloTypography() passes the first twenty-seven by position, in
 * this order; the defaults carry the same sizes and weights without the Halo font family. The
 * styles after textLineSmallWeighted are not set by haloTypography() and keep their defaults.
 */
@Immutable
class HaloTypography(
    val displayLarge: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 57.sp, lineHeight = 64.sp),
    val displayMedium: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 45.sp, lineHeight = 52.sp),
    val displaySmall: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 36.sp, lineHeight = 44.sp),
    val headlineLarge: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 32.sp, lineHeight = 40.sp),
    val headlineMedium: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 28.sp, lineHeight = 36.sp, letterSpacing = (-1).sp),
    val headlineSmall: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 24.sp, lineHeight = 32.sp),
    val titleExtraLarge: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 22.sp, lineHeight = 28.sp),
    val titleLarge: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 20.sp, lineHeight = 24.sp),
    val titleMedium: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 24.sp),
    val titleSmall: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 20.sp),
    val bodyExtraLarge: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 20.sp, lineHeight = 24.sp),
    val bodyLarge: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 24.sp),
    val bodyLargeCompact: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 18.sp),
    val bodyMedium: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 20.sp),
    val bodyMediumCompact: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 16.sp),
    val bodySmall: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 16.sp),
    val labelExtraLarge: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 24.sp),
    val labelLargeProminent: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 14.sp, lineHeight = 20.sp),
    val labelLarge: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 20.sp),
    val labelMediumProminent: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 12.sp, lineHeight = 16.sp),
    val labelMedium: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 12.sp, lineHeight = 16.sp),
    val labelSmall: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 11.sp, lineHeight = 16.sp),
    val labelTiny: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 10.sp, lineHeight = 10.sp),
    val textLineLarge: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 16.sp),
    val textLineMedium: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 14.sp),
    val textLineSmall: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 12.sp),
    val textLineSmallWeighted: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 12.sp, lineHeight = 12.sp),
    val bodyLargeBold: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 16.sp, lineHeight = 24.sp),
    val bodyMediumBold: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 14.sp, lineHeight = 20.sp),
    val bodyExtraSmall: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 11.sp, lineHeight = 16.sp),
    val bodyTiny: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 10.sp, lineHeight = 12.sp),
    val labelExtraSmall: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 11.sp, lineHeight = 12.sp),
    val paragraphMedium: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 20.sp),
    val paragraphSmall: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 16.sp),
    val paragraphTiny: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 10.sp, lineHeight = 14.sp),
    val paragraphTinyMedium: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 10.sp, lineHeight = 14.sp),
)

/**
 * Static composition local whose fallback is the constructor defaults, so a reader with no
 * provider above it gets styles without the Halo font family. Being static, a new provided value
 * recomposes everything below the provider rather than only the readers.
 */
val LocalHaloTypography = staticCompositionLocalOf { HaloTypography() }

/**
 * Twelve weight and style pairs. Upright Normal, Medium and Bold map to one set of font resources.
 * Every italic, and the Black, Light and Thin weights in both styles, map to the roboto resources.
 */
private val haloFontFamily: FontFamily
    @Composable get() = FontFamily(
        Font(Res.font.roboto_black, FontWeight.Black, FontStyle.Normal),
        Font(Res.font.roboto_black_italic, FontWeight.Black, FontStyle.Italic),
        Font(Res.font.x5_sans_bold, FontWeight.Bold, FontStyle.Normal),
        Font(Res.font.roboto_bold_italic, FontWeight.Bold, FontStyle.Italic),
        Font(Res.font.roboto_italic, FontWeight.Normal, FontStyle.Italic),
        Font(Res.font.roboto_light, FontWeight.Light, FontStyle.Normal),
        Font(Res.font.roboto_light_italic, FontWeight.Light, FontStyle.Italic),
        Font(Res.font.x5_sans_medium, FontWeight.Medium, FontStyle.Normal),
        Font(Res.font.roboto_medium_italic, FontWeight.Medium, FontStyle.Italic),
        Font(Res.font.x5_sans_regular, FontWeight.Normal, FontStyle.Normal),
        Font(Res.font.roboto_thin, FontWeight.Thin, FontStyle.Normal),
        Font(Res.font.roboto_thin_italic, FontWeight.Thin, FontStyle.Italic),
    )

/**
 * Starts from TextStyle.Default and sets only size, weight, family, spacing, line height, line
 * height style and hyphenation; colour and every other attribute stay at the default.
 * letterSpacing defaults to 0.sp, so every style gets an explicit zero unless the caller passes a
 * value; only the 28sp headline does, with -1sp. Alignment.Center with Trim.None places the extra
 * line height half above and half below the glyphs on every line, including the first and last.
 * For example, 57sp text on a 64sp line gets about 3.5sp on each side.
 */
@Composable
private fun HaloTextStyle(
    fontWeight: FontWeight,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    letterSpacing: TextUnit = 0.sp
) =
    TextStyle.Default.copy(
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = haloFontFamily,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
        hyphens = Hyphens.Auto,
    )

/**
 * Must be called from composition because each HaloTextStyle reads haloFontFamily. The result is a
 * new object on each call, and nothing here caches it.
 */
@Composable
fun haloTypography(): HaloTypography {
    // Arguments bind by position to the first 27 constructor parameters, displayLarge through
    // textLineSmallWeighted. Inserting or reordering a parameter above textLineSmallWeighted
    // silently shifts every later style. For example, the 28sp call lands in headlineMedium, and
    // the tenth call (14sp/20sp Medium) lands in titleSmall. The styles from bodyLargeBold onward
    // are not passed and keep their defaults with no Halo font family.
    return HaloTypography(
        HaloTextStyle(FontWeight.Normal, 57.sp, 64.sp),
        HaloTextStyle(FontWeight.Normal, 45.sp, 52.sp),
        HaloTextStyle(FontWeight.Medium, 36.sp, 44.sp),
        HaloTextStyle(FontWeight.Normal, 32.sp, 40.sp),
        HaloTextStyle(FontWeight.Normal, 28.sp,

            36.sp, (-1).sp),
        HaloTextStyle(FontWeight.Medium, 24.sp, 32.sp),
        HaloTextStyle(FontWeight.Medium, 22.sp, 28.sp),
        HaloTextStyle(FontWeight.Medium, 20.sp, 24.sp),
        HaloTextStyle(FontWeight.Medium, 16.sp, 24.sp),
        HaloTextStyle(FontWeight.Medium, 14.sp, 20.sp),
        HaloTextStyle(FontWeight.Normal, 20.sp, 24.sp),
        HaloTextStyle(FontWeight.Normal, 16.sp, 24.sp),
        HaloTextStyle(FontWeight.Normal, 16.sp, 18.sp),
        HaloTextStyle(FontWeight.Normal, 14.sp, 20.sp),
        HaloTextStyle(FontWeight.Normal, 14.sp, 16.sp),
        HaloTextStyle(FontWeight.Normal, 12.sp, 16.sp),
        HaloTextStyle(FontWeight.Medium, 16.sp, 24.sp),
        HaloTextStyle(FontWeight.Bold, 14.sp, 20.sp),
        HaloTextStyle(FontWeight.Medium, 14.sp, 20.sp),
        HaloTextStyle(FontWeight.Bold, 12.sp, 16.sp),
        HaloTextStyle(FontWeight.Medium, 12.sp, 16.sp),
        HaloTextStyle(FontWeight.Medium, 11.sp, 16.sp),
        HaloTextStyle(FontWeight.Medium, 10.sp, 10.sp),
        HaloTextStyle(FontWeight.Normal, 16.sp, 16.sp),
        HaloTextStyle(FontWeight.Normal, 14.sp, 14.sp),
        HaloTextStyle(FontWeight.Normal, 12.sp, 12.sp),
        HaloTextStyle(FontWeight.Medium, 12.sp, 12.sp),
    )
}

/**
 * Starts from a default Material 3 Typography and overwrites fifteen slots with the matching Halo
 * styles, so Material components pick up Halo sizes. Material titleLarge takes titleExtraLarge
 * (22sp on 28sp), not Halo titleLarge. Slots not listed keep the Material defaults, and Halo-only
 * styles such as labelTiny or the textLine and paragraph styles have no Material counterpart here.
 */
fun HaloTypography.materialTypography(): Typography = Typography().copy(
    displayLarge = displayLarge,
    displayMedium = displayMedium,
    displaySmall = displaySmall,
    headlineLarge = headlineLarge,
    headlineMedium = headlineMedium,
    headlineSmall = headlineSmall,
    titleLarge = titleExtraLarge,
    titleMedium = titleMedium,
    titleSmall = titleSmall,
    bodyLarge = bodyLarge,
    bodyMedium = bodyMedium,
    bodySmall = bodySmall,
    labelLarge = labelLarge,
    labelMedium = labelMedium,
    labelSmall = labelSmall,
)

/**
 * Preview grid laying out the Halo styles in rows, each sample labelled with a short title drawn
 * in its own style.
 */
@Preview
@Composable
private fun UnaTypographyPreview() {
    // HaloTheme is needed so that HaloTheme.colors resolves for the background and the text
    // colour.
    HaloTheme {
        // Built from the constructor defaults rather than haloTypography(), so every sample
        // renders with the default font family; sizes, weights and line heights match the themed
        // set.
        val typography = HaloTypography()
        // The background is applied before the padding, so the surface colour fills the 16dp
        // padding as well. Rows are spaced 16dp apart vertically.
        Column(
            modifier = Modifier.background(HaloTheme.colors.surface)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The first row pairs the largest display style with titleExtraLarge and a bold body
            // sample. Each later row steps down through the scale column by column.
            Row() {
                TextStylePreview(
                    title = "DisplayL",
                    textStyle = typography.displayLarge,
                )
                TextStylePreview(
                    title = "TitleLExtra",
                    textStyle = typography.titleExtraLarge,
                )

                TextStylePreview(
                    title = "LabelLBold",
                    textStyle = typography.bodyLargeBold,
                )

            }
            // Second row of the scale: displayMedium, titleLarge, bodyExtraLarge and labelLarge.
            Row {
                TextStylePreview(
                    title = "DisplayM",
                    textStyle = typography.displayMedium,
                )
                TextStylePreview(
                    title = "TitleL",
                    textStyle = typography.titleLarge,
                )
                TextStylePreview(
                    title = "BodyLExtra",
                    textStyle = typography.bodyExtraLarge,
                )
                TextStylePreview(
                    title = "LabelL",
                    textStyle = typography.labelLarge,
                )

            }
            // Third row of the scale: displaySmall, titleMedium, bodyLarge and labelMedium.
            Row {
                TextStylePreview(
                    title = "DisplayS",
                    textStyle = typography.displaySmall,
                )
                TextStylePreview(
                    title = "TitleM",
                    textStyle = typography.titleMedium,
                )
                TextStylePreview(
                    title = "BodyL",
                    textStyle = typography.bodyLarge,
                )
                TextStylePreview(
                    title = "LabelLM",
                    textStyle = typography.labelMedium,
                )
            }
            // Fourth row of the scale: headlineLarge, titleSmall, bodyMedium and labelSmall.
            Row {
                TextStylePreview(
                    title = "HeadlineL",
                    textStyle = typography.headlineLarge,
                )
                TextStylePreview(
                    title = "TitleS",
                    textStyle = typography.titleSmall,
                )

                TextStylePreview(
                    title = "BodyM",
                    textStyle = typography.bodyMedium,
                )

                TextStylePreview(
                    title = "LabelLS",
                    textStyle = typography.labelSmall,
                )

            }
            // The -1sp letter spacing of headlineMedium is visible only in this row's first
            // sample.
            Row {
                TextStylePreview(
                    title = "HeadlineM",
                    textStyle = typography.headlineMedium,
                )
                TextStylePreview(
                    title = "BodyLM",
                    textStyle = typography.bodyLargeBold,
                )
                TextStylePreview(
                    title = "BodyS",
                    textStyle = typography.bodySmall,
                )
                // labelExtraSmall is 11sp Medium on a 12sp line, one sp larger than labelTiny in
                // the next row.
                TextStylePreview(
                    title = "LabelLST",
                    textStyle = typography.labelExtraSmall,
                )

            }
            // Sixth row of the scale: headlineSmall, bodyMediumBold, bodyExtraSmall and labelTiny.
            Row {
                TextStylePreview(
                    title = "HeadlineS",
                    textStyle = typography.headlineSmall,
                )
                TextStylePreview(
                    title = "BodyMB",
                    textStyle = typography.bodyMediumBold,
                )
                TextStylePreview(
                    title = "BodyXS",
                    textStyle = typography.bodyExtraSmall,
                )

                // labelTiny has equal size and line height (10sp), so its centred line height adds
                // no space above or below the glyphs.
                TextStylePreview(
                    title = "LabelLT",
                    textStyle = typography.labelTiny,
                )

            }
            // The last row shows the paragraph styles and bodyTiny, all 10sp to 14sp. The two 10sp
            // paragraph styles differ only in weight (Normal and Medium).
            Row {

                TextStylePreview(
                    title = "Paragr",
                    textStyle = typography.paragraphMedium,
                )
                TextStylePreview(
                    title = "Tiny",
                    textStyle = typography.bodyTiny,
                )
                TextStylePreview(
                    title = "Paragr",
                    textStyle = typography.paragraphSmall,
                )

                TextStylePreview(
                    title = "Tiny",
                    textStyle = typography.paragraphTiny,
                )

                TextStylePreview(
                    title = "Tiny",
                    textStyle = typography.paragraphTinyMedium,
                )

            }
        }
    }
}

/**
 * Draws one label in the given style. When isUppercase is true the title is upper-cased before
 * display; otherwise it is shown as written.
 */
@Composable
private fun TextStylePreview(title: String, textStyle: TextStyle, isUppercase: Boolean = false) {
    // The 8dp padding on every side leaves 16dp between neighbouring samples in a row.
    Row(
        modifier = Modifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The explicit colour overrides any colour in textStyle, so every sample uses the theme's
        // onSurface colour against the surface background.
        Text(
            text = if (isUppercase) title.uppercase() else title,
            modifier = Modifier,
            color = HaloTheme.colors.onSurface,
            style = textStyle,
        )
    }
}
