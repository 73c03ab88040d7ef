/*
 * Loads the localized string features_task_planogram__enter_barcode_or_plu through Compose
 * resources.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__enter_barcode_or_plu
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

/**
 * It suspends, so callers must run it inside a coroutine, and the CoroutineScope receiver is never
 * used in the body.
 */
internal val enterBarcodeOrPluText: suspend CoroutineScope.() -> String = {
    getString(Res.string.features_task_planogram__enter_barcode_or_plu)
}
