/*
 * Keeps reusable composable lambdas as single instances on one object, so callers can pass the
 * same content each time: a localized continue label, a left-arrow icon from the 24-unit set, and
 * an empty slot.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.menu

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.txt_continue
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

internal object ComposableSingletonsRecalculateControlMenuComponentContentKt {
  /**
   * Looks up the continue text from the generated string resources during composition, so it
   * follows the current locale.
   */
  internal val lambda_722922693: @Composable () -> Unit = {
    Text(stringResource(Res.string.txt_continue))
  }

  /**
   * Draws the left arrow from the 24-unit icon set with the Icon call's default settings.
   */
  internal val lambda_1061107831: @Composable () -> Unit = {
    Icon(HaloIcons.X24.arrowLeft)
  }

  // Intentionally renders nothing.
  internal val lambda_1620329492: @Composable () -> Unit = {
  }
}
