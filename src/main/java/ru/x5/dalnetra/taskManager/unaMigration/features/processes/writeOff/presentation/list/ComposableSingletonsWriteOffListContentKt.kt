/*
 * Holds the composable lambdas that the write-off list screen uses for its back icon and its
 * "create" action. Each lambda is a single shared value, so every screen reuses the same instance.
 * The two text lambdas read the same string resource and differ only in styling.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__create

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared composable content used by the write-off list screen
internal object ComposableSingletonsWriteOffListContentKt {
  /**
   * Draws the 24-size left arrow from the Halo icon set.
   */
  val backIcon: @Composable () -> Unit = {
    Icon(HaloIcons.X24.arrowLeft)
  }

  val createFabIcon: @Composable () -> Unit = {
    Icon(HaloIcons.X24.plus)
  }

  /**
   * Uses the default Text style, unlike createFabText below, which applies bodyLarge.
   */
  val createButtonText: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.features_write_off__create),
    )
  }

  val createFabText: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.features_write_off__create),
        style = HaloTheme.typography.bodyLarge,
    )
  }
}
