/*
 * Builds the scanner settings for the old price task, with multi-scan and manual entry both turned
 * on and both titles read from string resources each time it is invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root

import evmebex.features.tasks.details.oldprice.presentation.generated.resources.Res
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_enter_barcode_or_plu
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_scan_price_tag_or_barcode

import kotlinx.coroutines.CoroutineScope

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings

internal class OldPriceScannerSettingsProvider : suspend (CoroutineScope) -> ScannerSettings {

    override suspend fun invoke(scope: CoroutineScope): ScannerSettings {
        // The two getString calls run one after the other within this suspend call, so the
        // settings are returned only once both titles have resolved, and a failed lookup
        // propagates to the caller.
        return ScannerSettings(
            isMultiScan = true,
            title = getString(
                Res.string.features_task_old_price_scan_price_tag_or_barcode
            ),
            isManualEnterEnabled = true,
            manualEnterTitle = getString(
                Res.string.features_task_old_price_enter_barcode_or_plu
            ),
        )
    }
}
