/*
 * Supplies the pallet-number choices for a selector filter. The archive flag given at construction
 * is stored as extra data in the base component's state, and getData reads it back to ask the
 * injected use case for the list. Construction also starts screen-lifecycle telemetry and
 * lifecycle analytics.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_pallet_number
import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.inject
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetPalletNumberListUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.SelectorFilterAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common.DefaultSelectorFilterComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common.SelectorFilterComponent
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle

class DefaultPalletNumberFilterComponent(
    componentContext: ComponentContext,
    isArchive: Boolean,
    selected: String?,
    onRoute: (SelectorFilterComponent.Route) -> Unit
) : DefaultSelectorFilterComponent(
    componentContext = componentContext,
    title = Res.string.incomings_filter_pallet_number,
    selected = selected,
    extraData = ExtraData(isArchive = isArchive),
    onRoute = onRoute
) {

    /**
     * Travels through the base component's state so that getData can recover the archive flag.
     * getData's cast checks for this exact type.
     */
    data class ExtraData(
        val isArchive: Boolean
    )

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        /**
         * Kotlin runs init blocks and property initializers in declaration order, so each delegate
         * must be declared above the init block that reads it.
         */
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val analytics: SelectorFilterAnalytics by scope.inject()

    init {
        setupLifecycleAnalyticEvents(analytics)
    }

    private val getPalletNumberListUseCase: GetPalletNumberListUseCase by scope.inject()

    override suspend fun getData(): List<String> {
        // If the stored extra data is not this class's ExtraData, the cast gives null and the list
        // is requested with false. A component built with isArchive = true passes true.
        val data = state.value.extraData as? ExtraData
        return getPalletNumberListUseCase.invoke(data?.isArchive ?: false)
    }
}
