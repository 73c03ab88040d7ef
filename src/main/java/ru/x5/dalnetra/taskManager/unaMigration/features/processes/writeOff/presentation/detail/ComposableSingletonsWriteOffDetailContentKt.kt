/*
 * Keeps fixed composable content as object fields: scanner-barcode icons tinted with the theme
 * primary colour, text labels from the write-off string resources, a left-arrow icon and a
 * trash-bin icon. Each lambda takes no arguments and reads only the theme and resources, so each
 * field is built once, when the object initialises, and can be handed out as content wherever it
 * is needed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ready_state
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__release

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.TrashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsWriteOffDetailContentKt {
  /**
   * Same body as the next field and as lambda_871781697, but each of the three is a separate
   * instance.
   */
  internal val lambda_817920177: @Composable () -> Unit = {
    Icon(imageVector=HaloIcons.X24.ScannerBarcodeRay,
        tint=HaloTheme.colors.primary)
  }

  internal val lambda_1786806241: @Composable () -> Unit = {
    Icon(imageVector=HaloIcons.X24.ScannerBarcodeRay,
        tint=HaloTheme.colors.primary)
  }

  /**
   * The release string is looked up inside composition, each time the lambda runs.
   */
  internal val lambda_1470557161: @Composable () -> Unit = {
    Text(text=stringResource(Res.string.features_write_off__release))
  }

  internal val lambda_853165654: @Composable () -> Unit = {
    Text(text=stringResource(Res.string.features_write_off__ready_state))
  }

  internal val lambda_871781697: @Composable () -> Unit = {
    Icon(imageVector=HaloIcons.X24.ScannerBarcodeRay,
        tint=HaloTheme.colors.primary)
  }

  internal val lambda_1465231531: @Composable () -> Unit = {
    Text(text=stringResource(Res.string.features_write_off__ready_state))
  }

  /**
   * Passes no tint, unlike every other icon here.
   */
  internal val lambda_671114300: @Composable () -> Unit = {
    Icon(imageVector=HaloIcons.X24.ArrowLeft)
  }

  /**
   * Tinted onSurface rather than primary.
   */
  internal val lambda_1206178570: @Composable () -> Unit = {
    Icon(imageVector=HaloIcons.X24.TrashBin,
        tint=HaloTheme.colors.onSurface)
  }
}
