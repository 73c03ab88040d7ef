package ru.x5.una.kmp.ui.components.button

import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.UnaColorScheme
import ru.x5.una.kmp.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.kmp.ui.theme.color.fromToken

/**
 * Object of default
 * UnaBasicPrimaryButton and UnaBasicSecondaryButton values.
 */
internal object UnaBasicButtonDefaults {
  /**
   * Disabled container and border both use BackgroundLevel1, so a disabled primary button shows no
   * visible border. Disabled icons take ContentTertiary while the disabled label takes
   * ContentSecondary.
   */
  private fun getDefaultPrimaryButtonColors(scheme: UnaColorScheme): UnaBasicButtonColors = UnaBasicButtonColors(
    containerColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    disabledContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
    borderColor = scheme.fromToken(UnaColorSchemeKeyToken.PositiveBorder),
    disabledBorderColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
    contentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    disabledContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
    leadingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    disabledLeadingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
    trailingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    disabledTrailingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
  )

  /**
   * Enabled and disabled icon colors are both ContentTertiary, so icons look the same when
   * disabled. Only the container, border and label change.
   */
  private fun getDefaultSecondaryButtonColors(scheme: UnaColorScheme): UnaBasicButtonColors = UnaBasicButtonColors(
    containerColor = scheme.fromToken(UnaColorSchemeKeyToken.Surface),
    disabledContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
    borderColor = scheme.fromToken(UnaColorSchemeKeyToken.Border),
    disabledBorderColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
    contentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
    disabledContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
    leadingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
    disabledLeadingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
    trailingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
    disabledTrailingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
  )

  /**
   * Reads UnaTheme.colors, so this must be called during composition under UnaTheme. Each call
   * builds a new colors instance.
   */
  @Composable
  fun unaBasicPrimaryButtonColors(): UnaBasicButtonColors = getDefaultPrimaryButtonColors(
    scheme = UnaTheme.colors,
  )

  @Composable
  fun unaBasicSecondaryButtonColors(): UnaBasicButtonColors = getDefaultSecondaryButtonColors(
    scheme = UnaTheme.colors,
  )
}
