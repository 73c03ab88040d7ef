/*
 * Hosts the analytics section as a Decompose child stack of AnalyticsRoute entries, turning each
 * entry into a Child that wraps either the reporting widget screen or a widget details screen. One
 * StackNavigation drives the stack. The widget screen pushes a details route when its widget type
 * maps to a detail type, and a details screen pushes a further details route for a chosen sap.
 * Back requests from either child go through onBackClicked, which pops one entry and calls the
 * outer onBack only when nothing was popped.
 */
package ru.x5.dalnetra.reporting.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.deeplink.routes.AnalyticsReportingDeeplinkRoute
import ru.x5.dalnetra.aura.common.navigation.analytics.AnalyticsRoute
import ru.x5.dalnetra.aura.common.navigation.analytics.route.WidgetDetailType
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.mapper.WidgetDetailTypeMapper
import ru.x5.dalnetra.reporting.presentation.components.detailWidget.DefaultWidgetDetailsComponent
import ru.x5.dalnetra.reporting.presentation.components.detailWidget.WidgetDetailsComponent
import ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.component.DefaultWidgetScreenComponent
import ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.component.ReportingWidgetScreenComponent
import ru.x5.dalnetra.reporting.presentation.components.root.AnalyticsRootComponent.Child

/**
 * Private, so callers go through the two secondary constructors; the route lambda supplies the
 * stack that childStack starts from.
 */
class DefaultAnalyticsRootComponent private constructor(
    componentContext: ComponentContext,
    route: () -> List<AnalyticsRoute>,
    private val onBack: () -> Unit,
) : AnalyticsRootComponent, ComponentContext by componentContext {

    /**
     * Assigned in init, because it needs navigation and createChild to exist first.
     */
    override val stack: Value<ChildStack<*, Child>>
    /**
     * Declared above init, so it is already initialized when childStack takes it as its source.
     */
    private val navigation = StackNavigation<AnalyticsRoute>()

    /**
     * Opens the section with a one-entry stack holding the given route.
     */
    constructor(
        componentContext: ComponentContext,
        route: AnalyticsRoute,
        onBack: () -> Unit,
    ) : this(
        componentContext = componentContext,
        route = { listOf(route) },
        onBack = onBack
    )

    /**
     * Whatever the deeplink holds, the stack starts with ReportingWidgets alone.
     */
    constructor(
        componentContext: ComponentContext,
        deeplink: AnalyticsReportingDeeplinkRoute,
        onBack: () -> Unit,
    ) : this(
        componentContext = componentContext,
        route = { listOf(AnalyticsRoute.ReportingWidgets) },
        onBack = onBack
    )

    init {
        // The serializer lets the stack be saved and restored with the component context, and
        // handleBackButton lets the system back button pop entries.
        stack = componentContext.childStack(
            source = navigation,
            serializer = AnalyticsRoute.serializer(),
            initialStack = route,
            handleBackButton = true,
            childFactory = ::createChild,
        )
    }

    /**
     * childStack calls this for each stack entry, passing the child's own context to the screen it
     * creates.
     */
    internal fun createChild(route: AnalyticsRoute, ctx: ComponentContext): Child {
        return when (route) {
            AnalyticsRoute.ReportingWidgets -> {
                Child.ReportingWidgets(createReportingWidgetScreenComponent(ctx))
            }

            is AnalyticsRoute.WidgetDetails -> {
                val detailsComponent = createWidgetDetailsComponent(ctx, route.widgetType)
                Child.WidgetDetails(detailsComponent)
            }
        }
    }

    /**
     * If WidgetDetailTypeMapper returns null for a widget type, nothing is pushed and the tap has
     * no effect.
     */
    private fun createReportingWidgetScreenComponent(ctx: ComponentContext): ReportingWidgetScreenComponent {
        return DefaultWidgetScreenComponent(
            componentContext = ctx,
            onBack = ::onBackClicked,
            onNavigateToDetails = { navigateFrom: WidgetType ->
                WidgetDetailTypeMapper(navigateFrom)?.let { navigateTo: WidgetDetailType ->
                    navigation.push(AnalyticsRoute.WidgetDetails(navigateTo))
                }
            },
        )
    }

    /**
     * Example: with [ReportingWidgets, WidgetDetails(x)] the transformer drops the last entry, the
     * size falls from 2 to 1 and onBack is skipped. With [ReportingWidgets] alone the list is
     * kept, the sizes match and onBack leaves the whole section.
     */
    internal fun onBackClicked() {
        navigation.navigate(onComplete = { new, old ->
            val isPoppedFromStack = new.size < old.size
            if (isPoppedFromStack.not()) {
                onBack()
            }
        },
            transformer = { list ->
                list.takeIf { list.size > 1 }?.dropLast(1) ?: list
            })
    }

    private fun createWidgetDetailsComponent(
        componentContext: ComponentContext,
        key: WidgetDetailType,
    ): WidgetDetailsComponent {
        // The trailing lambda gets a sap from the details screen and pushes a details route
        // derived from this screen's key.
        return DefaultWidgetDetailsComponent(
            componentContext = componentContext,
            key = key,
            onBack = ::onBackClicked,
        ) { sap ->
            navigation.push(AnalyticsRoute.WidgetDetails(navigationDestination(key, sap)))
        }
    }

    /**
     * Maps a cluster-level type to its per-sap type in the same TS5 or TSX group, for example
     * TSX.RtoForecastClusterDetail with sap s becomes TSX.RtoForecast(s). Any type not listed
     * falls back to TS5.RtoDaily(s).
     */
    private fun navigationDestination(destination: WidgetDetailType, sap: String): WidgetDetailType {
        return when (destination) {
            is WidgetDetailType.TS5.ApelsinClusterDetail -> WidgetDetailType.TS5.ApelsinCard(sap)
            is WidgetDetailType.TS5.EbitdarPrevCluster -> WidgetDetailType.TS5.EbitdarPreviousMonth(sap)
            is WidgetDetailType.TS5.LossesTS5Cluster -> WidgetDetailType.TS5.LossesMonth(sap)
            is WidgetDetailType.TS5.RtoDailyClusterDetail -> WidgetDetailType.TS5.RtoDaily(sap)
            is WidgetDetailType.TS5.RtoForecastClusterDetail -> WidgetDetailType.TS5.RtoForecast(sap)
            is WidgetDetailType.TSX.ApelsinTSXCluster -> WidgetDetailType.TSX.ApelsinCard(sap)
            is WidgetDetailType.TSX.RtoDailyClusterDetail -> WidgetDetailType.TSX.RtoDaily(sap)
            is WidgetDetailType.TSX.RtoForecastClusterDetail -> WidgetDetailType.TSX.RtoForecast(sap)
            else -> WidgetDetailType.TS5.RtoDaily(sap)
        }
    }
}
