/*
 * Builds the color pairs the legacy FAB accepts by resolving Halo color-scheme tokens from
 * HaloTheme.colors. The primary pair uses Primary for the container and OnPrimary for the content.
 * The public functions only read the current theme, so they are marked read-only composables. The
 * private HaloColorScheme extensions do the token lookups.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.fab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.HaloColorScheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.HaloColorSchemeKeyTokens
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.fromToken

/**
 * Contains the LegacyFloatingActionButton default setup.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
public object LegacyFloatingActionButtonDefaults {
  /**
   * Returns the default colors for a primary FAB.
   */
  @Composable
  @ReadOnlyComposable
  public fun legacyFloatingActionPrimaryButtonColors(): LegacyFloatingActionButtonColors = HaloTheme.colors.defaultPrimaryButtonColors()

  /**
   * Returns the default colors for a secondary FAB.
   */
  @Composable
  @ReadOnlyComposable
  public fun legacyFloatingActionSecondaryButtonColors(): LegacyFloatingActionButtonColors = HaloTheme.colors.defaultSecondaryButtonColors()

  /**
   * Returns the default colors from the ColorScheme.
   */
  private fun HaloColorScheme.defaultPrimaryButtonColors(): LegacyFloatingActionButtonColors =
    LegacyFloatingActionButtonColors(
      containerColor = fromToken(HaloColorSchemeKeyTokens.Primary),
      contentColor = fromToken(HaloColorSchemeKeyTokens.OnPrimary),
    )

  /**
   * Uses a Surface container with the Primary token as content, so the icon takes the color that
   * fills the primary button.
   */
  private fun HaloColorScheme.defaultSecondaryButtonColors() = LegacyFloatingActionButtonColors(
    containerColor = fromToken(HaloColorSchemeKeyTokens.Surface),
    contentColor = fromToken(HaloColorSchemeKeyTokens.Primary),
  )
}
