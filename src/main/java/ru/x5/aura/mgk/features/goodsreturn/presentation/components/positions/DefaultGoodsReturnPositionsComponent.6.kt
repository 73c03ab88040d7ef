package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.mgk.common.domain.barcode.isDataMatrix
import ru.x5.aura.mgk.common.domain.barcode.isEan
import ru.x5.aura.mgk.common.domain.exception.UnknownBarcodeType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.cis.GoodsReturnCisComponent

class DefaultGoodsReturnPositionsComponent : MgkDefaultBaseScreenComponent<GoodsReturnPositionsComponent.Intent, GoodsReturnPositionsComponent.State, GoodsReturnPositionsComponent.Effect, GoodsReturnPositionsComponent.Route>(), GoodsReturnPositionsComponent {

        private companion object

        // Routes a scanned barcode to an open CIS dialog, or resolves it and looks up the matching position.
        private suspend fun handleScan(barcode: String) {
            // Scans are ignored for archived documents.
            if (state.value.isArchive) return

            activeCisComponent()?.postIntent(GoodsReturnCisComponent.Intent.Scan(barcode))
                ?: activeDeleteCisComponent()?.let {
                    handleDeleteCisBarcode(barcode)
            } ?: run {
                showLoading()

                runCatching {
                    // An unknown barcode type is not an error here: the search still runs, just without a markable barcode.
                    val resolvedBarcode = runCatching { resolveBarcodeUseCase(barcode) }
                        .onFailure {
                            Logger.e("", it)
                            // runCatching also catches cancellation, so ensureActive rethrows it
                            // when this coroutine was cancelled instead of treating it as a lookup
                            // failure.
                            if (it is CancellationException) currentCoroutineContext().ensureActive()
                            // Any other failure goes to the outer handler and stops the search.
                            if (it !is UnknownBarcodeType) throw it
                        }
                        .getOrNull()

                    // Only DataMatrix and EAN barcodes are passed on as markable; an unresolved
                    // barcode yields null.
                    val markableBarcode = if (resolvedBarcode?.type?.isDataMatrix() == true ||
                        resolvedBarcode?.type?.isEan() == true
                    ) {
                        barcode
                    } else {
                        null
                    }

                    // With limit 1, only the first matching position is processed.
                    val found = searchGoodsReturnPositionsUseCase(
                        documentId = state.value.documentId,
                        searchString = listOf(barcode),
                        limit = 1
                    ).firstOrNull()

                    processFoundPositionInternal(found, markableBarcode)
                }.onFailure {
                    Logger.e("", it)
                    // Rethrows on cancellation, which also skips hideLoading below.
                    if (it is CancellationException) currentCoroutineContext().ensureActive()
                    // Throwables that are not Exceptions are only logged.
                    if (it is Exception) onException(it)
                }

                hideLoading()
            }
        }
}
