/*
 * Turns home-screen UI events into one-off UI effects for the screen, starting from a default
 * HomeUiState. handleUiEvent sends each event to a private handler. The permission and settings
 * handlers post their effect at once, while the init and barcode handlers first call an injected
 * use case inside a coroutine. Init opens onboarding only when the slide list is non-empty. A
 * scanned barcode is mapped to its domain form and sent to one of three check effects that carry
 * the barcode value.
 */
package ru.x5.una.features.home.presentation.screen

import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.features.home.presentation.screen.model.HomeUiEffect
import ru.x5.una.features.home.presentation.screen.model.HomeUiEvent
import ru.x5.una.features.home.presentation.screen.model.HomeUiState
import ru.x5.una.features.onboarding.domain.useCase.GetOnboardingSlideListUseCase
import ru.x5.una.features.scan.common.domain.DetectedBarcode
import ru.x5.una.features.scan.common.ui.model.mapper.BarcodeMapper
import ru.x5.una.features.scan.smartScanner.domain.model.SmartScannerRoute
import ru.x5.una.features.scan.smartScanner.domain.useCase.DefineSmartScannerRouteUseCase

internal class HomeViewModel : BaseScreenViewModel<HomeUiState, HomeUiEvent, HomeUiEffect>(HomeUiState()) {

    /**
     * Koin's inject resolves both use cases lazily, so each is looked up only when a handler first
     * uses it.
     */
    private val getOnboardingSlideListUseCase by inject<GetOnboardingSlideListUseCase>()
    private val defineSmartScannerRouteUseCase by inject<DefineSmartScannerRouteUseCase>()

    override fun handleUiEvent(uiEvent: HomeUiEvent) = when (uiEvent) {
        is HomeUiEvent.Init -> handleInit()
        is HomeUiEvent.Resume -> handleResume()
        is HomeUiEvent.NotGrantedNotificationPermission -> handleNotGrantedNotificationPermission()
        is HomeUiEvent.OpenSystemSettings -> handleOpenSystemSettings()
        is HomeUiEvent.DetectedBarcode -> handleDetectedBarcode(uiEvent)
    }

    private fun handleInit() {
        launch {
            runCatching {
                getOnboardingSlideListUseCase.invoke()
            }.handleError {  }.onSuccess { onboardingSlideList ->
                if (onboardingSlideList.isNotEmpty()) {
                    postUiEffect(HomeUiEffect.OpenOnboarding)
                }
            }
        }
    }

    private fun handleResume() {

    }

    private fun handleNotGrantedNotificationPermission() {
        postUiEffect(HomeUiEffect.NeedNotificationPermissionDialog)
    }

    private fun handleOpenSystemSettings() {
        postUiEffect(HomeUiEffect.SystemSetting)
    }

    private fun handleDetectedBarcode(uiEvent: HomeUiEvent.DetectedBarcode) {
        val barcodeDomain = BarcodeMapper(uiEvent.detectedBarcode)

        // Any mapping result that is not a DetectedBarcode stops here, so no route is asked for
        // and no effect is posted.
        if (barcodeDomain !is DetectedBarcode)
            return

        launch {
            // Each route posts an effect with the same barcode value, so CHECK_PRODUCT yields
            // CheckProduct(value = barcodeDomain.value).
            when(defineSmartScannerRouteUseCase(barcodeDomain)) {
                SmartScannerRoute.CHECK_PRODUCT ->
                    postUiEffect(
                        HomeUiEffect.CheckProduct(value = barcodeDomain.value)
                    )
                SmartScannerRoute.CHECK_INTERNAL_MARKING ->
                    postUiEffect(
                        HomeUiEffect.CheckInternalMarking(value = barcodeDomain.value)
                    )
                SmartScannerRoute.CHECK_EXTERNAL_MARKING ->
                    postUiEffect(
                        HomeUiEffect.CheckExternalMarking(value = barcodeDomain.value)
                    )
            }
        }
    }
}
