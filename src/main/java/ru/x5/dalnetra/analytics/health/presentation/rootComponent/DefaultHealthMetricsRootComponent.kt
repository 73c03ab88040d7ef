/*
 * Hosts the health metrics flow as a Decompose child stack of routes. Each route is turned into a
 * child page wrapping its screen component. The stack is created once from an initial-stack lambda
 * and saved and restored through the route serializer. Every screen gets the same back callback,
 * which pops one screen or, on the last one, hands control to the caller's onBack.
 */
package ru.x5.dalnetra.analytics.health.presentation.rootComponent

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.analytics.health.presentation.rootComponent.HealthMetricsRootComponent.Child
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.DefaultClusterHealthComponent
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.DefaultMetricHealthComponent
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.DefaultStoreHealthComponent
import ru.x5.dalnetra.analytics.health.presentation.webview.DefaultHealthWebViewComponent
import ru.x5.dalnetra.aura.common.deeplink.routes.AnalyticsHealthMetricDeeplinkRoute
import ru.x5.dalnetra.aura.common.navigation.storeHealth.HealthMetricsRoute

class DefaultHealthMetricsRootComponent private constructor(
    componentContext: ComponentContext,
    initialStack: () -> List<HealthMetricsRoute>,
    private val onBack: () -> Unit,
) : HealthMetricsRootComponent, ComponentContext by componentContext {

    /**
     * Wraps the single route in a one-item stack, so going back from that first screen leaves the
     * flow through onBack instead of popping.
     */
    constructor(
        componentContext: ComponentContext,
        route: HealthMetricsRoute,
        onBack: () -> Unit,
    ) : this(
        componentContext = componentContext,
        initialStack = { listOf(route) },
        onBack = onBack
    )

    constructor(
        componentContext: ComponentContext,
        deeplink: AnalyticsHealthMetricDeeplinkRoute,
        onBack: () -> Unit,
    ) : this(
        componentContext = componentContext,
        initialStack = { emptyList() },
        onBack = onBack
    )

    /**
     * The only source of navigation commands for the stack; both onBackClicked and the child
     * stack's own back handling act on it.
     */
    private val navigation = StackNavigation<HealthMetricsRoute>()

    /**
     * Decompose calls initialStack only when there is no saved state. With handleBackButton set,
     * system back pops the top child by itself while more than one child is present; on the last
     * child, back is left to other handlers.
     */
    override val stack: Value<ChildStack<*, Child>> = childStack(
        source = navigation,
        serializer = HealthMetricsRoute.serializer(),
        initialStack = initialStack,
        handleBackButton = true,
        childFactory = ::createChild,
    )

    /**
     * Called by childStack with a fresh ComponentContext whenever a route needs a live child. The
     * when must cover every HealthMetricsRoute subtype, so a new route forces a branch here.
     */
    private fun createChild(
        route: HealthMetricsRoute,
        componentContext: ComponentContext,
    ): Child {
        return when (route) {
            is HealthMetricsRoute.ClusterHealthDetail -> {
                Child.ClusterHealthPage(
                    createClusterHealthComponent(
                        componentContext = componentContext,
                        storeGroup = route.storeGroupId,
                        commercialNetwork = route.commercialNetwork,
                    )
                )
            }
            is HealthMetricsRoute.StoreHealthDetail -> {
                Child.StoreHealthPage(
                    createStoreHealthComponent(
                        componentContext = componentContext,
                        sapCode = route.sapCode,
                        week = route.week,
                        commercialNetwork = route.commercialNetwork,
                    )
                )
            }
            is HealthMetricsRoute.MetricHealthDetail -> {
                Child.MetricHealthPage(
                    createMetricHealthComponent(
                        componentContext = componentContext,
                        sapCode = route.sapCode,
                        blockId = route.blockId,
                        week = route.week,
                        commercialNetwork = route.commercialNetwork,
                    )
                )
            }
            is HealthMetricsRoute.HealthWebViewDetail -> {
                Child.HealthWebViewPage(
                    createHealthWebViewComponent(
                        componentContext = componentContext,
                        sapId = route.sapId,
                        weekDt = route.weekDt,
                        ouSourceId = route.ouSourceId,
                    )
                )
            }
        }
    }

    /**
     * The route's storeGroupId reaches the screen as clusterId.
     */
    private fun createClusterHealthComponent(
        componentContext: ComponentContext,
        storeGroup: Int,
        commercialNetwork: String,
    ): DefaultClusterHealthComponent = DefaultClusterHealthComponent(
        componentContext = componentContext,
        clusterId = storeGroup,
        commercialNetwork = commercialNetwork,
        onBack = ::onBackClicked
    )

    /**
     * Every factory passes the same onBackClicked reference, so a screen's own back button follows
     * the pop-or-exit rule rather than closing the flow directly.
     */
    private fun createStoreHealthComponent(
        componentContext: ComponentContext,
        sapCode: String,
        week: String,
        commercialNetwork: String,
    ): DefaultStoreHealthComponent = DefaultStoreHealthComponent(
        componentContext = componentContext,
        sapCode = sapCode,
        commercialNetwork = commercialNetwork,
        week = week,
        onBack = ::onBackClicked
    )

    private fun createMetricHealthComponent(
        componentContext: ComponentContext,
        sapCode: String,
        blockId: Int,
        week: String,
        commercialNetwork: String,
    ): DefaultMetricHealthComponent = DefaultMetricHealthComponent(
        componentContext = componentContext,
        sapCode = sapCode,
        blockId = blockId,
        commercialNetwork = commercialNetwork,
        week = week,
        onBack = ::onBackClicked
    )

    /**
     * sapId and ouSourceId may be null and are passed on unchanged; the web view component decides
     * how to handle a missing value.
     */
    private fun createHealthWebViewComponent(
        componentContext: ComponentContext,
        sapId: String?,
        weekDt: String,
        ouSourceId: Long?,
    ) = DefaultHealthWebViewComponent(
        componentContext = componentContext,
        sapId = sapId,
        weekDt = weekDt,
        ouSourceId = ouSourceId,
        onBack = ::onBackClicked
    )

    // Pops the current screen; when it is the last one, leaves the whole flow.
    private fun onBackClicked() {
        // The transformer never empties the stack. With two screens, the size goes from 2 to 1,
        // isPopped is true and onBack is skipped. With one screen, the stack is returned as is,
        // sizes stay 1 and 1, and onBack runs once after navigation completes.
        navigation.navigate(
            transformer = { stack -> if (stack.size > 1) stack.dropLast(1) else stack },
            onComplete = { newStack, oldStack ->
                val isPopped = newStack.size < oldStack.size
                if (!isPopped) {
                    onBack()
                }
            },
        )
    }
}
