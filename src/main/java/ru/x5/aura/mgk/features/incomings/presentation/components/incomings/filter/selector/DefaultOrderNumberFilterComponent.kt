/*
 * Order-number filter screen built on the shared selector filter component. The parent receives
 * the order-number title, the current selection, the route callback and an ExtraData that carries
 * the archive flag. On creation it starts screen-lifecycle telemetry and lifecycle analytics. The
 * analytics and the use case are resolved lazily from scope, and the telemetry recorder through
 * inject. getData loads the order-number list through the use case, passing it the archive flag
 * read back from state.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_order_number
import com.arkivanov.decompose.ComponentContext
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.inject
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetOrderNumberListUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.SelectorFilterAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common.DefaultSelectorFilterComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common.SelectorFilterComponent
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle

internal class DefaultOrderNumberFilterComponent(
    componentContext: ComponentContext,
    isArchive: Boolean,
    selected: String?,
    onRoute: (SelectorFilterComponent.Route) -> Unit
) : DefaultSelectorFilterComponent(
    componentContext = componentContext,
    title = Res.string.incomings_filter_order_number,
    selected = selected,
    extraData = ExtraData(isArchive = isArchive),
    onRoute = onRoute
) {

    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    init {
        // This runs during construction, after screenTelemetry is declared, so the lazy delegate
        // first resolves the recorder here.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val analytics by scope.inject<SelectorFilterAnalytics>(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    )

    init {
        setupLifecycleAnalyticEvents(analytics)
    }

    private val getOrderNumberListUseCase by scope.inject<GetOrderNumberListUseCase>(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    )

    override suspend fun getData(): List<String> {
        // If extraData in state is not this class's ExtraData, for example null, isArchive falls
        // back to false.
        return getOrderNumberListUseCase(
            (state.value.extraData as? ExtraData)?.isArchive ?: false
        )
    }

    data class ExtraData(val isArchive: Boolean)
}
