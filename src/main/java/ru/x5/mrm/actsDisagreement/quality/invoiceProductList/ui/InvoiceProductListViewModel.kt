/*
 * Drives the screen that lists an invoice's pallets and their products. Load starts a one-time
 * load and also subscribes to the interactor's invoice flow. Each emission is stored in
 * fullInvoice and posted through getUpdatedLocalFullInvoice, which applies the search filter and
 * the expanded state held in openPaletteIds. Searches and pallet taps rebuild the state from the
 * stored invoice. Product clicks and pallet taps read fullInvoice directly, so they need an
 * emission to have arrived.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceProductList.ui

import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.launch
import ru.x5.mrm.actsDisagreement.quality.invoiceProductList.domain.InvoiceProductListInteractor
import ru.x5.mrm.actsDisagreement.quality.invoiceProductList.domain.InvoiceWithPalletList
import ru.x5.mrm.actsDisagreement.quality.invoiceProductList.domain.Pallet
import ru.x5.mrm.actsDisagreement.quality.invoiceProductList.ui.model.InvoiceProductListRouteEvent
import ru.x5.mrm.actsDisagreement.quality.invoiceProductList.ui.model.InvoiceProductListStateManager
import ru.x5.mrm.actsDisagreement.quality.invoiceProductList.ui.model.InvoiceProductListUIEvent
import ru.x5.mrm.actsDisagreement.quality.invoiceProductList.ui.model.InvoiceProductListUIState
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.ktx.toDefaultLowerCase

class InvoiceProductListViewModel(
    stateManager: InvoiceProductListStateManager,
    private val interactor: InvoiceProductListInteractor
) : BaseViewModel<
        InvoiceProductListUIEvent,
        InvoiceProductListUIState,
        InvoiceProductListRouteEvent,
        InvoiceProductListStateManager>(stateManager) {
    /**
     * Stays null until the first load, so a GkAuthSuccess before that does nothing.
     */
    private var invoiceId: Long? = null
    private var actId: Long = 0L
    /**
     * Set only by the invoice subscription. A pallet tap before the first emission
     * throws UninitializedPropertyAccessException.
     */
    lateinit var fullInvoice: InvoiceWithPalletList
    var searchQuery: String? = null
    /**
     * Ids of expanded pallets, kept across emissions. Only a pallet tap removes an id; search only
     * adds ids.
     */
    private val openPaletteIds = mutableSetOf<Long>()

    override fun handleUIEvent(event: InvoiceProductListUIEvent) {
        when (event) {
            is InvoiceProductListUIEvent.Load -> {
                handleLoad(event.invoiceId, event.actId)
                subscribeOnInvoice(event.actId, event.invoiceId)
            }
            is InvoiceProductListUIEvent.GkAuthSuccess -> {
                invoiceId?.let {
                    handleLoad(it, actId = actId)
                }
            }
            is InvoiceProductListUIEvent.ProductItemClicked -> {
                handleOpenDefectList(event.productId, actId, palletId = event.palletId)
            }
            is InvoiceProductListUIEvent.PalletSelected -> {
                handlePalletSelected(event.palletId)
            }
            is InvoiceProductListUIEvent.Search -> {
                handleSearchEvent(event.searchQuery)
            }
        }
    }

    private fun handleLoad(invoiceId: Long, actId: Long) {
        this.actId = actId
        this.invoiceId = invoiceId
        // The first handler rethrows the error with an attached action that re-runs this same
        // load. The second handler posts the Login route.
        launchWithGKError(
            { error -> throw error.addAction { handleLoad(invoiceId, actId) } },
            {
                postRouteEvent(InvoiceProductListRouteEvent.Login)
            }
        ) {
            postUIState(stateManager.createLoadingState(true))
            // The finally block clears the loading flag even when load throws.
            try {
                interactor.load(invoiceId)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun subscribeOnInvoice(actId: Long, invoiceId: Long) {
        launch {
            interactor.subscribeOnInvoice(actId, invoiceId).collect {
                this@InvoiceProductListViewModel.fullInvoice = it

                postUIState(
                    stateManager.update(
                        getUpdatedLocalFullInvoice(
                            fullInvoice,
                            searchQuery
                        )
                    )
                )
            }
        }
    }

    private fun handleSearchEvent(searchQuery: String?) {
        // The query is stored before the initialization check, so the first emission still gets
        // filtered by it.
        this.searchQuery = searchQuery
        if (!::fullInvoice.isInitialized) return
        postUIState(
            stateManager.update(
                getUpdatedLocalFullInvoice(fullInvoice, searchQuery)
            )
        )
    }

    @VisibleForTesting
    fun getUpdatedLocalFullInvoice(
        newInvoiceWithPalletList: InvoiceWithPalletList,
        searchQuery: String?
    ): InvoiceWithPalletList {
        // Search mode is decided by the searchQuery field, but the filter uses the parameter. For
        // example, query "Mil" keeps a product named "milk" or one whose plu contains "mil",
        // ignoring case. A pallet left with only "bread" is dropped, and each remaining pallet is
        // forced open and its id added to openPaletteIds.
        return newInvoiceWithPalletList.copy(
            pallets = if(isSearchMode()) {
                newInvoiceWithPalletList.pallets.map {
                    it.copy(
                        products = it.products.filter { nomenclature ->
                            (searchQuery?.let { query ->
                                nomenclature.name.toDefaultLowerCase().contains(query.toDefaultLowerCase())
                            } ?: false) ||
                                    (searchQuery?.let { query ->
                                        nomenclature.plu.toDefaultLowerCase().contains(query.toDefaultLowerCase())
                                    } ?: false)
                        }
                    )
                }.filter { it.products.isNotEmpty() }
                    .map {
                        // Pallets with matches are expanded and remembered as open
                        if (openPaletteIds.contains(it.id).not()) {
                            openPaletteIds.add(it.id)
                        }
                        it.copy(isOpen = true)
                    }
            } else {
                // Outside search mode, isOpen comes only from openPaletteIds and replaces whatever
                // value the incoming pallet carried.
                newInvoiceWithPalletList.pallets.map {
                    it.copy(isOpen = openPaletteIds.contains(it.id))
                }
            }
        )
    }

    private fun isSearchMode(): Boolean {
        return searchQuery.isNullOrEmpty().not()
    }

    private fun handleOpenDefectList(productId: Long, actId: Long, palletId: Long) {
        // Throws NoSuchElementException if no pallet has that id.
        val pallet = fullInvoice.pallets.first { pallet -> pallet.id == palletId }
        postRouteEvent(
            InvoiceProductListRouteEvent.OpenDefectList(
                productId = productId,
                actId = actId,
                palletNumber = pallet.number
            )
        )
    }

    private fun handlePalletSelected(selectedPalletId: Long) {
        // Toggles membership: an expanded pallet's id is removed, and a collapsed one's is added.
        val isOpen = openPaletteIds.contains(selectedPalletId)

        if (isOpen) {
            openPaletteIds.remove(selectedPalletId)
        } else {
            openPaletteIds.add(selectedPalletId)
        }

        val pallets = fullInvoice.pallets.toMutableList()

        val selectedPallet = pallets.first { pallet -> pallet.id == selectedPalletId }
        // This isOpen flip does not decide the result, because getUpdatedLocalFullInvoice
        // recomputes isOpen from openPaletteIds. In search mode a matching pallet is added back to
        // the set and shown open even after a tap that closed it.
        pallets[pallets.indexOf(selectedPallet)] = selectedPallet.copy(isOpen = !selectedPallet.isOpen)

        // fullInvoice itself is not replaced; the copy is only used to build the posted state, and
        // the next emission overwrites it anyway.
        val tempFullInvoice = fullInvoice.copy(pallets = pallets)

        postUIState(
            stateManager.update(
                getUpdatedLocalFullInvoice(tempFullInvoice, searchQuery)
            )
        )
    }
}
