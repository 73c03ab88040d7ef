/*
 * Defines the closed set of button identifiers for the internal incomings pallets screen, each a
 * singleton Button subtype whose name getter returns a fixed uppercase string. Because the class
 * is sealed and internal, a when over these objects can cover every case without an else branch.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * Adding or removing an object here changes what an exhaustive when over this type must handle.
 */
internal sealed class InternalIncomingsPalletsButton : Button() {
    data object AddPallet : InternalIncomingsPalletsButton() {
        override val name: String get() = "ADD_PALLET"
    }

    data object RemoveExcessPallet : InternalIncomingsPalletsButton() {
        override val name: String get() = "REMOVE_EXCESS_PALLET"
    }

    data object PalletClick : InternalIncomingsPalletsButton() {
        override val name: String get() = "PALLET_CLICK"
    }

    data object OpenViolationsSelectDialog : InternalIncomingsPalletsButton() {
        override val name: String get() = "OPEN_VIOLATIONS_SELECT_DIALOG"
    }

    data object TransportViolation : InternalIncomingsPalletsButton() {
        override val name: String get() = "TRANSPORT_VIOLATION"
    }

    data object Save : InternalIncomingsPalletsButton() {
        override val name: String get() = "SAVE"
    }

    data object Apply : InternalIncomingsPalletsButton() {
        override val name: String get() = "APPLY"
    }
}
