/*
 * Holds two fixed composable lambdas for the scan-delete content. One draws the 24-size close
 * icon, and the other shows a Text with the localized shipment complete string. Because they are
 * fields of an object, each lambda is created once and the same instance is reused wherever it is
 * passed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__complete
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close

@Suppress("ktlint")
object ComposableSingletonsShipmentPositionScanDeleteContentKt {
  internal val lambda_1845947109: @Composable () -> Unit =
      {
        HaloIcons.X24.close.Icon()
      }

  internal val lambda_2086197394: @Composable () -> Unit =
      {
        Text(text = stringResource(Res.string.features_shipment__complete))
      }
}
