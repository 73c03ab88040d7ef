/*
 * Contract for hardware scanning: tie it to a lifecycle, collect detected barcodes as a Flow, and
 * react to loading being shown.
 */
package ru.x5.una.features.scan.hardware.old.delegate

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import ru.x5.una.features.scan.common.ui.model.UiBarcode

interface HardwareScanDelegate {

    fun bindLifecycleForScan(lifecycle: Lifecycle)

    fun subscribeOnBarcode(): Flow<UiBarcode>

    fun interceptLoadingForScan(show: Boolean)

}
