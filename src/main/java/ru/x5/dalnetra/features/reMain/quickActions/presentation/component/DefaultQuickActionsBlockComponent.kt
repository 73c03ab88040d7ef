/*
 * Backs the quick-actions block: on its first start it subscribes to four observation use cases
 * and writes each value into state, then records content readiness and emits Initialized. The
 * three Boolean visibility flows and the price-tag list flow are collected as two groups, and
 * readiness is reported only after both groups return. User intents each log one analytics event
 * and hand off to RootNavigation. The printer action reads priceTags from current state, so it
 * depends on what the price-tag flow has delivered so far.
 */
package ru.x5.dalnetra.features.reMain.quickActions.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.x5.dalnetra.features.reMain.quickActions.domain.model.PriceTagData
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.features.reMain.quickActions.domain.useCase.ObserveCameraVisibilityUseCase
import ru.x5.dalnetra.features.reMain.quickActions.domain.useCase.ObserveOrangeReferralVisibilityUseCase
import ru.x5.dalnetra.features.reMain.quickActions.domain.useCase.ObserveProductPriceTagUseCase
import ru.x5.dalnetra.features.reMain.quickActions.domain.useCase.ObserveScannerVisibilityUseCase
import ru.x5.dalnetra.features.reMain.quickActions.presentation.analytics.QuickActionsAnalytics
import ru.x5.dalnetra.features.reMain.quickActions.presentation.mapper.PriceTagMapper
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.platform.core.utils.asyncCollectAndAwaitFirstEmissions
import ru.x5.dalnetra.platform.core.utils.asyncInvoke

class DefaultQuickActionsBlockComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<QuickActionsBlockComponent.Intent, QuickActionsBlockComponent.State, QuickActionsBlockComponent.Effect>(
    componentContext = componentContext,
    initialState = QuickActionsBlockComponent.State(),
), QuickActionsBlockComponent, EventsComponent.OutcomingEvents<QuickActionsBlockComponent.Events.OutcomingEvent> {

    private val logger = Logger.withTag("DefaultQuickActionsBlockComponent")

    /**
     * With replay = 1, a collector that subscribes after Initialized was emitted still receives
     * it. This is the only outgoing event emitted here.
     */
    private val _outcomingEvents =
        MutableSharedFlow<QuickActionsBlockComponent.Events.OutcomingEvent>(replay = 1)
    override val outcomingEvents: Flow<QuickActionsBlockComponent.Events.OutcomingEvent> =
        _outcomingEvents

    private val analytics: QuickActionsAnalytics by inject()
    private val rootNavigation: RootNavigation by inject()
    private val observeOrangeReferralVisibilityUseCase: ObserveOrangeReferralVisibilityUseCase by inject()
    private val observeCameraVisibilityUseCase: ObserveCameraVisibilityUseCase by inject()
    private val observeProductPriceTagUseCase: ObserveProductPriceTagUseCase by inject()
    private val observeScannerVisibilityUseCase: ObserveScannerVisibilityUseCase by inject()

    init {
        // isOneTime = true keeps a stop/start cycle from subscribing the flows again, rerunning
        // the lifecycle analytics setup or emitting Initialized twice.
        doOnStart(isOneTime = true) {
            setupLifecycleAnalyticEvents { analytics }
            // The work is launched so the start callback returns at once, and the steps after
            // asyncInvoke run only once it has returned.
            launch {
                // Waits for the first emission of every source before reporting readiness
                listOf(
                    suspend {
                        // Each Boolean flow is paired with a handler that copies its value into
                        // one visibility flag. A new flag can be added as another pair in this
                        // list. Collection uses the lifecycle coroutine scope from essenty, which
                        // ends when the component is destroyed.
                        listOf<Pair<Flow<Boolean>, suspend (Boolean) -> Unit>>(
                            observeOrangeReferralVisibilityUseCase() to { isVisible ->
                                updateStateBy { it.copy(isOrangeReferralVisible = isVisible) }
                            },
                            observeCameraVisibilityUseCase() to { isVisible ->
                                updateStateBy { it.copy(isCameraVisible = isVisible) }
                            },
                            observeScannerVisibilityUseCase() to { isVisible ->
                                updateStateBy { it.copy(isScannerVisible = isVisible) }
                            }
                        ).asyncCollectAndAwaitFirstEmissions(coroutineScope())
                    },

                    suspend {
                        // Price tags sit in their own list because the pair type differs from the
                        // Boolean flows. Each emission replaces the whole priceTags list in state.
                        listOf<Pair<Flow<List<PriceTagData>>, suspend (List<PriceTagData>) -> Unit>>(
                            observeProductPriceTagUseCase() to { testMapMobileTasks ->
                                updateStateBy { it.copy(priceTags = testMapMobileTasks) }
                            },
                        ).asyncCollectAndAwaitFirstEmissions(coroutineScope())
                    }
                ).asyncInvoke()

                // Reached only after both groups above have returned, so analytics and the
                // Initialized event follow the initial state values.
                analytics.contentReady()
                logger.d { "Init completed" }
                _outcomingEvents.emit(QuickActionsBlockComponent.Events.OutcomingEvent.Initialized)
            }
        }
    }

    /**
     * Exceptions are only logged, and state is left as it was.
     */
    override fun onException(exception: Exception) {
        logger.e(exception) { "onException" }
    }

    override fun handleIntent(intent: QuickActionsBlockComponent.Intent) {
        when (intent) {
            QuickActionsBlockComponent.Intent.OrangeReferralClick -> {
                analytics.referralOrangeClicked()
                rootNavigation.navigateToOrangeReferralDetails()
            }

            QuickActionsBlockComponent.Intent.CameraClick -> {
                analytics.takePhotoClicked()
                // Opens the back lens in multi-photo mode. The callback receives the taken photo
                // paths.
                rootNavigation.navigateToTakePhoto(
                    isCameraLensBack = true,
                    isMultiPhoto = true,
                ) { photoForOCR ->
                    if (photoForOCR.isNotEmpty()) {
                        rootNavigation.navigateToTaskManager(route = TaskManagerRoute.PhotoLoader(
                            paths = photoForOCR
                        ))
                    }
                }
            }

            QuickActionsBlockComponent.Intent.PrinterClick -> {
                analytics.printClicked()
                // The price tags are a snapshot of state at click time. Before the price-tag flow
                // first emits, this is the initial State's priceTags value.
                rootNavigation.navigateToPrintQueue(
                    priceTags = state.value.priceTags.map(PriceTagMapper::invoke),
                )
            }
            QuickActionsBlockComponent.Intent.ScannerClick -> {
                analytics.scannerClicked()
                // No state is read here. The scanner route is opened directly.
                rootNavigation.navigateToTaskManager(
                    route = TaskManagerRoute.CommonScanner
                )
            }
        }
    }
}
