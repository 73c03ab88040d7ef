/*
 * Declares the widget's MVI contract: one intent, RefreshClicked, four screen states, and an
 * Effect type with no variants. The component takes intents and exposes state. Content carries the
 * formatted ExpressDeliveryRtoWidgetUitItem, while Loading, Empty and Error carry nothing.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.component.ExpressDeliveryRtoWidgetComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.component.ExpressDeliveryRtoWidgetComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.component.ExpressDeliveryRtoWidgetComponent.State
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.model.ExpressDeliveryRtoWidgetUitItem

interface ExpressDeliveryRtoWidgetComponent : BaseComponent<ExpressDeliveryRtoWidgetComponent.Intent, ExpressDeliveryRtoWidgetComponent.State, ExpressDeliveryRtoWidgetComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    /**
     * Loading is the initial state. Content comes from a finished load, and Empty and Error come
     * from exception handling.
     */
    sealed interface State : UiState {
        data object Loading : State
        data object Empty : State
        data object Error : State
        data class Content(val data: ExpressDeliveryRtoWidgetUitItem) : State
    }

    /**
     * Effect is a single object with no data, so it cannot carry any event details.
     */
    data object Effect : UiEffect
}
