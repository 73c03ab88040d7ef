/*
 * Defines the fixed set of button identifiers used in police-report analytics. Each data object
 * overrides name with a getter returning a constant uppercase string, so there is no per-instance
 * state. Because the class is sealed, every subtype is declared here and a when over PoliceButton
 * can be exhaustive. Adding a button means adding an object with a unique name string.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class PoliceButton : Button() {

    data object AddItems : PoliceButton() {
        override val name: String
            get() = "ADD_ITEMS"
    }

    data object ChangeItemQuantity : PoliceButton() {
        override val name: String
            get() = "CHANGE_ITEM_QUANTITY"
    }

    data object CreateIncident : PoliceButton() {
        override val name: String
            get() = "CREATE_INCIDENT"
    }

    data object CreateDocument : PoliceButton() {
        override val name: String
            get() = "CREATE_DOCUMENT"
    }
    data object AttachSuspectsPhoto : PoliceButton() {
        override val name: String
            get() = "ATTACH_SUSPECTS_PHOTO"
    }

    data object AttachCuspPhoto : PoliceButton() {
        override val name: String
            get() = "ATTACH_CUSP_PHOTO"
    }

    /**
     * The sent string is CUSP_TEXT_ADD, not the object's own name.
     */
    data object CuspText : PoliceButton() {
        override val name: String
            get() = "CUSP_TEXT_ADD"
    }

    data object SendToApproval : PoliceButton() {
        override val name: String
            get() = "SEND_TO_APPROVAL"
    }

    data object Print : PoliceButton() {
        override val name: String
            get() = "PRINT"
    }

    data object CancelSuggestion : PoliceButton() {
        override val name: String
            get() = "CANCEL_SUGGESTION"
    }

    /**
     * Differs from PoliceScreen.AllReports, whose name is POLICE_REPORTS.
     */
    data object AllReports : PoliceButton() {
        override val name: String
            get() = "ALL_REPORTS"
    }
}
