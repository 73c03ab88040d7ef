/*
 * Defines the app's text styles and how screens get them. Every style is a copy of one shared base
 * style, which centers text in its line height, keeps that space on the first and last lines, and
 * turns off font padding. UnaTypography holds fifteen Material 3 roles plus custom headings, body,
 * caption and button styles, and folds the Material roles into a Typography object.
 * LocalUnaTypography provides a default instance when no theme supplies one. A separate
 * placeholder style uses its own bold font, and a preview renders the custom styles through
 * UnaTheme.
 */
package ru.x5.una.ui.theme.typography

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.una.ui.theme.R
import ru.x5.una.ui.theme.UnaTheme

/**
 * Kotlin lets a default value read earlier parameters, so the materialTypography default is built
 * from the fifteen styles passed in or defaulted. Overriding bodyLarge therefore also changes
 * materialTypography.bodyLarge. If materialTypography is passed explicitly, its styles can differ
 * from the ones on this class. Keep materialTypography after the styles, because a default can
 * only read parameters declared before it. Each style starts from defaultTextStyle and sets only
 * the font family, size, line height, letter spacing and weight, so every other field comes from
 * defaultTextStyle. Line height is always larger than font size. For example, bodyMedium is 14sp
 * text on a 20sp line, which leaves 6sp of extra height. displayLarge is the only style with
 * negative letter spacing, at -0.2sp, which tightens its glyphs.
 *
 * Every style copies defaultTextStyle with unaFontFamily, so font and line-height behavior change
 * in one place. titleH2, titleH3, the captions and buttonM set lineHeight equal to fontSize,
 * leaving no extra spacing between lines.
 */
class UnaTypography(
    val displayLarge: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 57.sp,
        lineHeight = 64.sp,
        letterSpacing = (-0.2).sp,
        fontWeight = FontWeight.Normal,
    ),
    val displayMedium: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 45.sp,
        lineHeight = 52.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
    ),
    val displaySmall: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 36.sp,
        lineHeight = 44.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
    ),
    val headlineLarge: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 32.sp,
        lineHeight = 40.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
    ),
    val headlineMedium: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 28.sp,
        lineHeight = 36.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
    ),
    val headlineSmall: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 24.sp,
        lineHeight = 32.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
    ),
    val titleLarge: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 22.sp,
        lineHeight = 28.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
    ),
    val titleMedium: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.2.sp,
        fontWeight = FontWeight.Medium,
    ),
    val titleSmall: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.1.sp,
        fontWeight = FontWeight.Medium,
    ),
    val bodyLarge: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp,
        fontWeight = FontWeight.Normal,
    ),
    val bodyMedium: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.2.sp,
        fontWeight = FontWeight.Normal,
    ),
    val bodySmall: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.4.sp,
        fontWeight = FontWeight.Normal,
    ),
    val labelLarge: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.1.sp,
        fontWeight = FontWeight.Medium,
    ),
    val labelMedium: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.5.sp,
        fontWeight = FontWeight.Medium,
    ),
    val labelSmall: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 11.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.5.sp,
        fontWeight = FontWeight.Medium,
    ),

    val titleH1: TextStyle =
        defaultTextStyle.copy(
            fontSize = 38.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Black,
            lineHeight = 64.sp,
        ),

    val titleH2: TextStyle =
        defaultTextStyle.copy(
            fontSize = 24.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Bold,
            lineHeight = 24.sp,
        ),

    val titleH3: TextStyle =
        defaultTextStyle.copy(
            fontSize = 20.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp,
        ),

    val bodyL: TextStyle =
        defaultTextStyle.copy(
            fontSize = 16.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Normal,
            lineHeight = 24.sp,
        ),

    val bodyM: TextStyle =
        defaultTextStyle.copy(
            fontSize = 14.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Normal,
            lineHeight = 22.sp,
        ),

    val bodyS: TextStyle =
        defaultTextStyle.copy(
            fontSize = 13.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp,
        ),

    val captionM: TextStyle =
        defaultTextStyle.copy(
            fontSize = 12.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Medium,
            lineHeight = 12.sp,
        ),

    val captionS: TextStyle =
        defaultTextStyle.copy(
            fontSize = 11.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Medium,
            lineHeight = 11.sp,
        ),

    val buttonL: TextStyle =
        defaultTextStyle.copy(
            fontSize = 15.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Medium,
            lineHeight = 22.sp,
        ),

    val buttonM: TextStyle =
        defaultTextStyle.copy(
            fontSize = 14.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Medium,
            lineHeight = 14.sp,
        ),

    val materialTypography: androidx.compose.material3.Typography = androidx.compose.material3.Typography().copy(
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
    )
)

// Upright regular, medium and bold faces are X5 Sans; the rest fall back to Roboto.
private val unaFontFamily = FontFamily(
    Font(R.font.roboto_black, FontWeight.Black, FontStyle.Normal),
    Font(R.font.roboto_black_italic, FontWeight.Black, FontStyle.Italic),
    Font(R.font.x5_sans_bold, FontWeight.Bold, FontStyle.Normal),
    Font(R.font.roboto_bold_italic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.roboto_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.roboto_light, FontWeight.Light, FontStyle.Normal),
    Font(R.font.roboto_light_italic, FontWeight.Light, FontStyle.Italic),
    Font(R.font.x5_sans_medium, FontWeight.Medium, FontStyle.Normal),
    Font(R.font.roboto_medium_italic, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.x5_sans_regular, FontWeight.Normal, FontStyle.Normal),
    Font(R.font.roboto_thin, FontWeight.Thin, FontStyle.Normal),
    Font(R.font.roboto_thin_italic, FontWeight.Thin, FontStyle.Italic),
)

/**
 * The default lambda runs only when no theme provides a value, so UnaTypography() reads
 * defaultTextStyle after it is initialized. A top-level val built eagerly here would read it
 * before its declaration runs.
 */
internal val LocalUnaTypography = staticCompositionLocalOf { UnaTypography() }

/**
 * Every style in UnaTypography and the placeholder style copies this value, so changing it changes
 * them all, including the default materialTypography. With Center alignment, the extra line height
 * is split evenly above and below the glyphs. With Trim.None, that space is kept even at the top
 * of the first line and the bottom of the last. For example, bodyMedium is 14sp text on a 20sp
 * line, so its 6sp of extra height becomes 3sp above and 3sp below each line. Fields not set here
 * come from TextStyle.Default.
 */
val defaultTextStyle = TextStyle.Default.copy(
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
    platformStyle = defaultPlatformTextStyle(),
)

/**
 * Ignores the receiver's fields and always builds a new style from defaultTextStyle, so a custom
 * UnaTypography instance cannot change it. Each read creates a new FontFamily holding a single
 * bold face. fontWeight is not set, so the weight comes from defaultTextStyle.
 */
val UnaTypography.placeholderTextStyle: TextStyle
    @Composable
    get() = defaultTextStyle.copy(
        fontSize = 16.sp,
        fontFamily = FontFamily(
            Font(R.font.nunito_bold, weight = FontWeight.Bold, style = FontStyle.Normal)
        ),
        lineHeight = 24.sp,
    )

/**
 * Setting includeFontPadding to false drops the font's own padding above the ascent and below the
 * descent on Android. Line spacing then comes only from lineHeight and the LineHeightStyle in
 * defaultTextStyle. Each call returns a new PlatformTextStyle; in this code it is called once,
 * while defaultTextStyle is initialized.
 */
fun defaultPlatformTextStyle(): PlatformTextStyle = PlatformTextStyle(includeFontPadding = false)

/**
 * Renders only the custom styles and the placeholder style, one row each. The fifteen Material
 * roles are not shown here.
 */
@Preview
@Composable
private fun AppTypographyPreview() {
    // Wrapping in UnaTheme means every read of UnaTheme.typography, dimens and colors below,
    // including those inside TextStylePreview, happens within the theme's scope.
    UnaTheme {
        Column {
            // titleH1 is the only entry that passes isUppercase = true, so it is the only one
            // whose label is shown in capitals.
            TextStylePreview(
                "Title h1",
                UnaTheme.typography.titleH1,
                isUppercase = true,
            )
            // The label after each style name only describes the sample. The rendered look comes
            // entirely from the style passed as the second argument.
            TextStylePreview("Title h2", UnaTheme.typography.titleH2)
            TextStylePreview("Title h3", UnaTheme.typography.titleH3)
            TextStylePreview("Body large text", UnaTheme.typography.bodyL)
            TextStylePreview("Body medium text", UnaTheme.typography.bodyM)
            TextStylePreview("Body small text", UnaTheme.typography.bodyS)
            TextStylePreview("Caption medium text", UnaTheme.typography.captionM)
            TextStylePreview("Caption small text", UnaTheme.typography.captionS)
            TextStylePreview("Button large text", UnaTheme.typography.buttonL)
            TextStylePreview("Button medium text", UnaTheme.typography.buttonM)
            // Reached through the extension property, so its result stays the same whatever
            // typography the theme provides.
            TextStylePreview(
                "Placeholder text",
                UnaTheme.typography.placeholderTextStyle,
            )
        }
    }
}

/**
 * Shows one label in one style, inside a row padded by the theme's dp8 offset and centered
 * vertically. If isUppercase is set, the label is uppercased before display.
 */
@Composable
internal fun TextStylePreview(
    title: String,
    textStyle: TextStyle,
    isUppercase: Boolean = false,
) {
    // Parameters are read-only, so a local copy is needed to hold the text that is actually
    // displayed.
    var _title = title
    // The label is chosen inside the row's content lambda, just before Text reads it.
    Row(
        modifier = Modifier
            .padding(UnaTheme.dimens.offset.dp8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The uppercase is computed from the untouched title parameter, not from the earlier value
        // of _title, so rerunning this block gives the same label each time.
        if (isUppercase) {
            // Kotlin's uppercase() uses the invariant locale, so the result does not depend on the
            // device language.
            _title = title.uppercase()
        }
        // The explicit color takes priority over any color in textStyle, so every style previews
        // in contentPrimary. All other visual properties come from textStyle.
        Text(
            text = _title,
            modifier = Modifier,
            color = UnaTheme.colors.contentPrimary,
            style = textStyle,
        )
    }
}
