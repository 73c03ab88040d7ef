/*
 * Looks up pallets for each PLU of one arrival through the search use case and keeps only
 * unconfirmed ones as UI models. PLUs left with no pallets are reported in a dialog, and the found
 * PLUs and the built pallet list go into component state. Any failure is logged, wrapped in a
 * Result and passed to showError with the given config. Loading indicators are hidden through
 * finally blocks either way.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.PalletDataUi
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet.model.PalletsByPlu

/**
 * Загрузка паллет по списку PLU с отображением ошибки.
 */
internal suspend fun DefaultSearchPalletComponent.loadPalletsByPluWithErrorLoading(
    showConfig: ShowErrorConfig,
    pluList: List<String>,
) {
    val result = try {
        // Two nested loading scopes, each released even if the inner work fails
        try {
            showLoading()
            try {
                showLoading()
                val palletsByPlu = mutableListOf<PalletsByPlu>()
                // PLUs are searched one after another; if any call throws, the loop stops, state
                // stays unchanged and the error path runs.
                pluList.forEach { plu ->
                    val pallets = searchPalletsByPluUseCase(
                        arrivalId = arrivalId,
                        plu = plu
                    )
                    // Confirmed pallets are dropped here, so a PLU whose pallets are all confirmed
                    // counts as not found.
                    val pluPallets = pallets
                        .filter { !it.isConfirmed }
                        .map { palletData ->
                            PalletDataUi(
                                id = palletData.id,
                                number = palletData.number,
                                isConfirmed = palletData.isConfirmed,
                                isConfidential = palletData.isConfidential,
                                isConsistent = palletData.isConsistent,
                                isDefected = palletData.isDefected,
                                isDeletable = palletData.isDeletable
                            )
                        }
                    palletsByPlu.add(
                        PalletsByPlu(
                            plu = plu,
                            pallets = pluPallets
                        )
                    )
                }
                // Example: for PLU A with two unconfirmed pallets and PLU B with only confirmed
                // ones, B goes to the dialog and only A becomes a found PLU.
                val notFoundPluList = palletsByPlu
                    .filter { palletPlu -> palletPlu.pallets.isEmpty() }
                    .map { palletPlu -> palletPlu.plu }
                if (notFoundPluList.isNotEmpty()) {
                    showNotFoundPluDialog(notFoundPluList)
                }
                val foundPluList = palletsByPlu
                    .filter { palletsByPlu -> palletsByPlu.pallets.isNotEmpty() }
                    .map { it.plu }
                updateState { prevState ->
                    prevState.copy(
                        foundPluList = foundPluList,
                        listPallets = createListPallets(palletsByPlu)
                    )
                }
            } finally {
                hideLoading()
            }
        } finally {
            hideLoading()
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        if (t is CancellationException) {
            // ensureActive rethrows when this coroutine itself is cancelled, so no error is shown;
            // a cancellation exception raised while the coroutine is still active is reported like
            // any other failure.
            currentCoroutineContext().ensureActive()
        }
        Result.failure(t)
    }
    result.exceptionOrNull()?.let { throwable ->
        showError(showConfig, throwable)
    }
}
