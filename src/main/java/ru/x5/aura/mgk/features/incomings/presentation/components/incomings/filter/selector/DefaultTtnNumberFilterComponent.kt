/*
 * Provides the TTN number selector in the incomings filter. The archive flag goes to the shared
 * selector base as extra data, and getData reads it back from state to fetch the TTN list.
 * Telemetry and analytics are attached while the component is built.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_ttn_number

import com.arkivanov.decompose.ComponentContext

import kotlin.LazyThreadSafetyMode

import org.koin.core.component.inject

import ru.x5.aura.mgk.features.incomings.domain.usecase.GetTtnListUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.SelectorFilterAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common.DefaultSelectorFilterComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common.SelectorFilterComponent
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle

internal class DefaultTtnNumberFilterComponent(
    componentContext: ComponentContext,
    isArchive: Boolean,
    selected: String?,
    onRoute: (SelectorFilterComponent.Route) -> Unit
) :
    DefaultSelectorFilterComponent(
        componentContext = componentContext,
        title = Res.string.incomings_filter_ttn_number,
        selected = selected,
        extraData = ExtraData(isArchive),
        onRoute = onRoute
    ) {
    /**
     * Wraps the archive flag so it travels inside the base component's state and can be read back
     * in getData.
     */
    data class ExtraData(val isArchive: Boolean)

    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    private val analytics: SelectorFilterAnalytics by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Must stay below the analytics property, since init blocks and property initializers run in
     * declaration order and an earlier call would reach an unset delegate.
     */
    init {
        setupLifecycleAnalyticEvents(analytics)
    }

    private val getTtnListUseCase by scope.inject<GetTtnListUseCase>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override suspend fun getData(): List<String> {
        // If extraData is missing or of another type, the safe cast gives null and the flag falls
        // back to false.
        return getTtnListUseCase((state.value.extraData as? ExtraData)?.isArchive ?: false)
    }
}
