package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.avgCheck.widget.component

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.avgCheck.widget.model.AvgCheckClusterUI

/**
 * Со стороны Decompose компонент, который отвечает за отображение данных по AvgCheck.
 * @property State - содержит текущее состояние виджета
 * @property Effect - отвечает за события, которые нужно обработать на UI
 * @property Intent - отвечает за обработку событий, полученных от UI
 */

interface AvgCheckTSXClusterComponent : BaseComponent<AvgCheckTSXClusterComponent.Intent,
        AvgCheckTSXClusterComponent.State,
        AvgCheckTSXClusterComponent.Effect> {


    /**
     * Обработка событий UI.
     */
    sealed interface Intent : UiIntent {
        /**
         * Перезагрузка виджета
         */
        data object Refresh: Intent
    }

    // Эффектов для данного компонента нет
    data object Effect : UiEffect

    /**
     * Тут находится текущее состояние виджета.
     * @param avgCheckClusterUI - содержит информацию которой необходимо отобразить
     * @param widgetState - содержит текущее состояние виджета
     */
    data class State(
        val avgCheckClusterUI: AvgCheckClusterUI,
        val widgetState: WidgetState = WidgetState.Loading
    ) : UiState

}
