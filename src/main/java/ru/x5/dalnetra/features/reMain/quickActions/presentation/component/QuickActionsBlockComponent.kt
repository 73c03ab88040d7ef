/*
 * Declares the contract for the quick actions block: the State flags that choose which buttons
 * appear, one click Intent per button, an Effect type with no members yet, and an Initialized
 * event sent outward.
 */
package ru.x5.dalnetra.features.reMain.quickActions.presentation.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.features.reMain.quickActions.domain.model.PriceTagData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

interface QuickActionsBlockComponent :
    BaseComponent<QuickActionsBlockComponent.Intent, QuickActionsBlockComponent.State, QuickActionsBlockComponent.Effect> {

    /**
     * All flags default to false and the price tag list to empty, so a default State shows no
     * buttons.
     */
    data class State(
        val isOrangeReferralVisible: Boolean = false,
        val isCameraVisible: Boolean = false,
        val priceTags: List<PriceTagData> = emptyList(),
        val isScannerVisible: Boolean = false,
    ) : UiState {
        /**
         * Derived, not stored: the printer button shows only while at least one price tag exists.
         */
        val isPrinterVisible: Boolean
            get() = priceTags.isNotEmpty()
    }

    interface Intent : UiIntent {
        data object OrangeReferralClick : Intent
        data object CameraClick : Intent
        data object PrinterClick : Intent
        data object ScannerClick : Intent
    }

    interface Effect : UiEffect

    interface Events {
        interface OutcomingEvent : EventsComponent.Event.Outcoming {
            data object Initialized : OutcomingEvent
        }
    }
}
