package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.error.PrintPriceTagErrorMessageResolver
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ColorPrintJob
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTag
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ProductPriceTagListData
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.ArrangeColorPrintUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.ClearPriceTagsUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.FetchItemsPromoInfoUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.GetColorPrintIsEnabledUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.PrintActivatedPriceTagsUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.PrintColorJobsUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.PrintPriceTagUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.SubscribeOnPriceTagsUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.analytics.PrintPriceTagAnalytics
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.Effect
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.Intent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.Route
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.State
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

@Deprecated(message = "")
class DefaultPrintPriceTagComponent(
    internal val params: PrintPriceTagParams,
    componentContext: ComponentContext,
    onRoute: (PrintPriceTagComponent.Route) -> Unit
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
        componentContext,
        State(),
        onRoute
    ),
    PrintPriceTagComponent {
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // this::class is the runtime class, so a subclass is traced under its own type.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    private val printPriceTagAnalytics: PrintPriceTagAnalytics by scope.inject()
    private val fetchPrintersUseCase: FetchPrintersUseCase by scope.inject()
    private val userInfoStorage: UserInfoStorage by scope.inject()
    private val subscribeOnPrintSettingsUseCase: SubscribeOnPrintSettingsUseCase by scope.inject()

    internal val subscribeOnPriceTagsUseCase: SubscribeOnPriceTagsUseCase by scope.inject()
    internal val printActivatedPriceTagsUseCase: PrintActivatedPriceTagsUseCase by scope.inject()
    internal val printPriceTagUseCase: PrintPriceTagUseCase by scope.inject()
    private val getColorPrintIsEnabledUseCase: GetColorPrintIsEnabledUseCase by scope.inject()
    private val arrangeColorPrintUseCase: ArrangeColorPrintUseCase by scope.inject()
    private val fetchItemsPromoInfoUseCase: FetchItemsPromoInfoUseCase by scope.inject()
    private val printColorJobsUseCase: PrintColorJobsUseCase by scope.inject()
    private val clearPriceTagsUseCase: ClearPriceTagsUseCase by scope.inject()
    private val storeInfoStorage: StoreInfoStorage by inject()

    internal val errorHandler: ErrorHandler by scope.inject()
    internal val printPriceTagErrorMessageResolver: PrintPriceTagErrorMessageResolver by inject()

    /**
     * Replay of one keeps the latest list for late collectors, and with one extra slot plus
     * DROP_OLDEST, tryEmit never fails or suspends. A newer list replaces an unconsumed older one
     * instead of queueing behind it.
     */
    internal val inputListSubject: MutableSharedFlow<List<PriceTag>> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val deletedProductPriceTagList: MutableList<String> = mutableListOf()
    internal val successPrintItems: MutableList<String> = mutableListOf()

    /**
     * This is built from the constructor params before any start callback, so onStart can read it
     * immediately.
     */
    internal var productPriceTagListData: ProductPriceTagListData = createPriceTagListData(params.priceTags)

    private var colorPrintJobs: MutableList<ColorPrintJob> = mutableListOf()

    private var onAuthSuccess: (() -> Unit)? = null

    internal var isColorPrintEnabled: Boolean = false

    init {
        // System back and the BackClick intent both go through handleClose, so closing behaves the
        // same either way.
        registerBackHandler { handleClose() }
        setupLifecycleAnalyticEvents(printPriceTagAnalytics)
        // With isOneTime, the initial emit, subscription and fetch run only on the first start.
        // Returning from the background does not resubscribe or refetch.
        doOnStart(isOneTime = true) {
            onStart()
        }
    }
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.AuthSuccess -> {
                // The pending action runs at most once. It is cleared after use, so a repeated
                // AuthSuccess does nothing, and with nothing pending the intent is ignored.
                onAuthSuccess?.invoke()
                onAuthSuccess = null
            }
            is Intent.BackClick -> {
                handleClose()
            }
            is Intent.DeleteClick -> {
                onDeleteClick(intent)
            }
            is Intent.LayoutResult -> {
                onLayoutSelect(intent)
            }
            is Intent.LayoutsClick -> {
                onLayoutsClick(intent)
            }
            is Intent.PrintClick -> {
                onPrintClick()
            }
            is Intent.PrintPromoClick -> {
                // The dialog count is computed at click time, so it reflects deletions made since
                // the list was loaded.
                showPromoPriceDialog(getPromoPriceTagsCount())
            }
            is Intent.PrintSettingsClick -> {
                route(PrintPriceTagComponent.Route.PrintSettings)
            }
            is Intent.PrintStandardClick -> {
                showStandardPriceDialog(getStandardPriceTagsCount())
            }
            is Intent.RetryClick -> {
                // Retry repeats the same combined fetch as the first start.
                fetchPriceTagsWithPrinters()
            }
        }
    }

    internal fun onStart() {
        // This emits before subscribing. The replay slot still delivers this initial list to the
        // collector started on the next line.
        inputListSubject.tryEmit(productPriceTagListData.productPriceTags)
        subscribeOnPriceTags()
        fetchPriceTagsWithPrinters()
    }

}
