/*
 * Screen component for adding excise alcohol stamps to one position of a reclamation pallet. When
 * the lifecycle starts it posts GetPosition, which reloads the position and recomputes the stamp
 * counters. A scanned barcode is first sent to the add-stamp use case, then the position is
 * reloaded, a success banner is shown and the Success route is fired. Both flows clear any earlier
 * banner, set isLoading while they run, and send failures to onException, which routes errors with
 * server data to onGkException to show an error banner.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_position_dialog_add_status_scan_stamp_success
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.AddReclamationAlcoholStampUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletPositionUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationAddExciseAlcoholStampAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

/**
 * The initial counters are computed from the passed-in position; a null sizeOfAlcoholSet is
 * treated as a set size of 1, meaning each stamp is counted on its own.
 */
internal class DefaultAddExciseAlcoholStampComponent(
    componentContext: ComponentContext,
    reclamation: Reclamation,
    pallet: ReclamationPallet,
    position: ReclamationPalletPosition,
    onRoute: (AddExciseAlcoholStampComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
    AddExciseAlcoholStampComponent.Intent,
    AddExciseAlcoholStampComponent.State,
    AddExciseAlcoholStampComponent.Effect,
    AddExciseAlcoholStampComponent.Route>(
    componentContext = componentContext,
    initialState = AddExciseAlcoholStampComponent.State(
        reclamation = reclamation,
        pallet = pallet,
        position = position,
        stampQuantity = position.calculateStampQuantity(),
        scannedExciseSetQuantity = position.calculateStampQuantity().calculateScannedExciseSetQuantity(position.sizeOfAlcoholSet ?: 1), // Количество сканированных КНД
        scannedStampQuantity = position.calculateStampQuantity().calculateScannedStampQuantity(position.sizeOfAlcoholSet ?: 1), // Количество сканированных единиц марки, которые не набрали КНД
    ),
    onRoute = onRoute,
),
    AddExciseAlcoholStampComponent {
    //region зависимости
    private val addReclamationAlcoholStampUseCase: AddReclamationAlcoholStampUseCase by scope.inject()
    private val getReclamationPalletPositionUseCase: GetReclamationPalletPositionUseCase by scope.inject()
    private val analytics: ReclamationAddExciseAlcoholStampAnalytics by scope.inject()
    //endregion

    init {
        setupLifecycleAnalyticEvents(analytics)
        // Reloading on start makes the counters come from the use case rather than only from the
        // position passed to the constructor.
        doOnStart { postIntent(AddExciseAlcoholStampComponent.Intent.GetPosition) }
    }

    //region обработка событий
    override fun handleIntent(intent: AddExciseAlcoholStampComponent.Intent) {
        // HandleBarcode and GetPosition suspend, so they run in launched coroutines; StartScan and
        // Back only update analytics or routing, so they run directly.
        when (intent) {
            is AddExciseAlcoholStampComponent.Intent.HandleBarcode -> launch { handleBarcode(intent.barcode) }
            is AddExciseAlcoholStampComponent.Intent.StartScan -> handleStartScan()
            is AddExciseAlcoholStampComponent.Intent.Back -> route(AddExciseAlcoholStampComponent.Route.Back)
            is AddExciseAlcoholStampComponent.Intent.GetPosition -> launch { handleGetPosition() }
        }
    }

    private fun handleStartScan() {
        analytics.scan()
        route(AddExciseAlcoholStampComponent.Route.ShowScanner)
    }

    // загружаем актуальную позицию и обновляем экран
    private suspend fun handleGetPosition() {
        showLoading()
        try {
            // сбрасываем плашку об ошибке, если она была
            updateState { (it.copy(
                bannerType = AddExciseAlcoholStampComponent.BannerType.SCAN_HINT,
                bannerTitle = null
            ) as AddExciseAlcoholStampComponent.State) }
            // The ids are read after the banner reset; the reset only touches the banner fields,
            // so the ids are the same as before.
            val currentState = state.value
            val newPosition = getReclamationPalletPositionUseCase(
                reclamationId = currentState.reclamation.id,
                palletId = currentState.pallet.id,
                positionId = currentState.position.id
            )
            // Example: boxes with 4 and 3 scanned stamps give 7; with a set size of 3 that is 2
            // full sets and 1 leftover stamp.
            val newStampQuantity = newPosition.calculateStampQuantity()
            val sizeOfAlcoholSet = newPosition.sizeOfAlcoholSet ?: 1
            updateState { (it.copy(
                position = newPosition,
                stampQuantity = newStampQuantity,
                scannedExciseSetQuantity = newStampQuantity.calculateScannedExciseSetQuantity(sizeOfAlcoholSet),
                scannedStampQuantity = newStampQuantity.calculateScannedStampQuantity(sizeOfAlcoholSet)
            )) }
        } catch (e: Throwable) {
            Logger.e("", e)
            // If the coroutine itself was cancelled, ensureActive throws again, so cancellation
            // propagates and hideLoading is skipped. Otherwise the exception falls through and is
            // handled like any other Exception.
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            // Throwables that are not Exceptions, such as Errors, are only logged.
            if (e is Exception) onException(e)
        }
        // This runs after a success or a handled failure, so the loader is cleared in both cases.
        hideLoading()
    }

    // сканируем марку, добавляем к паллете и обновляем экран
    private suspend fun handleBarcode(barcode: String) {
        showLoading()
        try {
            // сбрасываем плашку об ошибке, если она была
            updateState { (it.copy(
                bannerType = AddExciseAlcoholStampComponent.BannerType.SCAN_HINT,
                bannerTitle = null
            ) as AddExciseAlcoholStampComponent.State) }
            val currentState = state.value
            // The add must finish before the reload so that the reloaded position includes the new
            // stamp. If it throws, the reload, the success banner and the Success route are all
            // skipped.
            addReclamationAlcoholStampUseCase(
                reclamationId = currentState.reclamation.id,
                palletId = currentState.pallet.id,
                positionId = currentState.position.id,
                stampNumber = barcode
            )
            // This uses the same ids captured before the add, so the reload targets the position
            // the stamp was added to.
            val newPosition = getReclamationPalletPositionUseCase(
                reclamationId = currentState.reclamation.id,
                palletId = currentState.pallet.id,
                positionId = currentState.position.id
            )
            val newStampQuantity = newPosition.calculateStampQuantity()
            val sizeOfAlcoholSet = newPosition.sizeOfAlcoholSet ?: 1
            // The text is resolved here because getString suspends, and the state update below
            // only needs the finished string.
            val successMessage = getString(Res.string.reclamation_pallet_position_dialog_add_status_scan_stamp_success)

            updateState { (it.copy(
                position = newPosition,
                stampQuantity = newStampQuantity,
                scannedExciseSetQuantity = newStampQuantity.calculateScannedExciseSetQuantity(sizeOfAlcoholSet),
                scannedStampQuantity = newStampQuantity.calculateScannedStampQuantity(sizeOfAlcoholSet),
                bannerType = AddExciseAlcoholStampComponent.BannerType.SUCCESS,
                bannerTitle = successMessage
            ))}

            // The route fires only after the state already holds the new counters and the success
            // banner.
            route(AddExciseAlcoholStampComponent.Route.Success)
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            if (e is Exception) onException(e)
        }
        hideLoading()
    }

    companion object {
        /**
         * The empty check is needed because reduce throws on an empty list; a position with no
         * boxes counts 0 stamps.
         */
        private fun ReclamationPalletPosition.calculateStampQuantity() = if (boxes.isEmpty()) {
            0
        } else {
            boxes.map { it.scannedStamps }.reduce { acc, i -> acc + i }
        }

        /**
         * Number of complete sets, using integer division: 7 stamps with a set size of 3 give 2.
         * With a set size of 1 or less, each stamp counts as one set, so 7 gives 7.
         */
        private fun Int.calculateScannedExciseSetQuantity(exciseSetSize: Int) = if (exciseSetSize > 1) this / exciseSetSize else this

        /**
         * Stamps left over that do not yet make a full set: 7 % 3 = 1. With a set size of 1 or
         * less there is never a remainder, so the result is 0.
         */
        private fun Int.calculateScannedStampQuantity(exciseSetSize: Int) = if (exciseSetSize > 1) this % exciseSetSize else 0
    }

    /**
     * The error banner shows the message from errorData. It stays until the next load or scan
     * resets the banner to SCAN_HINT.
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        updateState { (it.copy(bannerType = AddExciseAlcoholStampComponent.BannerType.ERROR, bannerTitle = errorData.errorMessage)) }
    }
    //endregion

    //region состояния
    private fun showLoading() {
        // Both suspend handlers call this before their try block and call hideLoading after it.
        updateState { (it.copy(isLoading = true)) }
    }

    private fun hideLoading() {
        updateState { (it.copy(isLoading = false)) }
    }
    //endregion
}
