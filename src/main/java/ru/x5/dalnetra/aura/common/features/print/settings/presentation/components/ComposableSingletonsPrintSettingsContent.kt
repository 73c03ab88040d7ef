/*
 * Holds shared composable lambdas that each draw one fixed design-system icon, a left arrow and an
 * info icon, for print settings screens to pass as slot content.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.components

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info

object `ComposableSingletons$PrintSettingsContentKt` {
  internal val `lambda$1146056914`: @Composable () -> Unit =
      @Composable {
        Icon(HaloIcons.X24.arrowLeft)
      }

  internal val `lambda$1192800036`: @Composable () -> Unit =
      @Composable {
        Icon(HaloIcons.X24.info)
      }
}
