/*
 * Runs one cis check for a marked product position as a suspend call: it shows loading, asks
 * owner.checkCisUseCase about the cis, then either opens the production-date bottom sheet or
 * counts the scan. Any failure is logged and passed to showError, except a cancellation of the
 * running coroutine, which is rethrown.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.router.slot.activate

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.datetime.LocalDate

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.EnterProductionDateBottomSheetData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct.CheckCisInfoCode
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct.MarkedProduct

/** suspend-конвейер с try/catch и showError. */
private class CheckCisLaunchWithErrorLoading(
    private val launchWithError: DefaultScreenMviComponent,
    private val showConfig: ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig,
    private val inlineOwner: DefaultMarkedProductComponent,
    private val owner: DefaultMarkedProductComponent,
    private val position: MarkedProduct,
    private val productionDate: LocalDate,
    private val cis: String,
) {
    suspend fun run() {
        runCatching {
            try {
                inlineOwner.showLoading()
                // The position's arrivalId, id and plu go in with the given productionDate and
                // cis; a throw here skips both branches below but still reaches the finally.
                val cisInfo = owner.checkCisUseCase(
                    position.arrivalId,
                    position.id,
                    position.plu,
                    productionDate,
                    cis
                )
                // When the check asks for a production date, the bottom sheet is opened with the
                // same cis and the scanned quantity stays unchanged.
                if (cisInfo.infoCode == CheckCisInfoCode.NEED_PRODUCTION_DATE) {
                    owner.enterProductionDateNavigation.activate(
                        EnterProductionDateBottomSheetData(
                            positionId = position.id,
                            cis = cis,
                            plu = position.plu,
                            productName = position.name,
                            productCode = position.plu
                        )
                    )
                } else {
                    // Each accepted cis adds one: a scannedQuantity of 3f becomes 4f, and that new
                    // value is handed to updateQuantity.
                    owner.scannedQuantity = owner.scannedQuantity + 1f
                    owner.updateQuantity(owner.scannedQuantity)
                }
            } finally {
                // Runs on success and on failure, so loading is hidden before onFailure logs or
                // shows anything.
                inlineOwner.hideLoading()
            }
        }.onFailure { t ->
            Logger.e("", t)
            if (t is CancellationException) {
                // ensureActive throws again only if this coroutine itself is cancelled, so a real
                // cancellation propagates instead of reaching showError; a CancellationException
                // from elsewhere falls through and is shown as an error.
                coroutineContext.ensureActive()
            }
            showError(launchWithError, showConfig, t)
        }
    }
}
