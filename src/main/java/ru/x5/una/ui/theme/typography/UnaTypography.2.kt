/*
 * Defines the app's named text styles and the shared base they all derive from. Every style in
 * UnaTypography starts from DefaultTextStyle, which centres text in its line box and turns off
 * font padding. Each style then sets its own size, weight and line height, and uses the private
 * multi-face family. A static composition local supplies a default UnaTypography instance, and the
 * preview draws every style through UnaTheme.typography inside UnaTheme. The placeholder style is
 * an extension property that builds its own single-face family instead of reading a stored field.
 */
package ru.x5.una.ui.theme.typography

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import ru.x5.una.ui.theme.R
import ru.x5.una.ui.theme.UnaTheme

/**
 * Each default is built when the constructor runs, so a theme can replace single styles by named
 * argument or copy and keep the rest. Normal, Medium, Bold and Black weights resolve to the
 * upright faces listed for them in unaFontFamily. Where line height equals font size, as in
 * titleH2, titleH3, captionM, captionS and buttonM, there is no extra space. In titleH1 the 64sp
 * line around 38sp text leaves 26sp, which Center alignment splits into 13sp above and 13sp below.
 */
data class UnaTypography(
    val titleH1: TextStyle =
        DefaultTextStyle.copy(
            fontSize = 38.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Black,
            lineHeight = 64.sp,
        ),

    val titleH2: TextStyle =
        DefaultTextStyle.copy(
            fontSize = 24.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Bold,
            lineHeight = 24.sp,
        ),

    val titleH3: TextStyle =
        DefaultTextStyle.copy(
            fontSize = 20.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp,
        ),

    val bodyL: TextStyle =
        DefaultTextStyle.copy(
            fontSize = 16.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Normal,
            lineHeight = 24.sp,
        ),

    val bodyM: TextStyle =
        DefaultTextStyle.copy(
            fontSize = 14.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Normal,
            lineHeight = 22.sp,
        ),

    val bodyS: TextStyle =
        DefaultTextStyle.copy(
            fontSize = 13.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp,
        ),

    val captionM: TextStyle =
        DefaultTextStyle.copy(
            fontSize = 12.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Medium,
            lineHeight = 12.sp,
        ),

    val captionS: TextStyle =
        DefaultTextStyle.copy(
            fontSize = 11.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Medium,
            lineHeight = 11.sp,
        ),

    val buttonL: TextStyle =
        DefaultTextStyle.copy(
            fontSize = 15.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Medium,
            lineHeight = 22.sp,
        ),

    val buttonM: TextStyle =
        DefaultTextStyle.copy(
            fontSize = 14.sp,
            fontFamily = unaFontFamily,
            fontWeight = FontWeight.Medium,
            lineHeight = 14.sp,
        ),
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
 * Static local: the factory runs only when no provider supplies a value. Replacing a provided
 * value recomposes the whole subtree under the provider, not just the composables that read it.
 */
internal val LocalUnaTypography = staticCompositionLocalOf { UnaTypography() }

/**
 * Trim.None keeps the extra line-height space above the first line and below the last. As a
 * result, a single line of text takes the full lineHeight rather than being trimmed to the glyph
 * bounds.
 */
val DefaultTextStyle = TextStyle.Default.copy(
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
    platformStyle = defaultPlatformTextStyle(),
)

/**
 * Ignores every field of its receiver, so any UnaTypography instance yields the same 16sp size and
 * 24sp line height with the one bold face. A new FontFamily is created on each read.
 */
val UnaTypography.placeholderTextStyle: TextStyle
    @Composable
    get() = DefaultTextStyle.copy(
        fontSize = 16.sp,
        fontFamily = FontFamily(
            Font(R.font.nunito_bold, weight = FontWeight.Bold, style = FontStyle.Normal)
        ),
        lineHeight = 24.sp,
    )

/**
 * Turning off includeFontPadding drops the extra top and bottom padding Android adds from font
 * metrics. This leaves lineHeight and LineHeightStyle alone to decide the vertical space of each
 * line.
 */
fun defaultPlatformTextStyle(): PlatformTextStyle = PlatformTextStyle(includeFontPadding = false)

@Preview
@Composable
private fun AppTypographyPreview() {
    // The theme must wrap the content so that the typography, colors and dimens read inside
    // TextStylePreview resolve to the theme's values.
    UnaTheme {
        Column {
            TextStylePreview(
                "Title h1",
                UnaTheme.typography.titleH1,
                isUppercase = true,
            )
            TextStylePreview("Title h2", UnaTheme.typography.titleH2)
            TextStylePreview("Title h3", UnaTheme.typography.titleH3)
            TextStylePreview("Body large text", UnaTheme.typography.bodyL)
            TextStylePreview("Body medium text", UnaTheme.typography.bodyM)
            TextStylePreview("Body small text", UnaTheme.typography.bodyS)
            TextStylePreview("Caption medium text", UnaTheme.typography.captionM)
            TextStylePreview("Caption small text", UnaTheme.typography.captionS)
            TextStylePreview("Button large text", UnaTheme.typography.buttonL)
            TextStylePreview("Button medium text", UnaTheme.typography.buttonM)
            TextStylePreview(
                "Placeholder text",
                UnaTheme.typography.placeholderTextStyle,
            )
        }
    }
}

/**
 * Renders one sample in a padded row. The label is itself the displayed text, so each row shows
 * its style name drawn in that style.
 */
@Composable
private fun TextStylePreview(
    title: String,
    textStyle: TextStyle,
    isUppercase: Boolean = false,
) {
    var _title = title
    Row(
        modifier = Modifier
            .padding(UnaTheme.dimens.offset.dp8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the text shown on screen changes; the title parameter stays as passed. In the
        // preview only titleH1 sets this flag, so "Title h1" appears as "TITLE H1".
        if (isUppercase) {
            _title = title.uppercase()
        }
        Text(
            text = _title,
            modifier = Modifier,
            color = UnaTheme.colors.contentPrimary,
            style = textStyle,
        )
    }
}
