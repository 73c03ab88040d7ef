/*
 * Declares a Decompose root component that takes its ComponentContext behaviour from the
 * constructor argument and defines serializable screen and bottom-sheet configurations.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition

class DefaultIncomingsRootComponent(
    componentContext: ComponentContext,
) : IncomingsRootComponent,
    ComponentContext by componentContext {

    /**
     * Marked serializable so that a configuration can be saved and restored with component state;
     * a child scanner is keyed by receipt id and pallet position.
     */
    @Serializable
    private sealed interface Config {

        @Serializable
        data class CisChildScanner(val receiptId: Long, val position: IncomingsPalletPosition) : Config
    }

    /**
     * In these bottom-sheet configs, a null default means no initial search query or no
     * preselected violation.
     */
    @Serializable
    private sealed interface BottomSheetConfig {
        @Serializable
        data class SearchSelect(val receiptId: Long, val initialQuery: String? = null) : BottomSheetConfig

        @Serializable
        data class ViolationSelect(
            val positionId: String,
            val selectedViolationName: String? = null,
        ) : BottomSheetConfig
    }

}
