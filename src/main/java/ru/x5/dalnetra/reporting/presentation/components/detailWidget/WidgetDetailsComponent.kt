/*
 * Declares the contract for a widget details component: an MVI component whose state holds an
 * optional child, keyed by a detail type, with a back-click callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.detailWidget

import ru.x5.dalnetra.aura.common.navigation.analytics.route.WidgetDetailType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface WidgetDetailsComponent : MviComponent<WidgetDetailsComponent.Intent, WidgetDetailsComponent.State, Nothing> {
    val key: WidgetDetailType

    /**
     * The child defaults to null, so State() carries no details child.
     */
    data class State(
        val child: DetailsChild? = null,
    ) : UiState

    fun onBackClick()

    interface Intent : UiIntent
}
