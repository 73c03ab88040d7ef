/*
 * Provides one composable lambda that lays out four fixed UnaRadioButton states in a single
 * Column, so every selected and enabled combination can be seen side by side.
 */
package ru.x5.una.ui.components.v2.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.una.ui.theme.v2.UnaThemeV2

internal object ComposableSingletonsUnaRadioButtonKt {
  // Unselected and selected radio buttons, enabled and then disabled, on the surface color
  internal val `lambda$-1984253316`: @Composable () -> Unit = {
    Column(modifier = Modifier.background(UnaThemeV2.colors.surface)) {
      // The selection is a constant and the click handler is empty, so the shown state never
      // changes.
      UnaRadioButton(
          false,
          {
          }
      )
      UnaRadioButton(
          true,
          {
          }
      )
      // Only enabled is passed by name; any remaining parameters keep their defaults.
      UnaRadioButton(
          false,
          {
          },
          enabled = false
      )
      UnaRadioButton(
          true,
          {
          },
          enabled = false
      )
    }
  }
}
