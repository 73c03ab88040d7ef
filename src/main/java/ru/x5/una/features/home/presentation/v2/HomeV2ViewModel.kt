/*
 * Turns home-screen UI events into analytics events, user-action log entries, screen-state updates
 * and one-shot UI effects for navigation and dialogs. handleUiEvent is the single entry point.
 * Most branches post at once, while the WRS web link, the onboarding check and barcode routing run
 * in launched coroutines and post their effect only after a use case returns. The only state
 * change switches the selected screen item between MAIN and STATISTICS. The three use cases are
 * taken from scope while the object is built, so scope must already be usable at construction
 * time.
 */
package ru.x5.una.features.home.presentation.v2

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.features.home.domain.GetWrsPortalUseCase
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEffect
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEffect.CheckExternalMarking
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEffect.CheckInternalMarking
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEffect.CheckProduct
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEffect.OpenMySupportRequest
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEffect.PrintQueue
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEffect.Scanner
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEffect.SupportRequestsCreation
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEffect.WrsApp
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEffect.WrsWeb
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEvent
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEvent.BarcodeScan
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEvent.Init
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEvent.MainClick
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEvent.OpenMySupportRequests
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEvent.OpenWrsApp
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEvent.OpenWrsWeb
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEvent.PrintQueueClick
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEvent.RequestsButtonClick
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEvent.ScannerClick
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEvent.StatisticsClick
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEvent.SupportRequestsCatalogResult
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiState
import ru.x5.una.features.onboarding.domain.useCase.GetOnboardingSlideListUseCase
import ru.x5.una.features.scan.common.domain.DetectedBarcode
import ru.x5.una.features.scan.common.ui.model.mapper.BarcodeMapper
import ru.x5.una.features.scan.smartScanner.domain.model.SmartScannerRoute
import ru.x5.una.features.scan.smartScanner.domain.useCase.DefineSmartScannerRouteUseCase
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

/**
 * Starts from a default HomeV2UiState and forwards the AnalyticsDelegate members to an
 * AnalyticsDelegateImpl created with the UNA_MAIN_V2 category.
 */
class HomeV2ViewModel : BaseScreenViewModel<HomeV2UiState, HomeV2UiEvent, HomeV2UiEffect>(
    HomeV2UiState()
), AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.UNA_MAIN_V2) {

    /**
     * These use cases are resolved eagerly during construction, unlike the logger below.
     */
    private val getWrsPortalUseCase: GetWrsPortalUseCase = scope.get()
    private val getOnboardingSlideListUseCase: GetOnboardingSlideListUseCase = scope.get()
    private val defineSmartScannerRouteUseCase: DefineSmartScannerRouteUseCase = scope.get()
    /**
     * The logger is resolved on first use rather than at construction. SYNCHRONIZED ensures it is
     * resolved once even if the event handler and a launched coroutine touch it at the same time.
     */
    private val userActionsLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<UserActionsLogger>()
    }


    /**
     * Handles each event from the screen. Every branch posts at most one effect or state change;
     * the WRS web branch may post nothing at all.
     */
    override fun handleUiEvent(uiEvent: HomeV2UiEvent) {
        when (uiEvent) {
            Init -> onInit()
            // Analytics and the user-action log entry are sent before the effect is posted, so
            // both are recorded before navigation starts.
            PrintQueueClick -> {
                postAnalyticsEvent(HomeV2AnalyticEvents.PRINT_QUEUE_CLICK.eventName)
                userActionsLogger.send(UserActionEvent(UserActionEventLevel.INFO, UserAction.PRINT_QUEUE_CLICK, UserActionEventType.SUCCESS))
                postUiEffect(PrintQueue)
            }

            // Only analytics is sent here; no user-action entry is logged for this click.
            ScannerClick -> {
                postAnalyticsEvent(HomeV2AnalyticEvents.SCANNER_CLICK.eventName)
                postUiEffect(Scanner)
            }

            OpenWrsApp -> {
                postAnalyticsEvent(HomeV2AnalyticEvents.WRS_CLICK.eventName)
                postUiEffect(WrsApp)
            }
            OpenWrsWeb -> {
                // The qualified receiver calls the view model's own launch. The portal URL is
                // fetched in that coroutine, so the click handler returns immediately.
                this@HomeV2ViewModel.launch {
                    postAnalyticsEvent(HomeV2AnalyticEvents.WRS_CLICK.eventName)
                    userActionsLogger.send(UserActionEvent(UserActionEventLevel.INFO, UserAction.SUPPORT_CREATION_CLICK, UserActionEventType.SUCCESS))
                    // Failures other than cancellation are dropped without feedback. A null or
                    // empty URL also posts nothing, so in either case the tap has no visible
                    // result.
                    runCatching { getWrsPortalUseCase() }
                        // cancellation must propagate rather than be swallowed by runCatching
                        .onFailure { if (it is CancellationException) throw it }
                        .onSuccess { url ->
                            if (!url.isNullOrEmpty()) postUiEffect(WrsWeb(url))
                        }
                }
            }
            is RequestsButtonClick -> {
                userActionsLogger.send(UserActionEvent(UserActionEventLevel.INFO, UserAction.SUPPORT_CLICK, UserActionEventType.SUCCESS))
                postUiEffect(HomeV2UiEffect.SupportRequestTypeChooser)
            }
            is SupportRequestsCatalogResult -> {
                // The catalog result's theme and levels are passed unchanged into the creation
                // effect.
                postUiEffect(SupportRequestsCreation(uiEvent.theme, uiEvent.catalogLevels))
            }

            is HomeV2UiEvent.SupportRequestsCatalog -> {
                postAnalyticsEvent(HomeV2AnalyticEvents.SUPPORT_CATALOG_CLICK.eventName)
                postUiEffect(HomeV2UiEffect.SupportRequestsCatalog(uiEvent.catalog))
            }

            is OpenMySupportRequests -> {
                userActionsLogger.send(UserActionEvent(UserActionEventLevel.INFO, UserAction.MY_SUPPORT_LIST_CLICK, UserActionEventType.SUCCESS))
                postUiEffect(OpenMySupportRequest)
            }

            is HomeV2UiEvent.BarcodeScan -> onBarcodeScan(uiEvent)
            is HomeV2UiEvent.NotificationsPermissionNotGranted -> postUiEffect(HomeV2UiEffect.NeedNotificationPermissionDialog)
            is HomeV2UiEvent.SystemSettingsClick -> postUiEffect(HomeV2UiEffect.SystemSetting)
            is MainClick -> {
                postAnalyticsEvent(HomeV2AnalyticEvents.MAIN_CLICK.eventName)
                // copy with a positional first argument sets the first declared HomeV2UiState
                // property to MAIN and keeps every other field as it was.
                postUiState {
                    it.copy(
                        HomeV2ScreenItems.MAIN
                    )
                }
            }
            is StatisticsClick -> {
                postAnalyticsEvent(HomeV2AnalyticEvents.STATISTICS_CLICK.eventName)
                // Same update as the main click, but selecting STATISTICS.
                postUiState {
                    it.copy(
                        HomeV2ScreenItems.STATISTICS
                    )
                }
            }
        }
    }

    /**
     * Shows onboarding only when the slide list loads and is non-empty. A thrown error goes
     * through handleError and then becomes null via getOrNull, so no effect is posted. For
     * example, an empty list and an exception both leave the screen without the Onboarding effect.
     */
    private fun onInit() {
        launch {
            runCatching { getOnboardingSlideListUseCase.invoke() }
                .handleError { }
                .getOrNull()
                ?.also { slides ->
                    if (slides.isNotEmpty()) postUiEffect(HomeV2UiEffect.Onboarding)
                }
        }
    }

    /**
     * Maps the raw scan first, and any result that is not a DetectedBarcode is ignored without
     * feedback. The route is chosen inside a coroutine. The detected value, not the raw barcode,
     * goes into whichever check effect that route selects.
     */
    private fun onBarcodeScan(uiEvent: BarcodeScan) {
        val detectionResult = BarcodeMapper(uiEvent.barcode)
        if (detectionResult is DetectedBarcode) {
            launch {
                // Each of the three routes maps to exactly one effect, and all three carry the
                // same detected value.
                when (defineSmartScannerRouteUseCase(detectionResult)) {
                    SmartScannerRoute.CHECK_PRODUCT -> {
                        postUiEffect(CheckProduct(detectionResult.value))
                    }

                    SmartScannerRoute.CHECK_INTERNAL_MARKING -> {
                        postUiEffect(CheckInternalMarking(detectionResult.value))
                    }

                    SmartScannerRoute.CHECK_EXTERNAL_MARKING -> {
                        postUiEffect(CheckExternalMarking(detectionResult.value))
                    }
                }
            }
        }
    }
}
