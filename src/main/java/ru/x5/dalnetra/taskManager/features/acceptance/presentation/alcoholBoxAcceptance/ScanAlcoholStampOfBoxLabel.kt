/*
 * Supplies the prompt text for scanning a box's alcohol stamp from the generated Compose
 * resources.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_alcohol_stamp_of_box
import org.jetbrains.compose.resources.getString

internal class ScanAlcoholStampOfBoxLabel{

    /**
     * Suspends because Compose resources load the string for the current locale at call time.
     */
    suspend operator fun invoke(): String {
        return getString(Res.string.features_acceptance__scan_alcohol_stamp_of_box)
    }
}
