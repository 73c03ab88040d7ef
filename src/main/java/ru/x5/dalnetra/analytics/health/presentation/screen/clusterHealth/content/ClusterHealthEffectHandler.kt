/*
 * Turns a ClusterHealthEffect into a UI action: NavigateToBackScreen invokes the caller's
 * onBackClick callback and does nothing else.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content

import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.ClusterHealthEffect

internal suspend fun handleClusterHealthEffect(
    effect: ClusterHealthEffect,
    onBackClick: () -> Unit
) {
    when (effect) {
        ClusterHealthEffect.NavigateToBackScreen -> onBackClick.invoke()
    }
}
