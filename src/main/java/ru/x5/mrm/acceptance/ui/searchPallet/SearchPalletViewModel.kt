/*
 * Finds the unconfirmed pallets of one arrival by scanned PLU codes. Back, scan and pallet-click
 * events go straight to navigation. Scan, delete and refresh events pass a PLU list to
 * loadPalletsByPlu. It queries the use case once per PLU, shows a dialog naming PLUs with no
 * pallets, and posts state holding the found PLUs and the pallets they share. Init must come first
 * to set arrivalId, or searches use 0; a GK auth failure stores a retry that runs on
 * GkAuthSuccess.
 */
package ru.x5.mrm.acceptance.ui.searchPallet

import ru.x5.mrm.acceptance.domain.searchPallet.SearchPalletsByPluUseCase
import ru.x5.mrm.acceptance.ui.components.PalletData
import ru.x5.mrm.acceptance.ui.searchPallet.model.PalletsByPlu
import ru.x5.mrm.acceptance.ui.searchPallet.model.SearchPalletRouteEvent
import ru.x5.mrm.acceptance.ui.searchPallet.model.SearchPalletUIEvent
import ru.x5.mrm.acceptance.ui.searchPallet.model.SearchPalletUIState
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.una.features.scan.common.ui.model.UiBarcode

internal class SearchPalletViewModel :
    BaseScreenViewModel<SearchPalletUIEvent, SearchPalletUIState, SearchPalletRouteEvent, SearchPalletStateManager>(screenName = "SEARCH_PALLET_BY_PLU") {
    private val searchPalletsByPluUseCase: SearchPalletsByPluUseCase by scope.inject()

    /**
     * Holds the last search to repeat after GK login; it is set only in onGKAuthError and is not
     * reset after it runs, so a later GkAuthSuccess repeats that search.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    private var arrivalId: Long = 0

    override fun initStateManager(): SearchPalletStateManager {
        return scope.get<SearchPalletStateManager>()
    }

    override fun handleUIEvent(event: SearchPalletUIEvent) {
        when (event) {
            is SearchPalletUIEvent.Back -> {
                postRouteEvent(SearchPalletRouteEvent.Back)
            }

            is SearchPalletUIEvent.OpenScan -> {
                postRouteEvent(SearchPalletRouteEvent.OpenScan)
            }

            is SearchPalletUIEvent.Init -> handleInit(event.arrivalId)
            is SearchPalletUIEvent.ScanResult -> handleScanResult(event.barcodes)
            is SearchPalletUIEvent.PalletClick -> {
                postRouteEvent(SearchPalletRouteEvent.OpenPallet(event.id))
            }

            is SearchPalletUIEvent.PluDelete -> handlePluDelete(event.plu)
            is SearchPalletUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is SearchPalletUIEvent.UpdateStatusPallets -> loadPalletsByPlu(pluList = stateManager.state.searchPlu)
        }
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleInit(arrivalId: Long) {
        this.arrivalId = arrivalId
    }

    private fun handlePluDelete(barcodeValue: String) {
        // Removes every copy of the deleted PLU and reloads with the rest; deleting the last PLU
        // searches an empty list, which posts no PLUs, no pallets and no dialog.
        val newPluList = uiState.value.searchPlu.filterNot { it == barcodeValue }
        loadPalletsByPlu(newPluList)
    }

    private fun handleScanResult(barcodes: List<UiBarcode>) {
        // A new scan replaces the current PLUs rather than adding to them.
        val pluList = barcodes.map { it.value }
        loadPalletsByPlu(pluList)
    }

    private fun loadPalletsByPlu(pluList: List<String>) {
        // Both handlers retry with the same pluList: onError rethrows with a retry action
        // attached, while onGKAuthError sends the user to login and saves the retry.
        launchWithGKError(
            onError = {
                throw it.addAction {
                    loadPalletsByPlu(pluList)
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { loadPalletsByPlu(pluList) }
                postRouteEvent(SearchPalletRouteEvent.Login)
            }
        ) {
            try {
                postLoadingState(true)
                // The use-case calls run one after another; confirmed pallets are dropped, so a
                // PLU whose pallets are all confirmed counts as not found.
                val palletsByPlu = pluList.map { plu ->
                    PalletsByPlu(
                        plu = plu,
                        pallets = searchPalletsByPluUseCase.loadArrival(
                            arrivalId = arrivalId,
                            itemId = plu
                        ).filter { !it.isConfirmed }
                    )
                }

                val notFoundPluList = palletsByPlu.filter { it.pallets.isEmpty() }.map { it.plu }
                if (notFoundPluList.isNotEmpty()) {
                    showNotFoundPluDialog(notFoundPluList)
                }

                // Not-found PLUs are left out of searchPlu, so they drop out of the search after
                // the dialog.
                val foundPluList = palletsByPlu.filter { it.pallets.isNotEmpty() }.map { it.plu }

                postUiState(
                    stateManager.update(
                        searchPlus = foundPluList,
                        pallets = createListPallets(palletsByPlu)
                    )
                )
            } finally {
                // Runs even when a use-case call throws, so the loading flag is cleared before
                // onError handles the error.
                postLoadingState(false)
            }
        }
    }

    private fun createListPallets(palletsByPlu: List<PalletsByPlu>): List<PalletData> {
        val foundPalletsByPly = palletsByPlu.filter { it.pallets.isNotEmpty() }
        // PLUs without pallets are ignored. Example: A has {P1, P2} and B has {P2, P3}, which
        // gives [P2]. If the sets share nothing, the list is empty although both PLUs were found;
        // matching relies on PalletData equality.
        return when (foundPalletsByPly.size) {
            0 -> emptyList()
            1 -> foundPalletsByPly.first().pallets
            // Only pallets present for every found PLU are kept
            else -> foundPalletsByPly
                .map { (_, pallets) -> pallets.toSet() }
                .reduce { acc, set -> acc.intersect(set) }
                .toList()
        }
    }

    private fun showNotFoundPluDialog(notFoundPlus: List<String>) {
        // One PLU gets the singular message; several are joined with ", ", as in "A, B".
        val message = if (notFoundPlus.size == 1) {
            stateManager.getProductPluNotFoundMessage(notFoundPlus.first())
        } else {
            stateManager.getProductsPluNotFoundMessage(notFoundPlus.joinToString(", "))
        }
        postUiMessage(
            UiMessage.SimpleDialog(
                title = stateManager.productsNotFound,
                message = message,
            )
        )
    }
}
