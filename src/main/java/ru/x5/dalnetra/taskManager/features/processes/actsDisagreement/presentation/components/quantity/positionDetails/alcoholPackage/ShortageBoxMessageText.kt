/*
 * Loads the localized shortage-box message text from the generated Compose resources. The call
 * suspends because getString resolves the string for the current resource environment.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__shortage_box_message
import org.jetbrains.compose.resources.getString

internal class ShortageBoxMessageText {
    suspend operator fun invoke(): String = getString(Res.string.features_processes_acts_disagreement__shortage_box_message)
}
