/*
 * Keeps composable lambdas as object fields so each is created once and reused; the preview one
 * renders AuthScreen against the static preview view model.
 */
package ru.x5.mrm.auth.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object ComposableSingletonsAuthScreenKt {
  // QR code icon of the primary button
  internal val qrCodeButtonIcon: @Composable BoxScope.() -> Unit = {
    Icon(
        AppTheme.icons.x24.qrCode,
        tint = AppTheme.colors.iconWhite,
    )
  }

  internal val authScreenPreview: @Composable () -> Unit = {
    AuthScreen(AuthViewModelPreview())
  }
}
