/*
 * Lists the two button identifiers for the pallet search screen, each a singleton whose name
 * getter returns a fixed string.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class InternalIncomingsPalletsSearchButton : Button() {
    data object SelectPallet : InternalIncomingsPalletsSearchButton() {
        override val name: String get() = "SELECT_PALLET"
    }

    data object CreatePallet : InternalIncomingsPalletsSearchButton() {
        override val name: String get() = "CREATE_PALLET"
    }
}
