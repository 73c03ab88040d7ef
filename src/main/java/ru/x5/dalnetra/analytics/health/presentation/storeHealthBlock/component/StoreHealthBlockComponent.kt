/*
 * Declares the MVI contract for the store health block. It defines intents for refresh and for
 * navigating to details, a single effect, and an incoming Refresh event that arrives from outside
 * the component. Its state type is StoreHealthMetricBlockState, and widgetComponent maps string
 * keys to child store widget components.
 */
package ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.component

import ru.x5.dalnetra.analytics.health.presentation.widget.store.component.StoreHealthWidgetComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

interface StoreHealthBlockComponent :
    MviComponent<StoreHealthBlockComponent.Intent, StoreHealthMetricBlockState, StoreHealthBlockComponent.Effect> {

    val widgetComponent: Map<String, StoreHealthWidgetComponent>

    sealed interface IncomingEvent : EventsComponent.Event.Incoming {
        data object Refresh : IncomingEvent
    }

    sealed interface Intent : UiIntent {
        data object OnRefresh : Intent
        data object NavigateToDetails : Intent
    }

    /**
     * This is an object rather than a class, so the effect carries no payload and has only one
     * value.
     */
    data object Effect : UiEffect
}

private const val KEY_STORE_HEALTH_WIDGET = "storeHealthWidget"
private const val PERMISSION_HIDE_ON_TSD = "DORVELIO:WIDGETS:STORE_INSIGHT:HIDE_ON_TSD"
