/*
 * Defines the fixed set of analytics button identifiers for the reclamation pallets screen, each a
 * singleton subtype of Button that overrides name with a constant upper-snake-case string. Because
 * the hierarchy is sealed, a when over ReclamationPalletsButton can be exhaustive, and adding an
 * object makes such branches need a new case.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import androidx.compose.runtime.Stable
import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class ReclamationPalletsButton: Button() {

    @Stable
    data object PalletClick: ReclamationPalletsButton() {

        override val name = "PALLET_CLICK"

    }

    @Stable
    data object DeletePallet: ReclamationPalletsButton() {

        override val name = "DELETE_PALLET"

    }

    @Stable
    data object CreatePallet: ReclamationPalletsButton() {

        override val name = "CREATE_PALLET"

    }

    @Stable
    data object AddPallet: ReclamationPalletsButton() {

        override val name = "ADD_PALLET"

    }

    @Stable
    data object OpenInfo: ReclamationPalletsButton() {

        override val name = "OPEN_INFO"

    }

    @Stable
    data object Scan: ReclamationPalletsButton() {

        /**
         * SCAN is also the name of Scan in two other button hierarchies, so the string alone does
         * not identify the screen; the parent type does.
         */
        override val name = "SCAN"

    }

    @Stable
    data object OpenAttachments: ReclamationPalletsButton() {

        override val name = "OPEN_ATTACHMENTS"

    }

    @Stable
    data object OpenPalletSelection: ReclamationPalletsButton() {

        override val name = "OPEN_PALLET_SELECTION"

    }

    @Stable
    data object FinishReclamation: ReclamationPalletsButton() {

        override val name = "FINISH_RECLAMATION"

    }

    @Stable
    data object ApplyReclamation: ReclamationPalletsButton() {

        override val name = "APPLY_RECLAMATION"

    }

}
