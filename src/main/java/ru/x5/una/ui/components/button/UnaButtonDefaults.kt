package ru.x5.una.ui.components.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.UnaColorScheme
import ru.x5.una.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.ui.theme.color.fromToken

/**
 * Defaults for each button style, all read from the current UnaTheme colour scheme, so a theme
 * change recolours every button that uses them.
 */
object UnaButtonDefaults {
  /**
   * Not composable, so it takes the scheme as an argument. Primary swaps accent and white between
   * the button and its badge, so the badge reads as inverted against the filled button.
   */
  private fun getDefaultUnaPrimaryButtonColors(scheme: UnaColorScheme) = UnaPrimaryButtonColors(
    containerColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    contentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    iconContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    badgeContentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    badgeContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
  )

  /**
   * Secondary and elevated differ only in container token; both use the same accent-on-white
   * badge.
   */
  private fun getDefaultUnaSecondaryButtonColors(scheme: UnaColorScheme) = UnaSecondaryButtonColors(
    containerColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
    contentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    iconContentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    badgeContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    badgeContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
  )

  private fun getDefaultUnaElevatedButtonColors(scheme: UnaColorScheme) = UnaElevatedButtonColors(
    containerColor = scheme.fromToken(UnaColorSchemeKeyToken.Surface),
    contentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    iconContentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    badgeContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    badgeContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
  )

  /**
   * Outlined has no container colour; its shape comes from the border token instead.
   */
  private fun getDefaultUnaOutlinedButtonColors(scheme: UnaColorScheme) = UnaOutlinedButtonColors(
    contentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    iconContentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    badgeContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    badgeContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    borderColor = scheme.fromToken(UnaColorSchemeKeyToken.Border),
  )

  /**
   * Simple has neither container nor border, only content and badge colours.
   */
  private fun getDefaultUnaSimpleButtonColors(scheme: UnaColorScheme) = UnaSimpleButtonColors(
    contentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    iconContentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    badgeContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    badgeContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
  )

  /**
   * Reads UnaTheme.colors, so it can only be called during composition.
   */
  @Composable
  fun unaPrimaryButtonColors(): UnaPrimaryButtonColors = getDefaultUnaPrimaryButtonColors(UnaTheme.colors)

  /**
   * Every field is passed to copy, including any left at Color.Unspecified; how an Unspecified
   * value is resolved rests with the colours type's copy, not with this function.
   */
  @Composable
  fun unaPrimaryButtonColors(
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    iconContentColor: Color = Color.Unspecified,
    badgeContentColor: Color = Color.Unspecified,
    badgeContainerColor: Color = Color.Unspecified,
  ): UnaPrimaryButtonColors = getDefaultUnaPrimaryButtonColors(UnaTheme.colors).copy(
    containerColor = containerColor,
    contentColor = contentColor,
    iconContentColor = iconContentColor,
    badgeContentColor = badgeContentColor,
    badgeContainerColor = badgeContainerColor,
  )

  @Composable
  fun unaSecondaryButtonColors(): UnaSecondaryButtonColors = getDefaultUnaSecondaryButtonColors(UnaTheme.colors)

  @Composable
  fun unaSecondaryButtonColors(
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    iconContentColor: Color = Color.Unspecified,
    badgeContentColor: Color = Color.Unspecified,
    badgeContainerColor: Color = Color.Unspecified,
  ): UnaSecondaryButtonColors = getDefaultUnaSecondaryButtonColors(UnaTheme.colors).copy(
    containerColor = containerColor,
    contentColor = contentColor,
    iconContentColor = iconContentColor,
    badgeContentColor = badgeContentColor,
    badgeContainerColor = badgeContainerColor,
  )

  @Composable
  fun unaElevatedButtonColors(): UnaElevatedButtonColors = getDefaultUnaElevatedButtonColors(UnaTheme.colors)

  @Composable
  fun unaElevatedButtonColors(
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    iconContentColor: Color = Color.Unspecified,
    badgeContentColor: Color = Color.Unspecified,
    badgeContainerColor: Color = Color.Unspecified,
  ): UnaElevatedButtonColors = getDefaultUnaElevatedButtonColors(UnaTheme.colors).copy(
    containerColor = containerColor,
    contentColor = contentColor,
    iconContentColor = iconContentColor,
    badgeContentColor = badgeContentColor,
    badgeContainerColor = badgeContainerColor,
  )

  @Composable
  fun unaOutlinedButtonColors(): UnaOutlinedButtonColors = getDefaultUnaOutlinedButtonColors(UnaTheme.colors)

  /**
   * Same rule as the primary overload: all five fields go to copy whether given or not.
   */
  @Composable
  fun unaOutlinedButtonColors(
    contentColor: Color = Color.Unspecified,
    iconContentColor: Color = Color.Unspecified,
    badgeContentColor: Color = Color.Unspecified,
    badgeContainerColor: Color = Color.Unspecified,
    borderColor: Color = Color.Unspecified,
  ): UnaOutlinedButtonColors = getDefaultUnaOutlinedButtonColors(UnaTheme.colors).copy(
    contentColor = contentColor,
    iconContentColor = iconContentColor,
    badgeContentColor = badgeContentColor,
    badgeContainerColor = badgeContainerColor,
    borderColor = borderColor,
  )

  @Composable
  fun unaSimpleButtonColors(): UnaSimpleButtonColors = getDefaultUnaSimpleButtonColors(UnaTheme.colors)

  /**
   * Same rule as the primary overload: all four fields go to copy whether given or not.
   */
  @Composable
  fun unaSimpleButtonColors(
    contentColor: Color = Color.Unspecified,
    iconContentColor: Color = Color.Unspecified,
    badgeContentColor: Color = Color.Unspecified,
    badgeContainerColor: Color = Color.Unspecified,
  ): UnaSimpleButtonColors = getDefaultUnaSimpleButtonColors(UnaTheme.colors).copy(
    contentColor = contentColor,
    iconContentColor = iconContentColor,
    badgeContentColor = badgeContentColor,
    badgeContainerColor = badgeContainerColor,
  )
}
