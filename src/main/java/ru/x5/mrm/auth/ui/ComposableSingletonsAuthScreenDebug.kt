/*
 * Keeps composable lambdas as object fields so each is created once and shared across
 * compositions.
 */
package ru.x5.mrm.auth.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.resources.R

object ComposableSingletonsAuthScreenDebugKt {
  // Text of the "enter by QR code" dropdown item
  internal val enterByQrCodeItemText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.enter_by_qr_code),
        color = AppTheme.colors.textPrimary,
    )
  }

  /**
   * Renders AuthScreenDebug with the preview view model, so it shows the sample credentials and
   * ignores every event.
   */
  internal val authScreenDebugPreview: @Composable () -> Unit = {
    AuthScreenDebug(AuthViewModelPreview())
  }
}
