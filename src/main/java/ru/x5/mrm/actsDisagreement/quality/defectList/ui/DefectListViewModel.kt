package ru.x5.mrm.actsDisagreement.quality.defectList.ui

import kotlinx.coroutines.launch
import ru.x5.mrm.actsDisagreement.quality.defectList.domain.Defect
import ru.x5.mrm.actsDisagreement.quality.defectList.domain.DefectListInteractor
import ru.x5.mrm.actsDisagreement.quality.defectList.ui.model.DefectListRouteEvent
import ru.x5.mrm.actsDisagreement.quality.defectList.ui.model.DefectListStateManager
import ru.x5.mrm.actsDisagreement.quality.defectList.ui.model.DefectListUIEvent
import ru.x5.mrm.actsDisagreement.quality.defectList.ui.model.DefectListUIState
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction

/**
 * Turns defect-list UI events into route events and loading states for one product of an act; the
 * list itself reaches the UI only through the subscription started on Load.
 */
class DefectListViewModel(
    stateManager: DefectListStateManager,
    private val interactor: DefectListInteractor
) : BaseViewModel<DefectListUIEvent, DefectListUIState, DefectListRouteEvent, DefectListStateManager>(stateManager) {

    /**
     * The act, product and pallet fields are set by a Load event and copied into every route
     * event; before any Load they keep these initial values.
     */
    private var actId = 0L
    private var productId = 0L
    private var palletNumber = ""
    /**
     * Cache of the defects from the latest subscription emission, used to look up the palletId,
     * serverId and attachmentIds for a deletion.
     */
    private val defects = ArrayList<Defect>()
    /**
     * Holds the id chosen by DeleteDefect until the user confirms; it is not cleared after
     * deletion.
     */
    private var defectIdForDelete: Long? = null

    override fun handleUIEvent(event: DefectListUIEvent) {
        when (event) {
            is DefectListUIEvent.Load -> {
                actId = event.actId
                productId = event.productId
                palletNumber = event.palletNumber
                handleLoad(event.productId)
            }
            is DefectListUIEvent.AddDefect -> {
                // A null defect id opens the screen for a new defect, while OpenDefect passes the
                // chosen id to open an existing one.
                postRouteEvent(DefectListRouteEvent.OpenCreateDefect(actId, null, productId = productId, palletNumber = palletNumber))
            }
            is DefectListUIEvent.OpenDefect -> {
                postRouteEvent(
                    DefectListRouteEvent.OpenCreateDefect(
                        actId,
                        event.defectId,
                        productId = productId,
                        palletNumber = palletNumber
                    )
                )
            }
            is DefectListUIEvent.DeleteDefect -> {
                defectIdForDelete = event.defectId
                postRouteEvent(DefectListRouteEvent.ConfirmDeleteDefect)
            }
            is DefectListUIEvent.ConfirmDeleteDefect -> handleConfirmDeleteDefect()
        }
    }

    private fun handleConfirmDeleteDefect() {
        // If no DeleteDefect came first, the id is null and confirming does nothing.
        defectIdForDelete?.run {
            // first throws NoSuchElementException when the cached list has no defect with this id.
            val defect = defects.first { this == it.id }

            // The error gets a retry action that repeats the deletion
            launchWithError(onError = {
                throw it.addAction { handleConfirmDeleteDefect() }
            }) {
                // The loading flag is turned off before rethrowing, so a failure does not leave it
                // on, and the rethrow lets onError attach the retry.
                try {
                    postUIState(stateManager.createLoadingState(true))
                    interactor.deleteDefect(
                        actId,
                        defect.palletId,
                        this@run,
                        defect.serverId
                    )
                    // Photo attachments are deleted only after deleteDefect returns without
                    // throwing.
                    interactor.deletePhotoAttachments(actId, defect.attachmentIds)
                } catch (e: Throwable) {
                    postUIState(stateManager.createLoadingState(false))
                    throw e
                }
                // No list is posted here; the shown list changes only when the subscription emits.
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun handleLoad(productId: Long) {
        subscribeOnProductWithDefects(productId)
        // The subscription is launched before the fetch, so later emissions from the interactor
        // update the cache and state.
        fetchDefects(productId)
    }

    private fun fetchDefects(productId: Long) {
        // The error gets a retry action that repeats the loading
        launchWithError(onError = {
            throw it.addAction { fetchDefects(productId) }
        }) {
            try {
                postUIState(stateManager.createLoadingState(true))
                // Whatever load returns is not used here; the data reaches the screen through
                // subscribeOnProductWithDefect.
                interactor.load(productId)
            } catch (e: Throwable) {
                postUIState(stateManager.createLoadingState(false))
                throw e
            }
            postUIState(stateManager.createLoadingState(false))
        }
    }

    private fun subscribeOnProductWithDefects(productId: Long) {
        launch {
            interactor.subscribeOnProductWithDefect(productId, actId, palletNumber).collect {
                // Clearing before adding replaces the cache instead of appending, so each emission
                // fully defines which defects can be deleted.
                defects.clear()
                defects.addAll(it.defects)
                postUIState(stateManager.update(it))
            }
        }
    }
}
