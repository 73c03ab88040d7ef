/*
 * Lists the police-report screens as a sealed Screen subtype. Each object's getter returns a fixed
 * POLICE_-prefixed name.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

sealed class PoliceScreen : Screen() {

    /**
     * Reports POLICE_REPORTS, unlike the button's ALL_REPORTS.
     */
    data object AllReports : PoliceScreen() {
        override val name: String
            get() = "POLICE_REPORTS"
    }

    data object ReportDetails : PoliceScreen() {
        override val name: String
            get() = "POLICE_REPORT_DETAILS"
    }

    data object Materials : PoliceScreen() {
        override val name: String
            get() = "POLICE_MATERIALS"
    }

    data object Inventories : PoliceScreen() {
        override val name: String
            get() = "POLICE_INVENTORIES"
    }
}
