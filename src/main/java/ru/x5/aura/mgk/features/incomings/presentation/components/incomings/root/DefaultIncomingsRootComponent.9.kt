/*
 * Defines the incomings root component, which gets its ComponentContext behavior by delegation,
 * plus a closed set of serializable bottom-sheet configurations.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.packingunits.ExternalIncomingsPackingUnitsComponent

/**
 * Every ComponentContext member forwards to the constructor argument rather than being implemented
 * here.
 */
class DefaultIncomingsRootComponent(
    componentContext: ComponentContext,
) : IncomingsRootComponent, ComponentContext by componentContext {

    /**
     * Sealed, so the two nested configs are the only cases, and every property they hold must
     * itself be serializable.
     */
    @Serializable
    private sealed interface BottomSheetConfig {

        @Serializable
        data class PackingUnitsCountUpdate(
            val receipt: Receipt,
            val enterPoint: ExternalIncomingsPackingUnitsComponent.State.EnterPoint,
        ) : BottomSheetConfig

        /**
         * A null initialDocs is a separate case from an empty list.
         */
        @Serializable
        data class PrintDocsSelect(
            val initialDocs: List<ReceiptPrintDoc>?,
            val receiptId: Long,
        ) : BottomSheetConfig
    }
}
