package ru.x5.mrm.composeResources.color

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
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme

/**
 * The default applies only where no provider exists above, so reading it outside a theme gives the
 * light palette. Being static, swapping the provided palette recomposes the whole subtree under
 * the provider.
 */
val LocalAppColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { lightPalette() }

/**
 * Arguments are positional and almost all are Color, so reordering two entries compiles silently
 * and swaps their roles. Keep the order identical to darkPalette. The final flag is true here and
 * false there.
 */
fun lightPalette(): AppColors =
    AppColors(
        greenWarm70,
        greenWarm80,
        white,
        white,
        white,
        grey5,
        grey10,
        grey20,
        grey20,
        grey30,
        grey100,
        grey60,
        grey40,
        white,
        whiteAlpha64,
        grey100,
        grey60,
        grey40,
        white,
        whiteAlpha64,
        greenCold70,
        red70,
        yellow80,
        violet70,
        darkBlue2,
        whiteAlpha10,
        blackAlpha40,
        blackAlpha64,
        brownYellow1,
        grey20,
        true,
    )

/**
 * Same slot order as lightPalette. Several slots share one token here (grey80, grey60) that hold
 * different tokens in the light palette.
 */
fun darkPalette(): AppColors =
    AppColors(
        greenCold50,
        greenCold70,
        grey100,
        grey90,
        grey85,
        grey105,
        grey80,
        grey70,
        grey80,
        grey60,
        grey5,
        grey50,
        grey60,
        white,
        whiteAlpha64,
        grey5,
        grey50,
        grey60,
        white,
        whiteAlpha64,
        greenCold40,
        red40,
        yellow70,
        violet40,
        darkBlue1,
        whiteAlpha10,
        blackAlpha40,
        blackAlpha64,
        brownYellow2,
        grey70,
        false,
    )

val AppColors.transparent: Color
    get() = Color.Transparent

/**
 * Follows the palette's isLight, so the loader scrim is a light wash in the light theme and a dark
 * one in the dark theme.
 */
val AppColors.loaderOverlay: Color
    get() =
        when (isLight) {
            true -> whiteAlpha64
            false -> blackAlpha64
        }

/**
 * Unlike loaderOverlay, this and the next getters return the same token whatever the palette.
 */
val AppColors.infoBackground: Color
    get() = violet10

val AppColors.statusBarOverlay: Color
    get() = blackAlpha10

val AppColors.takePhotoOverlay40: Color
    get() = blackAlpha40

val AppColors.photoBackground: Color
    get() = white

val AppColors.statisticsCardGreen: Color
    get() = greenCold40

val AppColors.statisticsCardBlue: Color
    get() = blue80

val AppColors.statisticsCardBlueLight: Color
    get() = blue40

/**
 * The dark theme uses the lighter 40 shade for each progress colour, and the light theme uses 60.
 */
val AppColors.progressIndicatorViolet: Color
    get() = when (isLight) {
        true -> violet60
        false -> violet40
    }

val AppColors.progressIndicatorCyan: Color
    get() = when (isLight) {
        true -> cyan60
        false -> cyan40
    }

val AppColors.progressIndicatorRed: Color
    get() = when (isLight) {
        true -> red60
        false -> red40
    }

/**
 * With null subtitles no list is drawn. An empty list still adds an empty column with its top
 * padding.
 */
@Composable
@Suppress("unused")
private fun ColorPreview(
    title: String,
    subtitles: List<String>? = null,
    color: Color,
    isUseElevation: Boolean = true,
) {
    Row(
        modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 80dp circle is the swatch itself and has no content. Setting isUseElevation to false
        // drops its shadow.
        Surface(
            modifier =
            Modifier
                .padding(AppTheme.dimens.offset.dp8)
                .width(80.dp)
                .height(80.dp),
            shape = CircleShape,
            color = color,
            shadowElevation = if (isUseElevation) AppTheme.elevations.small else AppTheme.elevations.none
        ) {
        }

        Column(
            modifier = Modifier.padding(start = AppTheme.dimens.offset.dp8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1Medium,
            )

            if (subtitles != null) {
                Column(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.dimens.offset.dp8),
                    verticalArrangement =
                    Arrangement.spacedBy(
                        AppTheme.dimens.offset.dp4
                    )
                ) {
                    for (subtitle in subtitles) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = "\u2022",
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.overline
                            )

                            // weight(1f) lets a long subtitle wrap beside its bullet instead of
                            // pushing past the row width.
                            Text(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = AppTheme.dimens.offset.dp4),
                                text = subtitle,
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.overline
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
@Suppress("unused")
@Preview(showBackground = true, name = "Accent Colors")
private fun AccentColorsPreview() {
    AppTheme {
    }
}

@Composable
@Suppress("unused")
@Preview(showBackground = true, name = "Base Colors")
private fun BaseColorsPreview() {
    AppTheme {
    }
}

@Composable
@Suppress("unused")
@Preview(showBackground = true, name = "Text Colors")
private fun TextColorsPreview() {
    AppTheme {
    }
}

@Composable
@Suppress("unused")
@Preview(showBackground = true, name = "Icon Colors")
private fun IconColorsPreview() {
    AppTheme {
    }
}

@Composable
@Suppress("unused")
@Preview(showBackground = true, name = "Status Colors")
private fun StatusColorsPreview() {
    AppTheme {
    }
}

@Composable
@Suppress("unused")
@Preview(showBackground = true, name = "Other Colors")
private fun OtherColorsPreview() {
    AppTheme {
    }
}
