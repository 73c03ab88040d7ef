/*
 * Defines the MVI contract for a store health widget. The component takes incoming UpdateRequest
 * events and the user's RefreshClicked intent, and it exposes one of four states. Content holds
 * the UiHealthWidget together with its widget type, while Empty keeps only a sap code. Effect is a
 * single object with no fields, so effects carry no data.
 */
package ru.x5.dalnetra.analytics.health.presentation.widget.store.component

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthWidget
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

interface StoreHealthWidgetComponent : MviComponent<
        StoreHealthWidgetComponent.Intent,
        StoreHealthWidgetComponent.State,
        StoreHealthWidgetComponent.Effect
        > {

    @Stable
    sealed interface IncomingEvent : EventsComponent.Event.Incoming {
        /**
         * Both fields default to null, so a request can leave out the sap code, the week, or both.
         */
        data class UpdateRequest(
            val sapCode: String? = null,
            val week: LocalDate? = null,
        ) : IncomingEvent
    }

    @Stable
    sealed interface Intent : UiIntent {

        data object RefreshClicked : Intent
    }

    @Immutable
    sealed interface State : UiState {

        data object Loading : State
        data class Empty(
            val sapCode: String
        ) : State
        data object Error : State
        data class Content(
            val healthContent: UiHealthWidget,
            val widgetType: CommonWidgetType
        ) : State
    }

    data object Effect : UiEffect
}
