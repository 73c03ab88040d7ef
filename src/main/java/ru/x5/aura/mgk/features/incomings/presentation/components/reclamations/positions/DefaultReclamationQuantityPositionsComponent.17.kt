/*
 * Defines a Decompose screen component for reclamation quantity positions and the serializable
 * configurations of its two bottom sheets.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationQuantityPalletPosition

/**
 * Binds the generic base screen component to the Intent, State, Effect and Route types of
 * ReclamationQuantityPositionsComponent and passes the componentContext straight to it.
 */
class DefaultReclamationQuantityPositionsComponent(
    componentContext: ComponentContext,
) : MgkDefaultBaseScreenComponent<
    ReclamationQuantityPositionsComponent.Intent,
    ReclamationQuantityPositionsComponent.State,
    ReclamationQuantityPositionsComponent.Effect,
    ReclamationQuantityPositionsComponent.Route,
    >(
    componentContext,
), ReclamationQuantityPositionsComponent {
    // Configurations of the bottom sheets: marked position scan and quantity position count.
    @Serializable
    sealed interface BottomSheetConfig {
        /**
         * Carries the position to scan, with a nullable initial barcode and message so the sheet
         * can also open without either.
         */
        @Serializable
        data class MarkedPositionScan(
            val position: ReclamationPalletPosition,
            val initialScannedBarcode: String?,
            val initialMessage: String?,
        ) : BottomSheetConfig

        /**
         * Identifies the target by reclamation and pallet ids plus the goods, while position is
         * nullable and may be absent.
         */
        @Serializable
        data class QuantityPositionCount(
            val reclamationId: Long,
            val palletId: Long,
            val goods: ReclamationQuantityPalletPosition,
            val position: ReclamationQuantityPalletPosition?,
        ) : BottomSheetConfig
    }

}
