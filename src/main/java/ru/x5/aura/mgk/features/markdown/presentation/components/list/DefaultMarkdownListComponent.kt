package ru.x5.aura.mgk.features.markdown.presentation.components.list

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.presentation.sort.DefaultMgkSortComponent
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.goods.domain.usecase.GetGoodsUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.ActivateMarkdownsUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.CancelMarkdownsUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.ChangeMarkdownPriceUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.DeleteMarkdownCisUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.DeleteMarkdownsUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.GetMarkdownListUseCase
import ru.x5.aura.mgk.features.markdown.presentation.analytics.MarkdownListAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent

/**
 * Screen component for the markdown list. It hosts a sort slot and a scan-hardware child, and it
 * wires printers and scanning only on terminal devices.
 */
class DefaultMarkdownListComponent(
    componentContext: ComponentContext,
    onRoute: (MarkdownListComponent.Route) -> Unit
) : MgkDefaultBaseScreenComponent<MarkdownListComponent.Intent, MarkdownListComponent.State, MarkdownListComponent.Effect, MarkdownListComponent.Route>(
    componentContext,
    MarkdownListComponent.State(),
    onRoute
), MarkdownListComponent {

    private val logger = Logger.withTag(this::class.simpleName.toString())

    private val getMarkdownListUseCase: GetMarkdownListUseCase by inject()
    private val getGoodsUseCase: GetGoodsUseCase by inject()
    private val deleteMarkdownsUseCase: DeleteMarkdownsUseCase by inject()
    private val cancelMarkdownsUseCase: CancelMarkdownsUseCase by inject()
    private val activateMarkdownsUseCase: ActivateMarkdownsUseCase by inject()
    private val changeMarkdownPriceUseCase: ChangeMarkdownPriceUseCase by inject()
    private val deleteMarkdownCisUseCase: DeleteMarkdownCisUseCase by inject()
    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by inject()
    private val fetchPrintersUseCase: FetchPrintersUseCase by inject()
    private val subscribeOnPrintSettingsUseCase: SubscribeOnPrintSettingsUseCase by inject()
    private val analytics: MarkdownListAnalytics by inject()

    // Resolved from the global Koin context rather than the component scope
    private val auraDevice: AuraDevice by (this as KoinComponent).inject()

    /**
     * This lifecycle is separate from the component's own, so the scan-hardware child runs only
     * while this component is resumed on a terminal. On other devices it is never advanced.
     */
    private val scanHardwareLifecycle = LifecycleRegistry()
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext(KEY_SCAN_HARDWARE, scanHardwareLifecycle)
    )

    private val sortNavigation = SlotNavigation<SortConfig>()

    /**
     * With a null serializer the open sort sheet is not saved, so it is not restored after state
     * restoration.
     */
    override val sortSlot: Value<ChildSlot<*, MgkSortComponent>> = childSlot(
        source = sortNavigation,
        serializer = null,
        key = SORT_SLOT_KEY,
        handleBackButton = true,
    ) { config, childContext ->
        DefaultMgkSortComponent(childContext, config.field, config.order) { route ->
            when (route) {
                MgkSortComponent.Route.Back -> sortNavigation.dismiss()

                is MgkSortComponent.Route.BackWithResult -> {
                    (route.sortType as? MarkdownSortField)?.let { applySortResult(it, route.orderType) }
                    sortNavigation.dismiss()
                }
            }
        }
    }

    init {
        setupLifecycleAnalyticEvents(analytics)
        doOnStart {
            logger.d { "onStart" }
        }
        launch {
            // collectLatest drops an unfinished update when newer print settings arrive, so state
            // ends up with the latest settings.
            subscribeOnPrintSettingsUseCase().collectLatest { printSettings ->
                updateState { tryUsePrinter(printSettings) }
            }
        }
        // Printer fetching and hardware scanning are only set up on terminal devices.
        if (auraDevice.isTerminalDevice()) {
            launch {
                // The fetch restarts each time the lifecycle becomes active again and is cancelled
                // when it drops below that state.
                repeatOnLifecycle {
                    fetchPrintersUseCase().configurePrinters(state = state)
                }
            }
            doOnResume { scanHardwareLifecycle.resume() }
            doOnPause { scanHardwareLifecycle.pause() }
        }
        // The list and printers load once per creation, not on every start or resume.
        doOnCreate {
            loadList()
            loadPrinters()
        }
    }

    private companion object {
        const val DEFAULT_COPIES = 1
        /**
         * These keys must stay unique among this component's child contexts, because Decompose
         * rejects duplicate keys.
         */
        const val KEY_SCAN_HARDWARE = "scanHardware"
        const val SORT_SLOT_KEY = "sortSlot"
    }
}
