/*
 * Declares the widget component contract over the UI intent, state and effect types, with a nested
 * Intent holding RefreshClicked and an empty Effect marker.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

interface TS5MainIndicatorComponent : BaseComponent<
        TS5MainIndicatorUIIntent, TS5MainIndicatorUIState, TS5MainIndicatorUIEffect
        > {

    interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }
    
    interface Effect : UiEffect

}
