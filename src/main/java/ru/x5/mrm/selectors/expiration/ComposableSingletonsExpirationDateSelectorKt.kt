/*
 * Two preview lambdas, one for each tab, that each render ExpirationDateSelectorPreview with
 * VALID_UNTIL or VALID_FOR as the selected tab.
 */
package ru.x5.mrm.selectors.expiration

import androidx.compose.runtime.Composable
import ru.x5.mrm.selectors.expiration.model.ExpirationDateSelectorTab

internal object ComposableSingletonsExpirationDateSelectorKt {
  val `lambda$-1006818380`: @Composable () -> Unit = {
    ExpirationDateSelectorPreview(ExpirationDateSelectorTab.VALID_UNTIL)
  }

  val `lambda$244071617`: @Composable () -> Unit = {
    ExpirationDateSelectorPreview(ExpirationDateSelectorTab.VALID_FOR)
  }
}
