/*
 * Sets up the typography layer of the second theme version: a font family keyed by weight and
 * style, a composition local that carries a UnaTypography instance, and a shared base TextStyle.
 * Extension properties on UnaTypography copy that base style and add their own size, weight,
 * family, spacing and line height. Two previews render styles reached through
 * UnaThemeV2.typography with TextStylePreview, so a style's settings and its rendered look can be
 * checked side by side.
 */
package ru.x5.una.ui.theme.v2.typography

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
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

import ru.x5.una.ui.theme.v2.R
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Compose picks the file whose weight and style best match the requested TextStyle. Upright Bold,
 * Medium and Normal come from a different face than the italic entries and the remaining weights,
 * so switching a style to italic or to Light, Thin or Black also changes its face.
 */
private val unaFontFamily = FontFamily(
    Font(R.font.roboto_black, FontWeight.Black),
    Font(R.font.roboto_black_italic, FontWeight.Black, FontStyle.Italic),
    Font(R.font.x5_sans_bold, FontWeight.Bold),
    Font(R.font.roboto_bold_italic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.roboto_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.roboto_light, FontWeight.Light),
    Font(R.font.roboto_light_italic, FontWeight.Light, FontStyle.Italic),
    Font(R.font.x5_sans_medium, FontWeight.Medium),
    Font(R.font.roboto_medium_italic, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.x5_sans_regular, FontWeight.Normal),
    Font(R.font.roboto_thin, FontWeight.Thin),
    Font(R.font.roboto_thin_italic, FontWeight.Thin, FontStyle.Italic),
)

/**
 * Static local: reads are not tracked one by one, so a new provided value recomposes the whole
 * provided subtree. Without a provider, readers get a fresh UnaTypography() built by its default
 * constructor.
 */
public val LocalUnaTypography: ProvidableCompositionLocal<UnaTypography> =
    staticCompositionLocalOf { UnaTypography() }

/**
 * Every style below starts from this copy. Center alignment with Trim.None keeps the extra
 * line-height space above the first line and below the last one, split evenly, so text stays
 * vertically centred in its line box.
 */
public val DefaultTextStyle: TextStyle = TextStyle.Default.copy(
    platformStyle = defaultPlatformTextStyle(),
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
)

/**
 * Turning off includeFontPadding drops the extra top and bottom padding Android adds from font
 * metrics. Line height then alone sets a line's vertical size.
 */
public fun defaultPlatformTextStyle(): PlatformTextStyle {
    return PlatformTextStyle(
        includeFontPadding = false,
    )
}

/**
 * The getter is composable, so it is read only from composition, like the other extension styles
 * here.
 */
@get:Composable
val UnaTypography.placeholderTextStyle: TextStyle
    get() {
        // A one-font family with only a Bold entry, built again on each read. It is used in place
        // of unaFontFamily for this style alone.
        val fontFamily = FontFamily(Font(R.font.nunito_bold, FontWeight.Bold))
        // Size 16sp with line height 24sp leaves 8sp of extra line space, which DefaultTextStyle's
        // centring splits as 4sp above and 4sp below the glyphs.
        return DefaultTextStyle.copy(
            fontSize = 16.sp,
            fontFamily = fontFamily,
            lineHeight = 24.sp,
        )
    }

/**
 * Line height equals the 32sp font size, so the line box adds no spare room. The -2sp letter
 * spacing pulls glyphs 2sp closer than the font's own advance.
 */
@get:Composable
val UnaTypography.numberHappyTextStyle: TextStyle
    get() = DefaultTextStyle.copy(
        fontSize = 32.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = unaFontFamily,
        letterSpacing = (-2).sp,
        lineHeight = 32.sp,
    )

/**
 * Same settings as numberHappyTextStyle except for the 24sp size and line height.
 */
@get:Composable
val UnaTypography.percentRTOTextStyle: TextStyle
    get() = DefaultTextStyle.copy(
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = unaFontFamily,
        letterSpacing = (-2).sp,
        lineHeight = 24.sp,
    )

@Preview(
    name = "UnaTypographyPreview",
    showBackground = true,
    backgroundColor = 0xFFF1F3F4,
)
@Composable
private fun UnaTypographyPreview() {
    // Wrapping in UnaThemeV2 is what lets UnaThemeV2.typography, dimens and colors resolve inside
    // the preview.
    UnaThemeV2 {
        Column {
            // The title shows the TextStyle's string form above the property path, so each row
            // lists the style's settings rendered in that style.
            TextStylePreview(
                "${UnaThemeV2.typography.promoText}\n" +
                        "UnaThemeV2.typography.promoText",
                UnaThemeV2.typography.promoText,
            )
            TextStylePreview(
                "${UnaThemeV2.typography.percentRTOTextStyle}\n" +
                        "UnaThemeV2.typography.percentRTOTextStyle",
                UnaThemeV2.typography.percentRTOTextStyle,
            )
        }
    }
}

@Preview(
    name = "UnaTypographyOtherPreview",
    showBackground = true,
    backgroundColor = 0xFFF1F3F4,
)
@Composable
private fun UnaTypographyOtherPreview() {
    UnaThemeV2 {
        Column {
            TextStylePreview(
                "${UnaThemeV2.typography.onboardingDescriptionTextStyle}\n" +
                        "UnaThemeV2.typography.onboardingDescriptionTextStyle",
                UnaThemeV2.typography.onboardingDescriptionTextStyle,
            )
            TextStylePreview(
                "${UnaThemeV2.typography.textActionLBold}\n" +
                        "UnaThemeV2.typography.textActionLBold",
                UnaThemeV2.typography.textActionLBold,
            )
            TextStylePreview(
                "${UnaThemeV2.typography.textActionMBold}\n" +
                        "UnaThemeV2.typography.textActionMBold",
                UnaThemeV2.typography.textActionMBold,
            )
            TextStylePreview(
                "${UnaThemeV2.typography.textActionSBold}\n" +
                        "UnaThemeV2.typography.textActionSBold",
                UnaThemeV2.typography.textActionSBold,
            )
            TextStylePreview(
                "${UnaThemeV2.typography.textActionXSBold}\n" +
                        "UnaThemeV2.typography.textActionXSBold",
                UnaThemeV2.typography.textActionXSBold,
            )
            TextStylePreview(
                "${UnaThemeV2.typography.chips}\n" +
                        "UnaThemeV2.typography.chips",
                UnaThemeV2.typography.chips,
            )
            TextStylePreview(
                "${UnaThemeV2.typography.buttonXLContent}\n" +
                        "UnaThemeV2.typography.buttonXLContent",
                UnaThemeV2.typography.buttonXLContent,
            )
            TextStylePreview(
                "${UnaThemeV2.typography.buttonLContent}\n" +
                        "UnaThemeV2.typography.buttonLContent",
                UnaThemeV2.typography.buttonLContent,
            )
            TextStylePreview(
                "${UnaThemeV2.typography.buttonMContent}\n" +
                        "UnaThemeV2.typography.buttonMContent",
                UnaThemeV2.typography.buttonMContent,
            )
            TextStylePreview(
                "${UnaThemeV2.typography.buttonSContent}\n" +
                        "UnaThemeV2.typography.buttonSContent",
                UnaThemeV2.typography.buttonSContent,
            )
        }
    }
}

/**
 * Draws one sample row. isUppercase changes only the shown title text, not the style, and no call
 * in this file sets it.
 */
@Composable
internal fun TextStylePreview(
    title: String,
    textStyle: TextStyle,
    isUppercase: Boolean = false,
) {
    // The dp8 padding spaces the rows apart when previews stack them in a Column.
    Row(
        modifier = Modifier.padding(UnaThemeV2.dimens.dp8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The colour comes from the theme, so only the passed style changes from row to row.
        Text(
            text = if (isUppercase) title.uppercase() else title,
            modifier = Modifier,
            color = UnaThemeV2.colors.contentPrimary,
            style = textStyle,
        )
    }
}
