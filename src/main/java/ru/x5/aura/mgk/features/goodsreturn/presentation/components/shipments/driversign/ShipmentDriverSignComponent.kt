/*
 * Declares the contract for a screen built around one shipment, following an intent, state, effect
 * and route pattern through BaseScreenComponent. State carries the shipment, a loading flag and a
 * countdown in seconds. User actions arrive as Intent values, navigation leaves as Route values,
 * and an optional bottom sheet is exposed as a Decompose child slot that can host a print
 * component.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.driversign

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.print.ShipmentPrintComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShipmentDriverSignComponent : BaseScreenComponent<
        ShipmentDriverSignComponent.Intent,
        ShipmentDriverSignComponent.State,
        ShipmentDriverSignComponent.Effect,
        ShipmentDriverSignComponent.Route
        > {

    // The remainingSeconds default is computed from the shipment only when State is constructed;
    // copy() keeps the current value unless one is passed explicitly.
    data class State(
        val shipment: Shipment,
        val isLoading: Boolean = false,
        val remainingSeconds: Long = shipment.calculateWaitingDriverSignTimeoutInSec()
    ) : UiState

    // A ChildSlot holds at most one child at a time, so only one bottom sheet can be shown.
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheetChild>>

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object RepeatPrintClick : Intent
        data object ReleaseWithoutBarcodeClick : Intent
        data object ScanClick : Intent
        // Unlike ScanClick, Scan carries the barcode text as its payload.
        data class Scan(val barcode: String) : Intent
    }

    sealed interface BottomSheetChild {
        class Print(val component: ShipmentPrintComponent) : BottomSheetChild
    }

    sealed interface Route : UiRoute {
        data object PrintSettings : Route
        data object Back : Route
        data object Completed : Route
        data object ShowScanner : Route
        data object Archived : Route
    }

    sealed interface Effect : UiEffect
}
