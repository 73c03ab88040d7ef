/*
 * Root component for the incomings feature that takes its lifecycle and other context members from
 * the supplied ComponentContext and keeps its bottom-sheet configurations as a private
 * serializable sealed hierarchy.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionBox

/**
 * Implements ComponentContext by delegation, so context members come from componentContext, while
 * parentOutput is the callback for IncomingsNavigationOutput values.
 */
class DefaultIncomingsRootComponent(
    componentContext: ComponentContext,
    private val childComponentFactory: ChildComponentFactories,
    private val parentOutput: (IncomingsNavigationOutput) -> Unit,
    private val info: IncomingsInfo,
    private val incomingsDependencyFactories: IncomingsDependencyFactories,
) : IncomingsRootComponent, ComponentContext by componentContext {

    // Serializable configurations of the bottom sheets shown by this component.
    @Serializable
    private sealed interface BottomSheetConfig {

        /**
         * A data object needs no arguments, so every use shares one instance.
         */
        @Serializable
        data object EnterTn : BottomSheetConfig

        @Serializable
        data class ExternalIncomingsAddExciseBox(
            val receiptId: Long,
            val position: IncomingsPalletPosition,
            val box: IncomingsPalletPositionBox,
            val scannedBarcode: String?,
        ) : BottomSheetConfig
    }
}
