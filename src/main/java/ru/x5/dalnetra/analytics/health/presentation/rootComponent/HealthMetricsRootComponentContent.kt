/*
 * Draws the health metrics flow. Decompose's Children composable observes the component's stack,
 * and for each created child it calls one shared lambda. That lambda maps the Child variant to the
 * matching screen's Content extension.
 */
package ru.x5.dalnetra.analytics.health.presentation.rootComponent

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.Content as ClusterHealthContent
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.content.Content as MetricHealthContent
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.content.Content as StoreHealthContent
import ru.x5.dalnetra.analytics.health.presentation.webview.content.Content as HealthWebViewContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children

/**
 * Kept as a standalone value so hosts other than Content can reuse the same page-to-screen
 * mapping. Because Child is sealed, the when must name every variant.
 */
val healthMetricsRootChildContent: @Composable (Child.Created<*, HealthMetricsRootComponent.Child>) -> Unit =
    { created ->
        when (val child = created.instance) {
            is HealthMetricsRootComponent.Child.ClusterHealthPage ->
                child.component.ClusterHealthContent()

            is HealthMetricsRootComponent.Child.StoreHealthPage ->
                child.component.StoreHealthContent()

            is HealthMetricsRootComponent.Child.MetricHealthPage ->
                child.component.MetricHealthContent()

            is HealthMetricsRootComponent.Child.HealthWebViewPage ->
                child.component.HealthWebViewContent()
        }
    }

@Composable
internal fun HealthMetricsRootComponent.Content(modifier: Modifier = Modifier) {
    // Children recomposes when the stack Value changes and renders the active child. fillMaxSize
    // is chained after the caller's modifier, so the flow always takes all the space it is given.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
    ) {
        healthMetricsRootChildContent(it)
    }
}
