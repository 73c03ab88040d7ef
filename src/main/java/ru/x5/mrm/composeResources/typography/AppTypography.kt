/*
 * Defines the app's typography: thirteen fixed text styles plus a Material 3 Typography, all
 * sharing one font family, and exposes them through a composition local. The private TextStyle
 * values carry size, weight, spacing and line height but no family. typography() copies each of
 * them with the chosen FontFamily and does the same for the fifteen Material 3 slots of a default
 * Typography. LocalAppTypography falls back to typography() with the bundled family when no value
 * is provided. TextStylePreview renders one labelled sample row and reads colors, dimensions and
 * typography from AppTheme, so it must run inside that theme.
 */
package ru.x5.mrm.composeResources.typography

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.R

/**
 * Holds every style as a plain value, so two instances are equal when all styles and the Material
 * typography match. The Material 3 set is carried next to the custom styles so that both use the
 * same family.
 */
data class AppTypography(
    val h3: TextStyle,
    val h4: TextStyle,
    val h5: TextStyle,
    val h6: TextStyle,
    val h7: TextStyle,
    val body1Medium: TextStyle,
    val body1: TextStyle,
    val body2Medium: TextStyle,
    val body2: TextStyle,
    val captionMedium: TextStyle,
    val caption: TextStyle,
    val button: TextStyle,
    val overline: TextStyle,
    val materialTypography: Typography,
)

/**
 * Reads of a static local are not tracked, so providing a different value recomposes the whole
 * provided subtree. The default lambda builds a full typography with the bundled family for any
 * composition that has no provider.
 */
val LocalAppTypography = staticCompositionLocalOf { typography() }

/**
 * Each entry pairs a font resource with a weight and style, covering Thin, Light, Normal, Medium,
 * Bold and Black in both upright and italic. Text that asks for an unlisted weight, such as
 * SemiBold, is served by Compose font matching from a nearby listed weight. Upright Normal, Medium
 * and Bold come from a different set of resources than the italic faces and the remaining weights.
 */
private val appFontFamily: FontFamily = FontFamily(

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

// Основные
private val h3 = TextStyle(
    fontSize = 40.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    letterSpacing = 0.sp,
    lineHeight = 40.sp,
)

/**
 * The 40sp line height exceeds the 32sp font size by 8sp, whereas h3 keeps its line height equal
 * to its 40sp size.
 */
private val h4 = TextStyle(
    fontSize = 32.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    letterSpacing = 0.25.sp,
    lineHeight = 40.sp,
)

private val h5 = TextStyle(
    fontSize = 24.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    letterSpacing = 0.15.sp,
    lineHeight = 28.sp,
)

private val h6 = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    letterSpacing = 0.15.sp,
    lineHeight = 24.sp,
)

private val h7 = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    letterSpacing = 0.15.sp,
    lineHeight = 22.sp,
)

// Основной текст
private val body1Medium = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    letterSpacing = 0.5.sp,
    lineHeight = 20.sp,
)

/**
 * Same size, spacing and line height as body1Medium, differing only in weight, so switching
 * between the pair keeps line height and spacing unchanged.
 */
private val body1 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontStyle = FontStyle.Normal,
    letterSpacing = 0.5.sp,
    lineHeight = 20.sp,
)

// Основной текст 2
private val body2Medium = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    letterSpacing = 0.25.sp,
    lineHeight = 18.sp,
)

/**
 * Pairs with body2Medium in the same way: only the weight differs.
 */
private val body2 = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontStyle = FontStyle.Normal,
    letterSpacing = 0.25.sp,
    lineHeight = 18.sp,
)

// Второстепенные
private val captionMedium = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    letterSpacing = 0.4.sp,
    lineHeight = 14.sp,
)

/**
 * Unlike the body pairs, caption's letter spacing (0.2sp) differs from captionMedium's (0.4sp) as
 * well as its weight.
 */
private val caption = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontStyle = FontStyle.Normal,
    letterSpacing = 0.2.sp,
    lineHeight = 14.sp,
)

//Медиум
private val button = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    letterSpacing = 1.25.sp,
    lineHeight = 16.sp,

    )

//Медиум
private val overline = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    letterSpacing = 1.5.sp,
    lineHeight = 16.sp,
)

// Собирает типографику приложения, подставляя fontFamily во все стили, включая стили Material 3
fun typography(fontFamily: FontFamily = appFontFamily): AppTypography {

    // Material 3 baseline styles; only their font family is replaced below, and their sizes and
    // weights stay at the library values.
    val default = Typography()
    // These locals shadow the private top-level styles of the same names. The right side of each
    // line still reads the top-level value, because the local is not in scope until its own
    // declaration ends.
    val h3 = h3.withDefaultFontFamily(fontFamily)
    val h4 = h4.withDefaultFontFamily(fontFamily)
    val h5 = h5.withDefaultFontFamily(fontFamily)
    val h6 = h6.withDefaultFontFamily(fontFamily)
    val h7 = h7.withDefaultFontFamily(fontFamily)
    val body1Medium = body1Medium.withDefaultFontFamily(fontFamily)
    val body1 = body1.withDefaultFontFamily(fontFamily)
    val body2Medium = body2Medium.withDefaultFontFamily(fontFamily)
    val body2 = body2.withDefaultFontFamily(fontFamily)
    val captionMedium = captionMedium.withDefaultFontFamily(fontFamily)
    val caption = caption.withDefaultFontFamily(fontFamily)
    val button = button.withDefaultFontFamily(fontFamily)
    val overline = overline.withDefaultFontFamily(fontFamily)
    // Example: body1 leaves here as 16sp, Normal weight, upright, 0.5sp spacing and 20sp line
    // height, with fontFamily set. With the bundled family, that weight and style resolve to the
    // upright Normal font entry.
    return AppTypography(
        h3 = h3,
        h4 = h4,
        h5 = h5,
        h6 = h6,
        h7 = h7,
        body1Medium = body1Medium,
        body1 = body1,
        body2Medium = body2Medium,
        body2 = body2,
        captionMedium = captionMedium,
        caption = caption,
        button = button,
        overline = overline,
        materialTypography = default.copy(
            displayLarge = default.displayLarge.withDefaultFontFamily(fontFamily),
            displayMedium = default.displayMedium.withDefaultFontFamily(fontFamily),
            displaySmall = default.displaySmall.withDefaultFontFamily(fontFamily),
            headlineLarge = default.headlineLarge.withDefaultFontFamily(fontFamily),
            headlineMedium = default.headlineMedium.withDefaultFontFamily(fontFamily),
            headlineSmall = default.headlineSmall.withDefaultFontFamily(fontFamily),
            titleLarge = default.titleLarge.withDefaultFontFamily(fontFamily),
            titleMedium = default.titleMedium.withDefaultFontFamily(fontFamily),
            titleSmall = default.titleSmall.withDefaultFontFamily(fontFamily),
            bodyLarge = default.bodyLarge.withDefaultFontFamily(fontFamily),
            bodyMedium = default.bodyMedium.withDefaultFontFamily(fontFamily),
            bodySmall = default.bodySmall.withDefaultFontFamily(fontFamily),
            labelLarge = default.labelLarge.withDefaultFontFamily(fontFamily),
            labelMedium = default.labelMedium.withDefaultFontFamily(fontFamily),
            labelSmall = default.labelSmall.withDefaultFontFamily(fontFamily),
        ),
    )
}

/**
 * Replaces the family whatever the style held before. copy returns a new TextStyle and leaves the
 * receiver untouched, so the shared private styles keep no family.
 */
private fun TextStyle.withDefaultFontFamily(fontFamily: FontFamily) =
    copy(fontFamily = fontFamily)

@Preview
@Composable
private fun AppTypographyPreview() = AppTheme {
}

/**
 * Renders one sample row: the title in the style under test inside a fixed 90dp column, so titles
 * line up across rows, then an optional subtitle in overline style. isUppercase changes only the
 * title, for example "button" becomes "BUTTON". A null subtitle omits the second Text.
 */
@Composable
internal fun TextStylePreview(
    title: String,
    subtitle: String? = null,
    textStyle: TextStyle,
    isUppercase: Boolean = false,
) {
    Row(
        modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.width(90.dp),
            text = if (isUppercase) title.uppercase() else title,
            color = AppTheme.colors.textPrimary,
            style = textStyle,
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                style = AppTheme.typography.overline,
                color = AppTheme.colors.textSecondary,
            )
        }
    }
}
