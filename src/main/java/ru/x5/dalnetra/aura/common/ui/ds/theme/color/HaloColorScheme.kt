/*
 * Defines the app's colour theme as one immutable value: the Material 3 roles, plus a nested fixed
 * group and an extended palette. It also gives ways to build, publish and read that value. The two
 * factory functions fill every role from defaults that callers can override by name. The result is
 * published to the UI tree through LocalHaloColors, whose fallback is the light factory.
 * Components then read a role in one of three ways: directly as a field, through fromToken when
 * the role is named by a HaloColorSchemeKeyTokens value, or via materialColorScheme when Material
 * components need the whole scheme. No state here can change, so a different theme means building
 * and providing a new scheme.
 */
package ru.x5.dalnetra.aura.common.ui.ds.theme.color

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * The colour roles of a Halo theme: the Material 3 roles (copied into Material's ColorScheme by
 * materialColorScheme), plus shadow, the fixed roles and the extended palette.
 */
@Immutable
class HaloColorScheme(
    val primary: Color,
    val onPrimary: Color,
    val primaryContainer: Color,
    val onPrimaryContainer: Color,
    val inversePrimary: Color,
    val secondary: Color,
    val onSecondary: Color,
    val secondaryContainer: Color,
    val onSecondaryContainer: Color,
    val tertiary: Color,
    val onTertiary: Color,
    val tertiaryContainer: Color,
    val onTertiaryContainer: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val surfaceVariant: Color,
    val onSurfaceVariant: Color,
    val surfaceTint: Color,
    val inverseSurface: Color,
    val inverseOnSurface: Color,
    val error: Color,
    val onError: Color,
    val errorContainer: Color,
    val onErrorContainer: Color,
    val outline: Color,
    val outlineVariant: Color,
    val shadow: Color,
    val scrim: Color,
    val surfaceBright: Color,
    val surfaceDim: Color,
    val surfaceContainer: Color,
    val surfaceContainerHigh: Color,
    val surfaceContainerHighest: Color,
    val surfaceContainerLow: Color,
    val surfaceContainerLowest: Color,
    val fixed: Fixed,
    val ext: Ext,
) {
    /**
     * Material 3 fixed roles, which keep their value in light and dark schemes.
     */
    @Immutable
    class Fixed(
        val primaryFixed: Color,
        val onPrimaryFixed: Color,
        val primaryFixedDim: Color,
        val onPrimaryFixedVariant: Color,
        val secondaryFixed: Color,
        val onSecondaryFixed: Color,
        val secondaryFixedDim: Color,
        val onSecondaryFixedVariant: Color,
        val tertiaryFixed: Color,
        val onTertiaryFixed: Color,
        val tertiaryFixedDim: Color,
        val onTertiaryFixedVariant: Color,
    )

    /**
     * Extended palette: eleven hues, each from its darkest step (Highest) to its lightest (Lowest).
     * The factories pass these by position, in this order.
     */
    @Immutable
    class Ext(
        val color1Highest: Color,
        val color1High: Color,
        val color1Low: Color,
        val color2Highest: Color,
        val color2High: Color,
        val color2: Color,
        val color2Low: Color,
        val color2Lowest: Color,
        val color3Highest: Color,
        val color3High: Color,
        val color3: Color,
        val color3Low: Color,
        val color3Lowest: Color,
        val color4Highest: Color,
        val color4High: Color,
        val color4: Color,
        val color4Low: Color,
        val color4Lowest: Color,
        val color5High: Color,
        val color5: Color,
        val color5Low: Color,
        val color5Lowest: Color,
        val color6Highest: Color,
        val color6High: Color,
        val color6: Color,
        val color6Low: Color,
        val color6Lowest: Color,
        val color7Highest: Color,
        val color7High: Color,
        val color7Low: Color,
        val color7Lowest: Color,
        val color8Highest: Color,
        val color8High: Color,
        val color8: Color,
        val color8Low: Color,
        val color8Lowest: Color,
        val color9Highest: Color,
        val color9High: Color,
        val color9Low: Color,
        val color10Highest: Color,
        val color10High: Color,
        val color10Low: Color,
        val color11High: Color,
    )
}

/**
 * A static composition local: when a provider supplies a different scheme, Compose recomposes all
 * content under that provider instead of tracking each reader, which suits a value that changes
 * rarely, such as a theme switch. Reading it with no provider above falls back to the lambda, so
 * content without a provider, such as a preview, gets the light scheme built from all its defaults
 * rather than failing.
 */
val LocalHaloColors: ProvidableCompositionLocal<HaloColorScheme> = staticCompositionLocalOf { lightHaloColorScheme() }

@Composable
fun HaloColorScheme.isLight(): Boolean = background.luminance() > 0.5

/**
 * Every role is a defaulted parameter, and the body forwards each one by name, so callers override
 * only what they need. Defaults are evaluated per call, so each call that omits fixed or ext
 * builds new Fixed and Ext instances. surfaceTint defaults to the primary resolved in the same
 * call: lightHaloColorScheme(primary = Color.Red) also yields surfaceTint Color.Red unless
 * surfaceTint is passed too. The ext default supplies 43 colours by position, and all of them
 * share one type. Reordering or inserting an Ext constructor parameter therefore moves every later
 * colour into a different slot without any compile error.
 */
fun lightHaloColorScheme(
    primary: Color = Color(0xFF4E9C1F),
    onPrimary: Color = Color(0xFFFFFFFF),
    primaryContainer: Color = Color(0xFFD0F0BB),
    onPrimaryContainer: Color = Color(0xFF0D6706),
    inversePrimary: Color = Color(0xFFB0DD92),
    secondary: Color = Color(0xFF55624B),
    onSecondary: Color = Color(0xFFFFFFFF),
    secondaryContainer: Color = Color(0xFFF5FCF0),
    onSecondaryContainer: Color = Color(0xFF3E4A35),
    tertiary: Color = Color(0xFF386666),
    onTertiary: Color = Color(0xFFFFFFFF),
    tertiaryContainer: Color = Color(0xFFBBEBEB),
    onTertiaryContainer: Color = Color(0xFF1E4E4E),
    background: Color = Color(0xFFF5F7F7),
    onBackground: Color = Color(0xFF222626),
    surface: Color = Color(0xFFFFFFFF),
    onSurface: Color = Color(0xFF25303C),
    surfaceVariant: Color = Color(0xFFF5FCF0),
    onSurfaceVariant: Color = Color(0xFF7B8F9E),
    surfaceTint: Color = primary,
    inverseSurface: Color = Color(0xFF2E312B),
    inverseOnSurface: Color = Color(0xFFEBFAE1),
    error: Color = Color(0xFFE6341C),
    onError: Color = Color(0xFFFFFFFF),
    errorContainer: Color = Color(0xFFFFEBED),
    onErrorContainer: Color = Color(0xFFC8250F),
    outline: Color = Color(0xFF9AA9B5),
    outlineVariant: Color = Color(0xFF637889),
    shadow: Color = Color(0xFF000000),
    scrim: Color = Color(0xFF000000),
    surfaceBright: Color = Color(0xFFF8FAF0),
    surfaceDim: Color = Color(0xFFD9DBD1),
    surfaceContainer: Color = Color(0xFFEAEDEF),
    surfaceContainerHigh: Color = Color(0xFFD0D7DC),
    surfaceContainerHighest: Color = Color(0xFFB3BEC7),
    surfaceContainerLow: Color = Color(0xFFF3F5F6),
    surfaceContainerLowest: Color = Color(0xFFFFFFFF),
    fixed: HaloColorScheme.Fixed = HaloColorScheme.Fixed(
        primaryFixed = Color(0xFF97D26D),
        onPrimaryFixed = Color(0xFF092100),
        primaryFixedDim = Color(0xFF84C950),
        onPrimaryFixedVariant = Color(0xFF3A8918),
        secondaryFixed = Color(0xFF6FC031),
        onSecondaryFixed = Color(0xFF141E0D),
        secondaryFixedDim = Color(0xFF5FAF2D),
        onSecondaryFixedVariant = Color(0xFF3E4A35),
        tertiaryFixed = Color(0xFFBBEBEB),
        onTertiaryFixed = Color(0xFF002020),
        tertiaryFixedDim = Color(0xFFA0CFCF),
        onTertiaryFixedVariant = Color(0xFF1E4E4E),
    ),
    ext: HaloColorScheme.Ext = HaloColorScheme.Ext(
        Color(0xFF1E88E5),
        Color(0xFF2094F3),
        Color(0xFF64B5F6),
        Color(0xFF3B961D),
        Color(0xFF46A527),
        Color(0xFF56B238),
        Color(0xFFA8DB97),
        Color(0xFFCCEDC1),
        Color(0xFFD82A13),
        Color(0xFFEE412B),
        Color(0xFFF45948),
        Color(0xFFFFA59E),
        Color(0xFFFFD2D2),
        Color(0xFFF26202),
        Color(0xFFF9820B),
        Color(0xFFFCA751),
        Color(0xFFFFD9B2),
        Color(0xFFFFEDDB),
        Color(0xFF8247E1),
        Color(0xFFA179EC),
        Color(0xFFD8CAFC),
        Color(0xFFF8F4FF),
        Color(0xFF00858F),
        Color(0xFF03A2AB),
        Color(0xFF51C2CA),
        Color(0xFF81D5DB),
        Color(0xFFB6E9ED),
        Color(0xFF8C1698),
        Color(0xFFA432AE),
        Color(0xFFC763CF),
        Color(0xFFEEBFF2),
        Color(0xFFB2067E),
        Color(0xFFD22D94),
        Color(0xFFEB70B0),
        Color(0xFFF89BC7),
        Color(0xFFFFC7E1),
        Color(0xFFE58600),
        Color(0xFFF6A904),
        Color(0xFFF5D142),
        Color(0xFF8F9401),
        Color(0xFFABB01C),
        Color(0xFFC8CD42),
        Color(0xFF725E4A),
    ),
) = HaloColorScheme(
    primary = primary,
    onPrimary = onPrimary,
    primaryContainer = primaryContainer,
    onPrimaryContainer = onPrimaryContainer,
    inversePrimary = inversePrimary,
    secondary = secondary,
    onSecondary = onSecondary,
    secondaryContainer = secondaryContainer,
    onSecondaryContainer = onSecondaryContainer,
    tertiary = tertiary,
    onTertiary = onTertiary,
    tertiaryContainer = tertiaryContainer,
    onTertiaryContainer = onTertiaryContainer,
    background = background,
    onBackground = onBackground,
    surface = surface,
    onSurface = onSurface,
    surfaceVariant = surfaceVariant,
    onSurfaceVariant = onSurfaceVariant,
    surfaceTint = surfaceTint,
    inverseSurface = inverseSurface,
    inverseOnSurface = inverseOnSurface,
    error = error,
    onError = onError,
    errorContainer = errorContainer,
    onErrorContainer = onErrorContainer,
    outline = outline,
    outlineVariant = outlineVariant,
    shadow = shadow,
    scrim = scrim,
    surfaceBright = surfaceBright,
    surfaceDim = surfaceDim,
    surfaceContainer = surfaceContainer,
    surfaceContainerHigh = surfaceContainerHigh,
    surfaceContainerHighest = surfaceContainerHighest,
    surfaceContainerLow = surfaceContainerLow,
    surfaceContainerLowest = surfaceContainerLowest,
    fixed = fixed,
    ext = ext
)

/**
 * Same shape as lightHaloColorScheme: each role is a defaulted parameter, surfaceTint follows
 * primary unless it is passed, and ext is filled by position in Ext's declaration order. The body
 * adjusts no colour, so the scheme holds exactly the values passed or defaulted here. Whether it
 * counts as light is decided afterwards, only by isLight reading its background.
 */
fun darkHaloColorScheme(
    primary: Color = Color(0xFF4E9C1F),
    onPrimary: Color = Color(0xFFFFFFFF),
    primaryContainer: Color = Color(0xFFD0F0BB),
    onPrimaryContainer: Color = Color(0xFF0D6706),
    inversePrimary: Color = Color(0xFFB0DD92),
    secondary: Color = Color(0xFF55624B),
    onSecondary: Color = Color(0xFFFFFFFF),
    secondaryContainer: Color = Color(0xFFF5FCF0),
    onSecondaryContainer: Color = Color(0xFF3E4A35),
    tertiary: Color = Color(0xFF386666),
    onTertiary: Color = Color(0xFFFFFFFF),
    tertiaryContainer: Color = Color(0xFFBBEBEB),
    onTertiaryContainer: Color = Color(0xFF1E4E4E),
    background: Color = Color(0xFFF5F7F7),
    onBackground: Color = Color(0xFF222626),
    surface: Color = Color(0xFFFFFFFF),
    onSurface: Color = Color(0xFF25303C),
    surfaceVariant: Color = Color(0xFFF5FCF0),
    onSurfaceVariant: Color = Color(0xFF7B8F9E),
    surfaceTint: Color = primary,
    inverseSurface: Color = Color(0xFF2E312B),
    inverseOnSurface: Color = Color(0xFFEBFAE1),
    error: Color = Color(0xFFE6341C),
    onError: Color = Color(0xFFFFFFFF),
    errorContainer: Color = Color(0xFFFFEBED),
    onErrorContainer: Color = Color(0xFFC8250F),
    outline: Color = Color(0xFF9AA9B5),
    outlineVariant: Color = Color(0xFF637889),
    shadow: Color = Color(0xFF000000),
    scrim: Color = Color(0xFF000000),
    surfaceBright: Color = Color(0xFFF8FAF0),
    surfaceDim: Color = Color(0xFFD9DBD1),
    surfaceContainer: Color = Color(0xFFEAEDEF),
    surfaceContainerHigh: Color = Color(0xFFD0D7DC),
    surfaceContainerHighest: Color = Color(0xFFB3BEC7),
    surfaceContainerLow: Color = Color(0xFFF3F5F6),
    surfaceContainerLowest: Color = Color(0xFFFFFFFF),
    fixed: HaloColorScheme.Fixed = HaloColorScheme.Fixed(
        primaryFixed = Color(0xFF97D26D),
        onPrimaryFixed = Color(0xFF092100),
        primaryFixedDim = Color(0xFF84C950),
        onPrimaryFixedVariant = Color(0xFF3A8918),
        secondaryFixed = Color(0xFF6FC031),
        onSecondaryFixed = Color(0xFF141E0D),
        secondaryFixedDim = Color(0xFF5FAF2D),
        onSecondaryFixedVariant = Color(0xFF3E4A35),
        tertiaryFixed = Color(0xFFBBEBEB),
        onTertiaryFixed = Color(0xFF002020),
        tertiaryFixedDim = Color(0xFFA0CFCF),
        onTertiaryFixedVariant = Color(0xFF1E4E4E),
    ),
    ext: HaloColorScheme.Ext = HaloColorScheme.Ext(
        Color(0xFF1E88E5),
        Color(0xFF2094F3),
        Color(0xFF64B5F6),
        Color(0xFF3B961D),
        Color(0xFF46A527),
        Color(0xFF56B238),
        Color(0xFFA8DB97),
        Color(0xFFCCEDC1),
        Color(0xFFD82A13),
        Color(0xFFEE412B),
        Color(0xFFF45948),
        Color(0xFFFFA59E),
        Color(0xFFFFD2D2),
        Color(0xFFF26202),
        Color(0xFFF9820B),
        Color(0xFFFCA751),
        Color(0xFFFFD9B2),
        Color(0xFFFFEDDB),
        Color(0xFF8247E1),
        Color(0xFFA179EC),
        Color(0xFFD8CAFC),
        Color(0xFFF8F4FF),
        Color(0xFF00858F),
        Color(0xFF03A2AB),
        Color(0xFF51C2CA),
        Color(0xFF81D5DB),
        Color(0xFFB6E9ED),
        Color(0xFF8C1698),
        Color(0xFFA432AE),
        Color(0xFFC763CF),
        Color(0xFFEEBFF2),
        Color(0xFFB2067E),
        Color(0xFFD22D94),
        Color(0xFFEB70B0),
        Color(0xFFF89BC7),
        Color(0xFFFFC7E1),
        Color(0xFFE58600),
        Color(0xFFF6A904),
        Color(0xFFF5D142),
        Color(0xFF8F9401),
        Color(0xFFABB01C),
        Color(0xFFC8CD42),
        Color(0xFF725E4A),
    ),
) = HaloColorScheme(
    primary = primary,
    onPrimary = onPrimary,
    primaryContainer = primaryContainer,
    onPrimaryContainer = onPrimaryContainer,
    inversePrimary = inversePrimary,
    secondary = secondary,
    onSecondary = onSecondary,
    secondaryContainer = secondaryContainer,
    onSecondaryContainer = onSecondaryContainer,
    tertiary = tertiary,
    onTertiary = onTertiary,
    tertiaryContainer = tertiaryContainer,
    onTertiaryContainer = onTertiaryContainer,
    background = background,
    onBackground = onBackground,
    surface = surface,
    onSurface = onSurface,
    surfaceVariant = surfaceVariant,
    onSurfaceVariant = onSurfaceVariant,
    surfaceTint = surfaceTint,
    inverseSurface = inverseSurface,
    inverseOnSurface = inverseOnSurface,
    error = error,
    onError = onError,
    errorContainer = errorContainer,
    onErrorContainer = onErrorContainer,
    outline = outline,
    outlineVariant = outlineVariant,
    shadow = shadow,
    scrim = scrim,
    surfaceBright = surfaceBright,
    surfaceDim = surfaceDim,
    surfaceContainer = surfaceContainer,
    surfaceContainerHigh = surfaceContainerHigh,
    surfaceContainerHighest = surfaceContainerHighest,
    surfaceContainerLow = surfaceContainerLow,
    surfaceContainerLowest = surfaceContainerLowest,
    fixed = fixed,
    ext = ext
)

/**
 * Resolves a design token to the colour this scheme holds for it. It is a plain lookup, so one
 * token yields a different colour only when the receiver is a different scheme. Top-level tokens
 * read fields directly, Fixed tokens read the nested fixed group, and ExtColor tokens read the ext
 * palette.
 */
fun HaloColorScheme.fromToken(token: HaloColorSchemeKeyTokens): Color {
    // The when is used as an expression with no else branch, so the compiler requires a branch for
    // every HaloColorSchemeKeyTokens value. Adding a token breaks compilation until it is mapped
    // here. A new scheme field becomes reachable by token only after a branch for it is added.
    return when (token) {
        // Background is also the only role isLight inspects, so the colour returned here decides
        // whether the scheme reports itself as light.
        HaloColorSchemeKeyTokens.Background -> background
        HaloColorSchemeKeyTokens.Error -> error
        HaloColorSchemeKeyTokens.ErrorContainer -> errorContainer
        HaloColorSchemeKeyTokens.InverseOnSurface -> inverseOnSurface
        HaloColorSchemeKeyTokens.InversePrimary -> inversePrimary
        HaloColorSchemeKeyTokens.InverseSurface -> inverseSurface
        HaloColorSchemeKeyTokens.OnBackground -> onBackground
        HaloColorSchemeKeyTokens.OnError -> onError
        HaloColorSchemeKeyTokens.OnErrorContainer -> onErrorContainer
        HaloColorSchemeKeyTokens.OnPrimary -> onPrimary
        HaloColorSchemeKeyTokens.OnPrimaryContainer -> onPrimaryContainer
        // Fixed-role tokens read from the nested fixed object. Overriding fixed in a factory call
        // therefore changes these lookups without touching the top-level roles with the same stem,
        // so for example OnPrimaryFixed and OnPrimary can resolve to different colours.
        HaloColorSchemeKeyTokens.OnPrimaryFixed -> fixed.onPrimaryFixed
        HaloColorSchemeKeyTokens.OnPrimaryFixedVariant -> fixed.onPrimaryFixedVariant
        HaloColorSchemeKeyTokens.OnSecondary -> onSecondary
        HaloColorSchemeKeyTokens.OnSecondaryContainer -> onSecondaryContainer
        HaloColorSchemeKeyTokens.OnSecondaryFixed -> fixed.onSecondaryFixed
        HaloColorSchemeKeyTokens.OnSecondaryFixedVariant -> fixed.onSecondaryFixedVariant
        HaloColorSchemeKeyTokens.OnSurface -> onSurface
        HaloColorSchemeKeyTokens.OnSurfaceVariant -> onSurfaceVariant
        HaloColorSchemeKeyTokens.OnTertiary -> onTertiary
        HaloColorSchemeKeyTokens.OnTertiaryContainer -> onTertiaryContainer
        HaloColorSchemeKeyTokens.OnTertiaryFixed -> fixed.onTertiaryFixed
        HaloColorSchemeKeyTokens.OnTertiaryFixedVariant -> fixed.onTertiaryFixedVariant
        HaloColorSchemeKeyTokens.Outline -> outline
        HaloColorSchemeKeyTokens.OutlineVariant -> outlineVariant
        HaloColorSchemeKeyTokens.Primary -> primary
        HaloColorSchemeKeyTokens.PrimaryContainer -> primaryContainer
        HaloColorSchemeKeyTokens.PrimaryFixed -> fixed.primaryFixed
        HaloColorSchemeKeyTokens.PrimaryFixedDim -> fixed.primaryFixedDim
        // Shadow is reachable by token here even though materialColorScheme does not pass it on,
        // so Material's ColorScheme cannot supply it.
        HaloColorSchemeKeyTokens.Shadow -> shadow
        HaloColorSchemeKeyTokens.Scrim -> scrim
        HaloColorSchemeKeyTokens.Secondary -> secondary
        HaloColorSchemeKeyTokens.SecondaryContainer -> secondaryContainer
        HaloColorSchemeKeyTokens.SecondaryFixed -> fixed.secondaryFixed
        HaloColorSchemeKeyTokens.SecondaryFixedDim -> fixed.secondaryFixedDim
        HaloColorSchemeKeyTokens.Surface -> surface
        HaloColorSchemeKeyTokens.SurfaceBright -> surfaceBright
        HaloColorSchemeKeyTokens.SurfaceContainer -> surfaceContainer
        HaloColorSchemeKeyTokens.SurfaceContainerHigh -> surfaceContainerHigh
        HaloColorSchemeKeyTokens.SurfaceContainerHighest -> surfaceContainerHighest
        HaloColorSchemeKeyTokens.SurfaceContainerLow -> surfaceContainerLow
        HaloColorSchemeKeyTokens.SurfaceContainerLowest -> surfaceContainerLowest
        HaloColorSchemeKeyTokens.SurfaceDim -> surfaceDim
        // Returns the stored surfaceTint. It equals primary only when the factory left it
        // defaulted; a scheme built with an explicit surfaceTint returns that value instead.
        HaloColorSchemeKeyTokens.SurfaceTint -> surfaceTint
        HaloColorSchemeKeyTokens.SurfaceVariant -> surfaceVariant
        HaloColorSchemeKeyTokens.Tertiary -> tertiary
        HaloColorSchemeKeyTokens.TertiaryContainer -> tertiaryContainer
        HaloColorSchemeKeyTokens.TertiaryFixed -> fixed.tertiaryFixed
        HaloColorSchemeKeyTokens.TertiaryFixedDim -> fixed.tertiaryFixedDim
        // Extended tokens read from ext. Each branch only names a field, so the colour returned
        // depends on the factory having supplied Ext's positional arguments in its declaration
        // order.
        HaloColorSchemeKeyTokens.ExtColor1Highest -> ext.color1Highest
        HaloColorSchemeKeyTokens.ExtColor1High -> ext.color1High
        HaloColorSchemeKeyTokens.ExtColor1Low -> ext.color1Low
        HaloColorSchemeKeyTokens.ExtColor2Highest -> ext.color2Highest
        HaloColorSchemeKeyTokens.ExtColor2High -> ext.color2High
        HaloColorSchemeKeyTokens.ExtColor2 -> ext.color2
        HaloColorSchemeKeyTokens.ExtColor2Low -> ext.color2Low
        HaloColorSchemeKeyTokens.ExtColor2Lowest -> ext.color2Lowest
        HaloColorSchemeKeyTokens.ExtColor3Highest -> ext.color3Highest
        HaloColorSchemeKeyTokens.ExtColor3High -> ext.color3High
        HaloColorSchemeKeyTokens.ExtColor3 -> ext.color3
        HaloColorSchemeKeyTokens.ExtColor3Low -> ext.color3Low
        HaloColorSchemeKeyTokens.ExtColor3Lowest -> ext.color3Lowest
        HaloColorSchemeKeyTokens.ExtColor4Highest -> ext.color4Highest
        HaloColorSchemeKeyTokens.ExtColor4High -> ext.color4High
        HaloColorSchemeKeyTokens.ExtColor4Low -> ext.color4Low
        HaloColorSchemeKeyTokens.ExtColor4Lowest -> ext.color4Lowest
        HaloColorSchemeKeyTokens.ExtColor5High -> ext.color5High
        HaloColorSchemeKeyTokens.ExtColor5Low -> ext.color5Low
        HaloColorSchemeKeyTokens.ExtColor5Lowest -> ext.color5Lowest
        HaloColorSchemeKeyTokens.ExtColor6Highest -> ext.color6Highest
        HaloColorSchemeKeyTokens.ExtColor6High -> ext.color6High
        HaloColorSchemeKeyTokens.ExtColor6 -> ext.color6
        HaloColorSchemeKeyTokens.ExtColor6Low -> ext.color6Low
        HaloColorSchemeKeyTokens.ExtColor6Lowest -> ext.color6Lowest
        HaloColorSchemeKeyTokens.ExtColor7Highest -> ext.color7Highest
        HaloColorSchemeKeyTokens.ExtColor7High -> ext.color7High
        HaloColorSchemeKeyTokens.ExtColor7Low -> ext.color7Low
        HaloColorSchemeKeyTokens.ExtColor7Lowest -> ext.color7Lowest
        HaloColorSchemeKeyTokens.ExtColor8Highest -> ext.color8Highest
        HaloColorSchemeKeyTokens.ExtColor8High -> ext.color8High
        HaloColorSchemeKeyTokens.ExtColor8 -> ext.color8
        HaloColorSchemeKeyTokens.ExtColor8Low -> ext.color8Low
        HaloColorSchemeKeyTokens.ExtColor8Lowest -> ext.color8Lowest
        HaloColorSchemeKeyTokens.ExtColor9Highest -> ext.color9Highest
        HaloColorSchemeKeyTokens.ExtColor9High -> ext.color9High
        HaloColorSchemeKeyTokens.ExtColor9Low -> ext.color9Low
        HaloColorSchemeKeyTokens.ExtColor10High -> ext.color10High
        HaloColorSchemeKeyTokens.ExtColor10Low -> ext.color10Low
        HaloColorSchemeKeyTokens.ExtColor11High -> ext.color11High
    }
}

val HaloColorScheme.transparent: Color
    @Composable
    get() = Color.Transparent

/**
 * Converts to Material's ColorScheme by passing each shared role by name, so Material components
 * drawn with the result show the same values as this scheme. Shadow and the fixed and ext groups
 * are not passed, so code that needs them must read the HaloColorScheme itself, through
 * LocalHaloColors or fromToken. Each call builds a new ColorScheme object, so calling this during
 * composition creates one per recomposition unless the caller keeps the result.
 */
fun HaloColorScheme.materialColorScheme(): ColorScheme = ColorScheme(
    primary = primary,
    onPrimary = onPrimary,
    primaryContainer = primaryContainer,
    onPrimaryContainer = onPrimaryContainer,
    inversePrimary = inversePrimary,
    secondary = secondary,
    onSecondary = onSecondary,
    secondaryContainer = secondaryContainer,
    onSecondaryContainer = onSecondaryContainer,
    tertiary = tertiary,
    onTertiary = onTertiary,
    tertiaryContainer = tertiaryContainer,
    onTertiaryContainer = onTertiaryContainer,
    background = background,
    onBackground = onBackground,
    surface = surface,
    onSurface = onSurface,
    surfaceVariant = surfaceVariant,
    onSurfaceVariant = onSurfaceVariant,
    surfaceTint = surfaceTint,
    inverseSurface = inverseSurface,
    inverseOnSurface = inverseOnSurface,
    error = error,
    onError = onError,
    errorContainer = errorContainer,
    onErrorContainer = onErrorContainer,
    outline = outline,
    outlineVariant = outlineVariant,
    scrim = scrim,
    surfaceBright = surfaceBright,
    surfaceDim = surfaceDim,
    surfaceContainer = surfaceContainer,
    surfaceContainerHigh = surfaceContainerHigh,
    surfaceContainerHighest = surfaceContainerHighest,
    surfaceContainerLow = surfaceContainerLow,
    surfaceContainerLowest = surfaceContainerLowest
)
