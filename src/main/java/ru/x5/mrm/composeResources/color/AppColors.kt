/*
 * Defines the app's theme palette as Compose snapshot state, light and dark factories that fill
 * it, a composition local that hands it down the UI tree, and extra colors derived from it. The
 * public constructor takes 30 colors plus a light/dark flag. It builds a Material3 ColorScheme
 * from a subset of them and passes everything to the private constructor. That constructor stores
 * each value in its own observable state holder. Composables read these holders, so changing one
 * through the internal setters recomposes only its readers. copy and the palette factories both
 * create new instances through the public constructor, so each instance gets its own derived
 * ColorScheme.
 */
package ru.x5.mrm.composeResources.color

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme

@Stable
class AppColors private constructor(
    accent: Color,
    accentDark: Color,
    surface: Color,
    appbar: Color,
    modal: Color,
    background5: Color,
    background10: Color,
    background20: Color,
    divider: Color,
    border: Color,
    textPrimary: Color,
    textSecondary: Color,
    textAdditional: Color,
    textWhite: Color,
    textWhiteSecondary: Color,
    iconPrimary: Color,
    iconSecondary: Color,
    iconAdditional: Color,
    iconWhite: Color,
    iconWhiteSecondary: Color,
    positive: Color,
    negative: Color,
    attention: Color,
    info: Color,
    backdropSnackbarBackground: Color,
    backdropSurface: Color,
    modalOverlay: Color,
    overlay64: Color,
    highlight: Color,
    ripple: Color,
    isLight: Boolean,

    internal val materialColors: ColorScheme
) {
    /**
     * Maps app roles onto Material3 slots so stock Material components match the palette. Some
     * roles feed several slots. For example, in lightPalette, accent (greenWarm70) becomes
     * primary, primaryContainer, inversePrimary and tertiary, and negative (red70) becomes both
     * error and errorContainer. Roles such as appbar, the icon colors, positive, info, highlight
     * and ripple reach no Material slot. They are read only through the properties below.
     */
    constructor(
        accent: Color,
        accentDark: Color,
        surface: Color,
        appbar: Color,
        modal: Color,
        background5: Color,
        background10: Color,
        background20: Color,
        divider: Color,
        border: Color,
        textPrimary: Color,
        textSecondary: Color,
        textAdditional: Color,
        textWhite: Color,
        textWhiteSecondary: Color,
        iconPrimary: Color,
        iconSecondary: Color,
        iconAdditional: Color,
        iconWhite: Color,
        iconWhiteSecondary: Color,
        positive: Color,
        negative: Color,
        attention: Color,
        info: Color,
        backdropSnackbarBackground: Color,
        backdropSurface: Color,
        modalOverlay: Color,
        overlay64: Color,
        highlight: Color,
        ripple: Color,
        isLight: Boolean
    ) : this(
        accent,
        accentDark,
        surface,
        appbar,
        modal,
        background5,
        background10,
        background20,
        divider,
        border,
        textPrimary,
        textSecondary,
        textAdditional,
        textWhite,
        textWhiteSecondary,
        iconPrimary,
        iconSecondary,
        iconAdditional,
        iconWhite,
        iconWhiteSecondary,
        positive,
        negative,
        attention,
        info,
        backdropSnackbarBackground,
        backdropSurface,
        modalOverlay,
        overlay64,
        highlight,
        ripple,
        isLight,
        ColorScheme(
            // Primary colors
            primary = accent,
            onPrimary = textWhite,
            primaryContainer = accent,
            onPrimaryContainer = textWhite,
            inversePrimary = accent,

            // Secondary colors
            secondary = accentDark,
            onSecondary = textWhite,
            secondaryContainer = surface,
            onSecondaryContainer = textPrimary,

            // Tertiary colors
            tertiary = accent,
            onTertiary = textWhite,
            tertiaryContainer = surface,
            onTertiaryContainer = textPrimary,

            // Background colors
            background = background5,
            onBackground = textPrimary,

            // Surface colors
            surface = surface,
            onSurface = textPrimary,
            surfaceVariant = background5,
            onSurfaceVariant = textSecondary,
            surfaceTint = background10,
            inverseSurface = backdropSurface,
            inverseOnSurface = textWhite,

            // Error colors
            error = negative,
            onError = textWhite,
            errorContainer = negative,
            onErrorContainer = textWhite,

            outline = border,
            outlineVariant = divider,

            // Scrim
            scrim = modalOverlay
        )
    )

    /**
     * Each initializer reads the constructor parameter of the same name, not the property itself.
     * structuralEqualityPolicy compares with equals, so assigning a Color equal to the current one
     * does not invalidate any reader. Setters are internal, so code outside this module can only
     * read, or make a new instance with copy.
     */
    var accent by mutableStateOf(accent, structuralEqualityPolicy())
        internal set
    var accentDark by mutableStateOf(accentDark, structuralEqualityPolicy())
        internal set
    var surface by mutableStateOf(surface, structuralEqualityPolicy())
        internal set
    var appbar by mutableStateOf(appbar, structuralEqualityPolicy())
        internal set
    var modal by mutableStateOf(modal, structuralEqualityPolicy())
        internal set
    var background5 by mutableStateOf(background5, structuralEqualityPolicy())
        internal set
    var background10 by mutableStateOf(background10, structuralEqualityPolicy())
        internal set
    var background20 by mutableStateOf(background20, structuralEqualityPolicy())
        internal set
    var divider by mutableStateOf(divider, structuralEqualityPolicy())
        internal set
    var border by mutableStateOf(border, structuralEqualityPolicy())
        internal set
    var textPrimary by mutableStateOf(textPrimary, structuralEqualityPolicy())
        internal set
    var textSecondary by mutableStateOf(textSecondary, structuralEqualityPolicy())
        internal set
    var textAdditional by mutableStateOf(textAdditional, structuralEqualityPolicy())
        internal set
    var textWhite by mutableStateOf(textWhite, structuralEqualityPolicy())
        internal set
    var textWhiteSecondary by mutableStateOf(textWhiteSecondary, structuralEqualityPolicy())
        internal set
    var iconPrimary by mutableStateOf(iconPrimary, structuralEqualityPolicy())
        internal set
    var iconSecondary by mutableStateOf(iconSecondary, structuralEqualityPolicy())
        internal set
    var iconAdditional by mutableStateOf(iconAdditional, structuralEqualityPolicy())
        internal set
    var iconWhite by mutableStateOf(iconWhite, structuralEqualityPolicy())
        internal set
    var iconWhiteSecondary by mutableStateOf(iconWhiteSecondary, structuralEqualityPolicy())
        internal set
    var positive by mutableStateOf(positive, structuralEqualityPolicy())
        internal set
    var negative by mutableStateOf(negative, structuralEqualityPolicy())
        internal set
    var attention by mutableStateOf(attention, structuralEqualityPolicy())
        internal set
    var info by mutableStateOf(info, structuralEqualityPolicy())
        internal set
    var backdropSnackbarBackground by mutableStateOf(backdropSnackbarBackground, structuralEqualityPolicy())
        internal set
    var backdropSurface by mutableStateOf(backdropSurface, structuralEqualityPolicy())
        internal set
    var modalOverlay by mutableStateOf(modalOverlay, structuralEqualityPolicy())
        internal set
    var overlay64 by mutableStateOf(overlay64, structuralEqualityPolicy())
        internal set
    var highlight by mutableStateOf(highlight, structuralEqualityPolicy())
        internal set
    var ripple by mutableStateOf(ripple, structuralEqualityPolicy())
        internal set
    /**
     * Drives the light/dark choice in the extension getters further down. Reading it during
     * composition subscribes the reader, so flipping it recomposes those callers.
     */
    var isLight by mutableStateOf(isLight, structuralEqualityPolicy())
        internal set

    /**
     * Each default reads the current state value at call time. For example, copy(accent = x) keeps
     * the other 29 colors and isLight as they are now. The call goes through the public
     * constructor, so materialColors is rebuilt from the merged values, and the result has fresh
     * state holders that share nothing with this instance.
     */
    fun copy(
        accent: Color = this.accent,
        accentDark: Color = this.accentDark,
        surface: Color = this.surface,
        appbar: Color = this.appbar,
        modal: Color = this.modal,
        background5: Color = this.background5,
        background10: Color = this.background10,
        background20: Color = this.background20,
        divider: Color = this.divider,
        border: Color = this.border,
        textPrimary: Color = this.textPrimary,
        textSecondary: Color = this.textSecondary,
        textAdditional: Color = this.textAdditional,
        textWhite: Color = this.textWhite,
        textWhiteSecondary: Color = this.textWhiteSecondary,
        iconPrimary: Color = this.iconPrimary,
        iconSecondary: Color = this.iconSecondary,
        iconAdditional: Color = this.iconAdditional,
        iconWhite: Color = this.iconWhite,
        iconWhiteSecondary: Color = this.iconWhiteSecondary,
        positive: Color = this.positive,
        negative: Color = this.negative,
        attention: Color = this.attention,
        info: Color = this.info,
        backdropSnackbarBackground: Color = this.backdropSnackbarBackground,
        backdropSurface: Color = this.backdropSurface,
        modalOverlay: Color = this.modalOverlay,
        overlay64: Color = this.overlay64,
        highlight: Color = this.highlight,
        ripple: Color = this.ripple,
        isLight: Boolean = this.isLight
    ): AppColors = AppColors(
        accent,
        accentDark,
        surface,
        appbar,
        modal,
        background5,
        background10,
        background20,
        divider,
        border,
        textPrimary,
        textSecondary,
        textAdditional,
        textWhite,
        textWhiteSecondary,
        iconPrimary,
        iconSecondary,
        iconAdditional,
        iconWhite,
        iconWhiteSecondary,
        positive,
        negative,
        attention,
        info,
        backdropSnackbarBackground,
        backdropSurface,
        modalOverlay,
        overlay64,
        highlight,
        ripple,
        isLight
    )

    /**
     * Reads every state property, so calling it inside composition subscribes to all of them.
     * materialColors is left out of the output.
     */
    override fun toString(): String {
        return "Colors(" +
            "accent=$accent, " +
            "accentDark=$accentDark, " +
            "surface=$surface, " +
            "appbar=$appbar, " +
            "modal=$modal, " +
            "background5=$background5, " +
            "background10=$background10, " +
            "background20=$background20, " +
            "divider=$divider, " +
            "border=$border, " +
            "textPrimary=$textPrimary, " +
            "textSecondary=$textSecondary, " +
            "textAdditional=$textAdditional, " +
            "textWhite=$textWhite, " +
            "textWhiteSecondary=$textWhiteSecondary, " +
            "iconPrimary=$iconPrimary, " +
            "iconSecondary=$iconSecondary, " +
            "iconAdditional=$iconAdditional, " +
            "iconWhite=$iconWhite, " +
            "iconWhiteSecondary=$iconWhiteSecondary, " +
            "positive=$positive, " +
            "negative=$negative, " +
            "attention=$attention, " +
            "info=$info, " +
            "backdropSnackbarBackground=$backdropSnackbarBackground, " +
            "backdropSurface=$backdropSurface, " +
            "modalOverlay=$modalOverlay, " +
            "overlay64=$overlay64, " +
            "highlight=$highlight, " +
            "ripple=$ripple, " +
            "isLight=$isLight" +
        ")"
    }
}

/**
 * staticCompositionLocalOf does not track individual reads. Providing a different AppColors
 * invalidates everything under the provider, which suits a value that changes rarely. The lambda
 * runs only when no provider is present, and then yields a new light palette.
 */
val LocalAppColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { lightPalette() }

/**
 * Arguments are positional and must follow the constructor's order exactly. Swapping two still
 * compiles, because every color parameter is a Color. For example, the fourth and fifth entries
 * (white, white) fill appbar and modal. The final true marks this palette as light.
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
 * Same positional order as lightPalette, ending with isLight = false. The white and alpha overlay
 * entries (textWhite, textWhiteSecondary, iconWhite, iconWhiteSecondary, backdropSurface,
 * modalOverlay, overlay64) are identical in both palettes, so only the other roles change between
 * themes.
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

/**
 * Extension properties add colors without widening the constructor. None of them is stored state,
 * and each get() runs again on every read.
 */
val AppColors.transparent: Color
    get() = Color.Transparent

/**
 * Follows the current theme through isLight. For example, a darkPalette instance yields
 * blackAlpha64, and setting its isLight to true would switch the result to whiteAlpha64 on the
 * next read.
 */
val AppColors.loaderOverlay: Color
    get() =
        when (isLight) {
            true -> whiteAlpha64
            false -> blackAlpha64
        }

/**
 * This getter and the four after it ignore the palette entirely and return the same color in light
 * and dark themes.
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
 * Like the next two getters, picks the 60 shade for light themes and the 40 shade for dark ones,
 * keyed only on isLight.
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
 * Lays out one swatch row: a circle filled with color, then a title and an optional bulleted list
 * of notes. When isUseElevation is false, the swatch gets AppTheme.elevations.none instead of
 * small, for colors that should appear without a shadow.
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
        // Fixed at 80 by 80 dp, so CircleShape produces a true circle. The content lambda is empty
        // because only the fill color is shown.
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

            // A null list skips the notes block. An empty list still adds the padded column, but
            // with no rows in it.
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

                            // weight(1f) lets the note take the width left after the bullet, so
                            // long text wraps under itself rather than pushing the bullet out of
                            // the row.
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
