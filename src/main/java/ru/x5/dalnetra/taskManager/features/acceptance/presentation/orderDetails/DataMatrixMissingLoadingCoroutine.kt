/*
 * Looks up which marked-alcohol actions are allowed for a scanned position and acts on the answer.
 * Both components show loading around one call to the component's item-search affordance use case.
 * The mapped actions then pick one of three outcomes: a quantity-change-prohibited snackbar, a
 * scan-DataMatrix snackbar, or a route to the marked-alcohol acceptance screen. Snackbars are
 * launched on the screen's own scope, so invoke returns and loading is hidden without waiting for
 * them. Any failure is logged and shown through the screen's error display with the given config.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model.MarkedAlcoholAcceptanceScreenData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.MarkedAlcoholPositionAction
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.mapMarkedAlcoholPositionAction
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.Position

class DataMatrixMissingLoadingCoroutine(
    private val screen: DefaultScreenMviComponent,
    private val config: ShowErrorConfig,
    private val inlineComponent: DefaultOrderDetailsComponent,
    private val component: DefaultOrderDetailsComponent,
    private val position: Position,
    private val barcode: UiBarcode,
) {
    suspend operator fun invoke() {
        // The screen component itself is the scope for the follow-up message coroutines
        val scope = screen as CoroutineScope
        runCatching {
            try {
                // Inline loading goes on first and off last, and each hideLoading in the nested
                // finally blocks runs even when the use case throws or the coroutine is cancelled.
                inlineComponent.showLoading()
                try {
                    component.showLoading()

                    val affordanceStrings = component.itemSearchAffordancesUseCase.invoke(
                        component.arrivalId,
                        position.plu,
                        barcode.value,
                        true,
                    )

                    // Strings that map to no action are dropped; a null result stays null, fails
                    // both checks below and ends in the route with an empty list.
                    val affordances = affordanceStrings?.mapNotNull { it.mapMarkedAlcoholPositionAction() }

                    // True when strings came back but none mapped to an action, or the list itself
                    // was empty.
                    if (affordances?.isEmpty() == true) {
                        scope.launch {
                            DataMatrixMissingQuantityChangeProhibitedMessage(
                                component = component,
                                position = position,
                            ).invoke()
                        }
                    } else if (affordances?.size == 1 && affordances.contains(MarkedAlcoholPositionAction.ADD_CIS)) {
                        // Example: a single string mapping to ADD_CIS gives size 1 and this
                        // message, while ADD_CIS plus any other mapped action routes instead.
                        scope.launch {
                            DataMatrixMissingNeedScanDataMatrixMessage(
                                component = component,
                                position = position,
                            ).invoke()
                        }
                    } else {
                        // The raw strings, unmapped ones included, are passed on rather than the
                        // mapped actions.
                        component.route(
                            OrderDetailsComponent.Route.OpenMarkedAlcoholAcceptance(
                                MarkedAlcoholAcceptanceScreenData(
                                    component.arrivalId,
                                    position.id,
                                    position.plu,
                                    position.itemName,
                                    position.unitOfMeasureCode,
                                    position.targetQuantity,
                                    position.packingListQuantity,
                                    position.correctedQuantity,
                                    affordanceStrings.orEmpty(),
                                    barcode.value,
                                    false
                                )
                            )
                        )
                    }
                } finally {
                    component.hideLoading()
                }
            } finally {
                inlineComponent.hideLoading()
            }
        }.onFailure { throwable ->
            Logger.e("", throwable)
            // ensureActive rethrows only when this coroutine is itself cancelled, so showError is
            // skipped; a CancellationException raised while still active falls through and is
            // shown.
            if (throwable is CancellationException) coroutineContext.ensureActive()
            screen.showError(config, throwable)
        }
    }
}
