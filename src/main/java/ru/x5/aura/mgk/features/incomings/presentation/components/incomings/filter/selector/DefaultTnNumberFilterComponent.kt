/*
 * Supplies the TN-number choices for a selector filter by the same path as the pallet variant. The
 * archive flag is packed into ExtraData, handed to the base component's state, and recovered in
 * getData to query the injected use case. Screen telemetry and lifecycle analytics are attached
 * while the component is constructed.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_tn_number
import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.inject
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetTnListUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.SelectorFilterAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common.DefaultSelectorFilterComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common.SelectorFilterComponent
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle

class DefaultTnNumberFilterComponent(
    componentContext: ComponentContext,
    isArchive: Boolean,
    selected: String?,
    onRoute: (SelectorFilterComponent.Route) -> Unit
) : DefaultSelectorFilterComponent(
    componentContext = componentContext,
    title = Res.string.incomings_filter_tn_number,
    selected = selected,
    extraData = ExtraData(isArchive = isArchive),
    onRoute = onRoute
) {

    /**
     * This is a separate type from the pallet component's ExtraData. getData here only accepts its
     * own class when it casts the stored extra data.
     */
    data class ExtraData(
        val isArchive: Boolean
    )

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        /**
         * Passes this::class, so telemetry records this concrete component class rather than the
         * base class.
         */
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val analytics: SelectorFilterAnalytics by scope.inject()

    init {
        setupLifecycleAnalyticEvents(analytics)
    }

    private val getTnListUseCase: GetTnListUseCase by scope.inject()

    override suspend fun getData(): List<String> {
        // A mismatched or absent extra data falls back to false, which means the non-archive list.
        // For example, constructing with isArchive = false or true forwards that same value to the
        // use case.
        val data = state.value.extraData as? ExtraData
        return getTnListUseCase.invoke(data?.isArchive ?: false)
    }
}
