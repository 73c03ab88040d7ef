/*
 * Turns a stream of interactions into a callback. Only a press release triggers
 * onDisabledTextFieldClick, and only when the field is read-only. Presses, cancels and every other
 * interaction are ignored.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

import kotlinx.coroutines.flow.FlowCollector

internal class CuspSectionInteractionCollector(
    private val isReadOnly: Boolean,
    private val onDisabledTextFieldClick: () -> Unit,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Release -> {
                // When the field is editable, releases are dropped here and ordinary input
                // handling takes over.
                if (isReadOnly) {
                    onDisabledTextFieldClick()
                }
            }

            else -> Unit
        }
    }
}
