/*
 * Declares what a health metrics flow exposes to its renderer: an observable stack whose entries
 * are Child pages, each holding one screen's component. Through BackHandlerOwner it also exposes a
 * back handler that a host can hook into system back gestures.
 */
package ru.x5.dalnetra.analytics.health.presentation.rootComponent

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.ClusterHealthComponent
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.MetricHealthComponent
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthComponent
import ru.x5.dalnetra.analytics.health.presentation.webview.HealthWebViewComponent

/**
 * Callers only see Child wrappers, not routes, so they can render pages without knowing the
 * navigation configuration.
 */
interface HealthMetricsRootComponent : BackHandlerOwner {
    val stack: Value<ChildStack<*, Child>>
    /**
     * Sealed, so a when over Child can be exhaustive without an else branch, and adding a page
     * type breaks every renderer until it handles the new case.
     */
    sealed class Child {
        class ClusterHealthPage(val component: ClusterHealthComponent) : Child()
        class StoreHealthPage(val component: StoreHealthComponent) : Child()
        class MetricHealthPage(val component: MetricHealthComponent) : Child()
        class HealthWebViewPage(val component: HealthWebViewComponent) : Child()
    }
}
