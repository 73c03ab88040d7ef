@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * No commonMain strings exist here, yet allStringResources still calls this.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
}
