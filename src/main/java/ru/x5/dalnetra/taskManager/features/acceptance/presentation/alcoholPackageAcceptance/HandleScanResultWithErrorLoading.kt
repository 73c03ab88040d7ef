/*
 * Handles a scanned barcode on the alcohol package acceptance screen while two loading indicators
 * are shown, nested so that each is hidden even when a step throws. The barcode type is fetched
 * first, and a code that is not alcohol only posts a stamp error message, launched in the
 * runWithError scope. An alcohol code is either added as a stamp, after which the data is
 * reloaded, or validated and followed by a route to box acceptance, depending on how many sets the
 * package holds. Any failure is logged and shown through runWithError with showConfig.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * Both inlineComponent and component get showLoading and a matching hideLoading, with component's
 * indicator nested inside inlineComponent's.
 */
private suspend fun CoroutineScope.handleScanResultWithErrorLoading(
    runWithError: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    inlineComponent: DefaultAlcoholPackageAcceptanceComponent,
    component: DefaultAlcoholPackageAcceptanceComponent,
    barcode: UiBarcode,
) {
    try {
        try {
            inlineComponent.showLoading()

            try {
                component.showLoading()

                // определяем тип штрихкода
                val barcodeType = component.getAlcoholPackageBarcodeTypeUseCase(barcode.value)

                if (barcodeType != GKBarcodeType.ALCOHOL) {
                    // сообщение об ошибке показывается в области видимости компонента
                    (runWithError as CoroutineScope).launch { component.postScanStampErrorMessage() }
                } else {
                    // A package counted at fewer than two sets (0 or 1) takes the stamp directly;
                    // at 2 or more, the stamp is validated and box acceptance opens with it.
                    if (component.alcoholPackageData.quantityAlcoholSet < 2) {
                        // Добавляем акцизную марку
                        component.addAlcoholPackageStampUseCase(
                            processID = component.arrivalId,
                            alcoholPackageID = component.itemId,
                            quantitySetInTMC = component.boxId,
                            stamp = barcode.value,
                        )
                        // Runs only if adding the stamp returned without throwing, so the reloaded
                        // data includes the new stamp.
                        component.load()
                    } else { // иначе проверяем марку и открываем приёмку короба
                        component.validateAlcoholPackageStampUseCase(
                            processID = component.arrivalId,
                            alcoholPackageID = component.itemId,
                            stamp = barcode.value,
                            quantitySetInTMC = component.boxId,
                        )
                        // Reached only when validation returns normally; a validation error skips
                        // the route and goes to the catch block.
                        component.route(
                            AlcoholPackageAcceptanceComponent.Route.OpenAlcoholBoxAcceptance(
                                arrivalId = component.arrivalId,
                                itemId = component.itemId,
                                boxId = component.boxId,
                                stamp = barcode.value,
                            )
                        )
                    }
                }
            } finally {
                component.hideLoading()
            }
        } finally {
            inlineComponent.hideLoading()
        }
    } catch (t: Throwable) {
        Logger.e("", t)
        // For a cancellation, ensureActive rethrows if this coroutine itself is cancelled, so no
        // error is shown; if the coroutine is still active, execution falls through to showError.
        if (t is CancellationException) {
            coroutineContext.ensureActive()
        }
        runWithError.showError(showConfig, t)
    }
}
