/*
 * One-shot UI effects of the cluster health screen; the effect defined here asks to navigate back.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface ClusterHealthEffect : UiEffect {
    data object NavigateToBackScreen : ClusterHealthEffect
}
