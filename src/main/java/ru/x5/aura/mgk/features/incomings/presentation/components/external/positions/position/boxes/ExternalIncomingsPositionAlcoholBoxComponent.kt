/*
 * Defines the MVI contract for the alcohol-position boxes screen. The component takes Intents such
 * as scans, box opening and stamp clearing, and exposes a State holding the receipt, the position
 * and optional loaded info. It navigates through Routes, and Effect declares no subtypes.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes

import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionBox
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPositionInfo
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/** Позиция алкогольной продукции. Коробки и их маркировка, редактирование **/
interface ExternalIncomingsPositionAlcoholBoxComponent : BaseScreenComponent<
        ExternalIncomingsPositionAlcoholBoxComponent.Intent,
        ExternalIncomingsPositionAlcoholBoxComponent.State,
        ExternalIncomingsPositionAlcoholBoxComponent.Effect,
        ExternalIncomingsPositionAlcoholBoxComponent.Route
        > {

    // positionInfo defaults to null and isLoading to false, so a State built from only receipt and
    // position has no info loaded and is not loading.
    data class State(
        val receipt: Receipt,
        val position: IncomingsPalletPosition,
        val positionInfo: IncomingsPositionInfo? = null,
        val isLoading: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent {

        data object GetPositions : Intent

        data class Scan(val barcode: String) : Intent

        data object BackClick : Intent

        /**
         * force defaults to false, so ClearBoxStamp(box) alone sends the non-forced request.
         */
        data class ClearBoxStamp(val box: IncomingsPalletPositionBox, val force: Boolean = false) :
            Intent

        /**
         * Identifies the box only by its number string, unlike ClearBoxStamp, which carries the
         * whole box object.
         */
        data class OpenBox(val boxNumber: String) : Intent

        data object StartScanClick : Intent

    }

    sealed interface Route : UiRoute {

        /**
         * Passes the receipt as its Long id rather than the whole Receipt, together with the
         * position and the box it targets.
         */
        data class OpenAddExciseBoxBottomSheet(
            val receiptId: Long,
            val position: IncomingsPalletPosition,
            val box: IncomingsPalletPositionBox
        ) : Route

        data object Back : Route

        data object ShowScanner : Route
    }

    sealed interface Effect : UiEffect
}
