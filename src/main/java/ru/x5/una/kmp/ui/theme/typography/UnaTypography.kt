/*
 * Builds the app's set of text styles. Every style starts as a copy of one base style, which turns
 * off font padding and centers text within its line height. Each style then gets its own size,
 * weight and line height. UnaTypography holds these styles and also derives a Material3 Typography
 * from them. unaTypography() runs during composition and returns a UnaTypography in which every
 * style carries the loaded font family. LocalUnaTypography supplies an instance without a font
 * family to readers that have no provider above them. Extension properties build a few more styles
 * on each read, and the previews draw each style with a label.
 */
package ru.x5.una.kmp.ui.theme.typography

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import taltavel.una_kmp.core.ui.theme.generated.resources.Res
import taltavel.una_kmp.core.ui.theme.generated.resources.nunito_bold
import taltavel.una_kmp.core.ui.theme.generated.resources.roboto_black
import taltavel.una_kmp.core.ui.theme.generated.resources.roboto_black_italic
import taltavel.una_kmp.core.ui.theme.generated.resources.roboto_bold_italic
import taltavel.una_kmp.core.ui.theme.generated.resources.roboto_italic
import taltavel.una_kmp.core.ui.theme.generated.resources.roboto_light
import taltavel.una_kmp.core.ui.theme.generated.resources.roboto_light_italic
import taltavel.una_kmp.core.ui.theme.generated.resources.roboto_medium_italic
import taltavel.una_kmp.core.ui.theme.generated.resources.roboto_thin
import taltavel.una_kmp.core.ui.theme.generated.resources.roboto_thin_italic
import taltavel.una_kmp.core.ui.theme.generated.resources.x5_sans_bold
import taltavel.una_kmp.core.ui.theme.generated.resources.x5_sans_medium
import taltavel.una_kmp.core.ui.theme.generated.resources.x5_sans_regular
import org.jetbrains.compose.resources.Font
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * With font padding off on Android, the glyph box no longer gets extra space added above and
 * below. That leaves lineHeight and the centered LineHeightStyle below to set the vertical size.
 * The function is internal so other styles in this module can share the same setting.
 */
internal fun defaultPlatformTextStyle(): PlatformTextStyle = PlatformTextStyle(includeFontPadding = false)

// Default Text Style
private val DefaultTextStyle = TextStyle.Default.copy(
    platformStyle = defaultPlatformTextStyle(),
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None
    ),
)

/**
 * Each style below is a copy of DefaultTextStyle, so all of them share the padding setting and the
 * centered, untrimmed line height. None of them sets a font family. The family stays null until
 * unaTypography() stamps one on. For example, displayLarge asks for 57sp text on 64sp lines.
 * Whatever space the line height adds beyond the font's own height is split evenly above and below
 * the text, even on the first and last lines.
 */
private val displayLarge = DefaultTextStyle.copy(fontSize = 57.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp, lineHeight = 64.0.sp)
private val displayMedium = DefaultTextStyle.copy(fontSize = 45.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp, lineHeight = 52.0.sp)
private val displaySmall = DefaultTextStyle.copy(fontSize = 36.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.sp, lineHeight = 44.0.sp)
private val headlineLarge = DefaultTextStyle.copy(fontSize = 32.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp, lineHeight = 40.0.sp)
private val headlineMedium = DefaultTextStyle.copy(fontSize = 28.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp, lineHeight = 36.0.sp)
private val headlineSmall = DefaultTextStyle.copy(fontSize = 24.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.sp, lineHeight = 32.0.sp)
/**
 * titleExtraLarge, bodyExtraLarge, labelExtraLarge, the two Prominent labels and labelTiny have no
 * slot in the Material Typography. They are reachable only through UnaTypography's own fields.
 */
private val titleExtraLarge = DefaultTextStyle.copy(fontSize = 22.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.sp, lineHeight = 28.0.sp)
private val titleLarge = DefaultTextStyle.copy(fontSize = 20.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.sp, lineHeight = 24.0.sp)
private val titleMedium = DefaultTextStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.sp, lineHeight = 24.0.sp)
private val titleSmall = DefaultTextStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.sp, lineHeight = 20.0.sp)
private val bodyExtraLarge = DefaultTextStyle.copy(fontSize = 20.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp, lineHeight = 24.0.sp)
private val bodyLarge = DefaultTextStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp, lineHeight = 24.0.sp)
private val bodyMedium = DefaultTextStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp, lineHeight = 20.0.sp)
private val bodySmall = DefaultTextStyle.copy(fontSize = 12.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp, lineHeight = 16.0.sp)
private val labelExtraLarge = DefaultTextStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.sp, lineHeight = 24.0.sp)
/**
 * labelLargeProminent has the same 14/20 metrics as labelLarge and differs only in Bold weight.
 * labelMediumProminent does the same for the 12/16 size.
 */
private val labelLargeProminent = DefaultTextStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.sp, lineHeight = 20.0.sp)
private val labelLarge = DefaultTextStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.sp, lineHeight = 20.0.sp)
private val labelMediumProminent = DefaultTextStyle.copy(fontSize = 12.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.sp, lineHeight = 16.0.sp)
private val labelMedium = DefaultTextStyle.copy(fontSize = 12.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.sp, lineHeight = 16.0.sp)
private val labelSmall = DefaultTextStyle.copy(fontSize = 11.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.sp, lineHeight = 16.0.sp)
/**
 * labelTiny is the only label whose line height equals its font size (10/10). That gives it no
 * spare space above or below the text.
 */
private val labelTiny = DefaultTextStyle.copy(fontSize = 10.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.sp, lineHeight = 10.0.sp)

/**
 * In the textLine styles the line height always equals the font size, so lines sit tight.
 * textLineSmallWeighted matches textLineSmall except that it uses Medium weight instead of Normal.
 */
private val textLineLarge = DefaultTextStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp, lineHeight = 16.0.sp)
private val textLineMedium = DefaultTextStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp, lineHeight = 14.0.sp)
private val textLineSmall = DefaultTextStyle.copy(fontSize = 12.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp, lineHeight = 12.0.sp)
private val textLineSmallWeighted = DefaultTextStyle.copy(fontSize = 12.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.sp, lineHeight = 12.0.sp)

/**
 * The text styles of the theme, in the order unaTypography() passes them. Each default is the base
 * style of this file, without a font family; materialTypography maps the Material roles onto the
 * styles given.
 */
class UnaTypography(
    val displayLarge: TextStyle = ru.x5.una.kmp.ui.theme.typography.displayLarge,
    val displayMedium: TextStyle = ru.x5.una.kmp.ui.theme.typography.displayMedium,
    val displaySmall: TextStyle = ru.x5.una.kmp.ui.theme.typography.displaySmall,
    val headlineLarge: TextStyle = ru.x5.una.kmp.ui.theme.typography.headlineLarge,
    val headlineMedium: TextStyle = ru.x5.una.kmp.ui.theme.typography.headlineMedium,
    val headlineSmall: TextStyle = ru.x5.una.kmp.ui.theme.typography.headlineSmall,
    val titleExtraLarge: TextStyle = ru.x5.una.kmp.ui.theme.typography.titleExtraLarge,
    val titleLarge: TextStyle = ru.x5.una.kmp.ui.theme.typography.titleLarge,
    val titleMedium: TextStyle = ru.x5.una.kmp.ui.theme.typography.titleMedium,
    val titleSmall: TextStyle = ru.x5.una.kmp.ui.theme.typography.titleSmall,
    val bodyExtraLarge: TextStyle = ru.x5.una.kmp.ui.theme.typography.bodyExtraLarge,
    val bodyLarge: TextStyle = ru.x5.una.kmp.ui.theme.typography.bodyLarge,
    val bodyMedium: TextStyle = ru.x5.una.kmp.ui.theme.typography.bodyMedium,
    val bodySmall: TextStyle = ru.x5.una.kmp.ui.theme.typography.bodySmall,
    val labelExtraLarge: TextStyle = ru.x5.una.kmp.ui.theme.typography.labelExtraLarge,
    val labelLargeProminent: TextStyle = ru.x5.una.kmp.ui.theme.typography.labelLargeProminent,
    val labelLarge: TextStyle = ru.x5.una.kmp.ui.theme.typography.labelLarge,
    val labelMediumProminent: TextStyle = ru.x5.una.kmp.ui.theme.typography.labelMediumProminent,
    val labelMedium: TextStyle = ru.x5.una.kmp.ui.theme.typography.labelMedium,
    val labelSmall: TextStyle = ru.x5.una.kmp.ui.theme.typography.labelSmall,
    val labelTiny: TextStyle = ru.x5.una.kmp.ui.theme.typography.labelTiny,
    val textLineLarge: TextStyle = ru.x5.una.kmp.ui.theme.typography.textLineLarge,
    val textLineMedium: TextStyle = ru.x5.una.kmp.ui.theme.typography.textLineMedium,
    val textLineSmall: TextStyle = ru.x5.una.kmp.ui.theme.typography.textLineSmall,
    val textLineSmallWeighted: TextStyle = ru.x5.una.kmp.ui.theme.typography.textLineSmallWeighted,
    val materialTypography: Typography = Typography(
        displayLarge = displayLarge,
        displayMedium = displayMedium,
        displaySmall = displaySmall,
        headlineLarge = headlineLarge,
        headlineMedium = headlineMedium,
        headlineSmall = headlineSmall,
        titleLarge = titleLarge,
        titleMedium = titleMedium,
        titleSmall = titleSmall,
        bodyLarge = bodyLarge,
        bodyMedium = bodyMedium,
        bodySmall = bodySmall,
        labelLarge = labelLarge,
        labelMedium = labelMedium,
        labelSmall = labelSmall,
    ),
)

/**
 * The static local's default is UnaTypography() built from the file's base styles with no font
 * family. Code outside a provider therefore gets the right sizes but not the theme fonts. Because
 * the local is static, providing a new value recomposes the whole content under the provider
 * rather than only the places that read it.
 */
val LocalUnaTypography: ProvidableCompositionLocal<UnaTypography> = staticCompositionLocalOf { UnaTypography() }

/**
 * The receiver is never read. The style is always built from DefaultTextStyle, whichever
 * UnaTypography it is called on.
 */
val UnaTypography.placeholderTextStyle: TextStyle
    @Composable
    get() {
        // This family holds a single face, the bold nunito_bold resource. A new FontFamily is
        // built every time the property is read.
        val nunito = FontFamily(
            Font(Res.font.nunito_bold, FontWeight.Bold, FontStyle.Normal)
        )
        // No fontWeight is set here. The copy keeps the base style's padding and line-height
        // settings and sets 16sp text on 24sp lines.
        return DefaultTextStyle.copy(fontSize = 16.sp, fontFamily = nunito, lineHeight = 24.sp)
    }

/**
 * The receiver is not read here either. At 32sp with -2sp letter spacing, each pair of adjacent
 * glyphs is drawn 2sp closer than the font's normal spacing. The line height equals the size, and
 * no font family is set.
 */
val UnaTypography.numberHappyTextStyle: TextStyle
    @Composable
    get() = DefaultTextStyle.copy(fontSize = 32.sp, fontWeight = FontWeight.Medium, letterSpacing = -2.sp, lineHeight = 32.sp)

/**
 * Same pattern as numberHappyTextStyle at 24sp: Medium weight, letter spacing tightened by 2sp,
 * and line height equal to the font size.
 */
val UnaTypography.percentRTOTextStyle: TextStyle
    @Composable
    get() = DefaultTextStyle.copy(fontSize = 24.sp, fontWeight = FontWeight.Medium, letterSpacing = -2.sp, lineHeight = 24.sp)

/**
 * The styles are passed by position, so their order must match the constructor's parameter order
 * exactly. All of them are TextStyle, so a reordered or inserted parameter would still compile but
 * would give fields the wrong style. materialTypography is not passed, so its default is built
 * from the font-stamped arguments; for example, Material titleLarge becomes the 20/24 Medium style
 * with the given family. The function is composable because reading unaFontFamily is composable.
 */
@Composable
fun unaTypography(fontFamily: FontFamily = unaFontFamily): UnaTypography =
    UnaTypography(
        displayLarge.withDefaultFontFamily(fontFamily),
        displayMedium.withDefaultFontFamily(fontFamily),
        displaySmall.withDefaultFontFamily(fontFamily),
        headlineLarge.withDefaultFontFamily(fontFamily),
        headlineMedium.withDefaultFontFamily(fontFamily),
        headlineSmall.withDefaultFontFamily(fontFamily),
        titleExtraLarge.withDefaultFontFamily(fontFamily),
        titleLarge.withDefaultFontFamily(fontFamily),
        titleMedium.withDefaultFontFamily(fontFamily),
        titleSmall.withDefaultFontFamily(fontFamily),
        bodyExtraLarge.withDefaultFontFamily(fontFamily),
        bodyLarge.withDefaultFontFamily(fontFamily),
        bodyMedium.withDefaultFontFamily(fontFamily),
        bodySmall.withDefaultFontFamily(fontFamily),
        labelExtraLarge.withDefaultFontFamily(fontFamily),
        labelLargeProminent.withDefaultFontFamily(fontFamily),
        labelLarge.withDefaultFontFamily(fontFamily),
        labelMediumProminent.withDefaultFontFamily(fontFamily),
        labelMedium.withDefaultFontFamily(fontFamily),
        labelSmall.withDefaultFontFamily(fontFamily),
        labelTiny.withDefaultFontFamily(fontFamily),
        textLineLarge.withDefaultFontFamily(fontFamily),
        textLineMedium.withDefaultFontFamily(fontFamily),
        textLineSmall.withDefaultFontFamily(fontFamily),
        textLineSmallWeighted.withDefaultFontFamily(fontFamily),
    )

/**
 * The family has twelve faces: six weights (Thin, Light, Normal, Medium, Bold, Black), each
 * upright and italic, with each pair appearing once. Upright Normal, Medium and Bold come from one
 * set of resources, and the nine other faces come from the roboto resources. Most titles and
 * labels are upright Medium, so they render with the x5_sans_medium face. An italic Medium run
 * switches to roboto_medium_italic.
 */
private val unaFontFamily: FontFamily
    @Composable
    get() = FontFamily(
        Font(
            resource = Res.font.roboto_black,
            weight = FontWeight.Black,
            style = FontStyle.Normal,
        ),
        Font(
            resource = Res.font.roboto_black_italic,
            weight = FontWeight.Black,
            style = FontStyle.Italic,
        ),
        Font(
            resource = Res.font.x5_sans_bold,
            weight = FontWeight.Bold,
            style = FontStyle.Normal,
        ),
        Font(
            resource = Res.font.roboto_bold_italic,
            weight = FontWeight.Bold,
            style = FontStyle.Italic,

            ),
        Font(
            resource = Res.font.roboto_italic,
            weight = FontWeight.Normal,
            style = FontStyle.Italic,

            ),
        Font(
            resource = Res.font.roboto_light,
            weight = FontWeight.Light,
            style = FontStyle.Normal,
        ),
        Font(
            resource = Res.font.roboto_light_italic,
            weight = FontWeight.Light,
            style = FontStyle.Italic,
        ),
        Font(
            resource = Res.font.x5_sans_medium,
            weight = FontWeight.Medium,
            style = FontStyle.Normal,
        ),
        Font(
            resource = Res.font.roboto_medium_italic,
            weight = FontWeight.Medium,
            style = FontStyle.Italic,
        ),
        Font(
            resource = Res.font.x5_sans_regular,
            weight = FontWeight.Normal,
            style = FontStyle.Normal,
        ),
        Font(
            resource = Res.font.roboto_thin,
            weight = FontWeight.Thin,
            style = FontStyle.Normal,
        ),
        Font(
            resource = Res.font.roboto_thin_italic,
            weight = FontWeight.Thin,
            style = FontStyle.Italic
        )
    )

/**
 * This replaces any font family the style already has, not only a missing one, and keeps every
 * other attribute of the style.
 */
private fun TextStyle.withDefaultFontFamily(fontFamily: FontFamily) = copy(fontFamily = fontFamily)

/**
 * Wrapping the content in UnaTheme is what makes UnaTheme.typography resolve to the provided
 * typography rather than the bare default. The label strings are free text drawn in the style they
 * name.
 */
@Preview
@Composable
private fun UnaTypographyPreview() {
    UnaTheme {
        Column {
            // For the three display styles, isUppercase draws the label in capitals.
            TextStylePreview(
                "displayLarge bold 57/28.5",
                UnaTheme.typography.displayLarge,
                isUppercase = true
            )
            TextStylePreview(
                "displayMedium bold 45/22.5",
                UnaTheme.typography.displayMedium,
                isUppercase = true
            )
            TextStylePreview(
                "displaySmall bold 36/18",
                UnaTheme.typography.displaySmall,
                isUppercase = true
            )
            // From here on, each entry shows its label unchanged in the named theme style.
            TextStylePreview("headlineLarge bold 32/16", UnaTheme.typography.headlineLarge)
            TextStylePreview("headlineMedium bold 28/14", UnaTheme.typography.headlineMedium)
            TextStylePreview("headlineSmall bold 24/12", UnaTheme.typography.headlineSmall)
            TextStylePreview("titleExtraLarge Slab 22/11", UnaTheme.typography.titleExtraLarge)
            TextStylePreview("titleLarge Slab 20/10", UnaTheme.typography.titleLarge)
            TextStylePreview("titleMedium Slab 16/8", UnaTheme.typography.titleMedium)
            TextStylePreview("titleSmall Slab 14/7", UnaTheme.typography.titleSmall)
            TextStylePreview("bodyExtraLarge regular 20/17", UnaTheme.typography.bodyExtraLarge)
            TextStylePreview("bodyLarge regular 16/14", UnaTheme.typography.bodyLarge)
            TextStylePreview("bodyMedium regular 14/12", UnaTheme.typography.bodyMedium)
            TextStylePreview("bodySmall regular 12/10", UnaTheme.typography.bodySmall)

            TextStylePreview(
                "labelExtraLarge medium 16/8",
                UnaTheme.typography.labelExtraLarge
            )
            TextStylePreview(
                "labelLargeProminent bold 14/7",
                UnaTheme.typography.labelLargeProminent
            )
            TextStylePreview("labelLarge medium 14/7", UnaTheme.typography.labelLarge)
            TextStylePreview(
                "labelMediumProminent bold 12/6",
                UnaTheme.typography.labelMediumProminent
            )
            TextStylePreview("labelMedium medium 12/6", UnaTheme.typography.labelMedium)
            TextStylePreview("labelSmall medium 11/6", UnaTheme.typography.labelSmall)
            TextStylePreview("labelTiny medium 10/5", UnaTheme.typography.labelTiny)
            TextStylePreview("textLineLEG 16/16", UnaTheme.typography.textLineLarge)
            TextStylePreview("textLineME 14/14", UnaTheme.typography.textLineMedium)
            TextStylePreview("textLineST 12/12", UnaTheme.typography.textLineSmall)
            TextStylePreview("textLineSMW bold 12/12", UnaTheme.typography.textLineSmallWeighted)
        }
    }
}

/**
 * Draws the three extension styles. UnaTheme.typography serves here only as the receiver those
 * properties require.
 */
@Preview
@Composable
private fun UnaTypographyOtherPreview() {
    UnaTheme {
        Column {
            // placeholderTextStyle loads its single font resource during this composition, when
            // the property is read.
            TextStylePreview("placeholderTextStyle 16/24", UnaTheme.typography.placeholderTextStyle)
            TextStylePreview("numberHappyTextStyle -2/32", UnaTheme.typography.numberHappyTextStyle)
            TextStylePreview("percentRTOTextStyle -2/24", UnaTheme.typography.percentRTOTextStyle)
        }
    }
}

/**
 * Draws one label in the given style inside a padded row whose content is centered vertically. The
 * function is internal so previews elsewhere in the module can reuse it.
 */
@Composable
internal fun TextStylePreview(title: String, textStyle: TextStyle, isUppercase: Boolean = false) {
    Row(
        modifier = Modifier.padding(UnaTheme.dimens.dp8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The color argument takes precedence over any color set in textStyle, so every label uses
        // contentPrimary whatever the style says.
        Text(
            text = if (isUppercase) title.uppercase() else title,
            modifier = Modifier,
            color = UnaTheme.colors.contentPrimary,
            style = textStyle,
        )
    }
}
