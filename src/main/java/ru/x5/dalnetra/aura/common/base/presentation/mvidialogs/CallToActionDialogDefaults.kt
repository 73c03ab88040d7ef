/*
 * Builds two colour sets for call-to-action dialogs from the Halo theme: one on the default
 * primary button colours and one tinted with the extended color5. Both read HaloTheme, so they can
 * only be called during composition and follow the current theme.
 */
package ru.x5.dalnetra.aura.common.base.presentation.mvidialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloGhostLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation.CallToActionDialogColors

internal object CallToActionDialogDefaults {
  /**
   * The secondary button is a ghost button with a transparent fill and primary-coloured text,
   * outlined with the low-emphasis color2Lowest.
   */
  @Composable
  public fun primaryColors(): CallToActionDialogColors = CallToActionDialogColors(
      primaryButtonColors = HaloPrimaryLargeButtonDefaults.colors(),
      secondaryButtonColors = HaloGhostLargeButtonDefaults.colors(
          containerColor = Color.Transparent,
          contentColor = HaloTheme.colors.primary,
          disabledContentColor = Color.Unspecified,
          disabledContainerColor = Color.Unspecified,
      ),
      secondaryButtonBorderColor = HaloTheme.colors.ext.color2Lowest,
  )

  /**
   * color5 fills the primary button and also colours the secondary text and border, so both
   * buttons share one accent, while onPrimary stays as the primary button's text colour.
   */
  @Composable
  public fun color5Colors(): CallToActionDialogColors = CallToActionDialogColors(
      primaryButtonColors = HaloPrimaryLargeButtonDefaults.colors(
          containerColor = HaloTheme.colors.ext.color5,
          contentColor = HaloTheme.colors.onPrimary,
          disabledContentColor = Color.Unspecified,
          disabledContainerColor = Color.Unspecified,
      ),
      secondaryButtonColors = HaloGhostLargeButtonDefaults.colors(
          containerColor = Color.Transparent,
          contentColor = HaloTheme.colors.ext.color5,
          disabledContentColor = Color.Unspecified,
          disabledContainerColor = Color.Unspecified,
      ),
      secondaryButtonBorderColor = HaloTheme.colors.ext.color5,
  )
}
