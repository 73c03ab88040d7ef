/*
 * Declares the single analytics card identifier, SUGGESTED_INCIDENT, as a sealed Card subtype.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Card

sealed class PoliceCard : Card() {

    data object SuggestedIncident : PoliceCard() {
        override val name: String
            get() = "SUGGESTED_INCIDENT"
    }
}
