/*
 * Declares the detail screen's MVI contract. The UI sends Intents for back, pull-to-refresh, retry
 * and sorting either column, renders ResourceDetailsState, and receives the NavigateToBackScreen
 * effect when it should leave. The sort intents carry no order value.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

interface ResourceDetailsComponent : BaseComponent<
    ResourceDetailsComponent.Intent,
    ResourceDetailsState,
    ResourceDetailsComponent.Effect
> {

    sealed interface Intent : UiIntent {

        data object BackClicked : Intent

        data object PullToRefresh : Intent

        data object RetryClicked : Intent

        data object SortParametersClicked : Intent

        data object SortValuesClicked : Intent
    }

    sealed interface Effect : UiEffect {

        data object NavigateToBackScreen : Effect
    }
}
