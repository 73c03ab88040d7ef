/*
 * Defines the fixed set of analytics button identifiers for the marking-check screen, each a
 * singleton carrying the name string sent with events.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * Being sealed, these six objects are the complete set; a new button needs its own object here
 * with its own name.
 */
sealed class MarkingCheckButton: Button() {

    data object SaleForbidden: MarkingCheckButton() {
        override val name = "SALE_FORBIDDEN"
    }

    data object PreviouslySold: MarkingCheckButton() {
        override val name = "PREVIOUSLY_SOLD"
    }

    data object NotMarkedOrNotFk: MarkingCheckButton() {
        override val name = "NOT_MARKED_OR_NOT_FK"
    }

    data object PreviouslyWrittenOff: MarkingCheckButton() {
        override val name = "PREVIOUSLY_WRITTEN_OFF"
    }

    data object RiskZoneBringForward: MarkingCheckButton() {
        override val name = "RISK_ZONE_BRING_FORWARD"
    }

    data object RiskZoneMarkdownRecommended: MarkingCheckButton() {
        override val name = "RISK_ZONE_MARKDOWN_RECOMMENDED"
    }
}
