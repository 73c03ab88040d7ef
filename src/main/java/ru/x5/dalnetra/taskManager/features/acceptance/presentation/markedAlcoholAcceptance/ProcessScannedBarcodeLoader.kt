/*
 * Resolves the product PLU for a scanned mark, checks it against the current position's PLU, adds
 * the mark and refreshes the component while loaders are shown. The two Ref holders belong to the
 * caller: the PLU is read from and written to one, and the other is cleared once the mark is
 * added. Any failure is logged and then shown on the screen, except cancellation of this
 * coroutine.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class ProcessScannedBarcodeLoader(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val inlineComponent: DefaultMarkedAlcoholAcceptanceComponent,
    private val component: DefaultMarkedAlcoholAcceptanceComponent,
    private val productPlu: String?,
    private val cisForAdding: String?,
    private val internalProductPlu: Ref.ObjectRef<String?>,
    private val internalCisAdding: Ref.ObjectRef<String?>,
) {
    suspend operator fun invoke() {
        runCatching {
            // Both components show a loader for the whole operation, the outer one wrapping the inner one.
            try {
                inlineComponent.showLoading()
                try {
                    component.showLoading()
                    loadAndAdd()
                } finally {
                    component.hideLoading()
                }
            } finally {
                inlineComponent.hideLoading()
            }
        }.onFailure {
            Logger.e("", it)
            // For cancellation, ensureActive rethrows only when this coroutine itself is
            // cancelled, so no error is shown then; any other CancellationException still reaches
            // showError.
            if (it is CancellationException) {
                coroutineContext.ensureActive()
            }
            screen.showError(showConfig, it)
        }
    }

    private suspend fun loadAndAdd(){
        // When productPlu is given, no lookup is done and the value already in internalProductPlu
        // is checked as is.
        if (productPlu == null && cisForAdding != null) {
            internalProductPlu.element = component.getProductPluUseCase(cisForAdding)
        }
        if (internalProductPlu.element == null) {
            (screen as CoroutineScope).launch { ProductNotFoundMessage(component).invoke() }
            return
        }
        // A null position throws here, and the error is shown through onFailure.
        if (internalProductPlu.element != component.markedAlcoholPosition!!.plu) {
            (screen as CoroutineScope).launch { ProductMismatchMessage(component).invoke() }
            return
        }
        if (cisForAdding != null) {
            component.addCisToPositionUseCase(
                component.arrivalId,
                component.ean,
                null,
                cisForAdding
            )
            // The pending mark is cleared only after the add succeeds, so a failed add leaves it
            // in place.
            internalCisAdding.element = null
        }
        component.updateInfo()
    }
}
