/*
 * Drives the seal action details screen. Init loads the action through the interactor and posts
 * the resulting state, and PhotoClick and BackClick become route events. The photo list from the
 * last successful load is kept in a field, so a tapped path can be turned into a gallery position.
 */
package ru.x5.mrm.sealing.actions.details

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.sealing.actions.details.model.SealActionDetailsRouteEvent
import ru.x5.mrm.sealing.actions.details.model.SealActionDetailsUIEvent
import ru.x5.mrm.sealing.actions.details.model.SealActionDetailsUIState
import ru.x5.mrm.sealing.domain.SealActionInteractor

class SealActionDetailsViewModel :
    BaseScreenViewModel<SealActionDetailsUIEvent,
            SealActionDetailsUIState,
            SealActionDetailsRouteEvent,
            SealActionDetailsStateManager>("SEAL_ACTION_DETAILS") {

    private val interactor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<SealActionInteractor>()
    }

    /**
     * This stays empty until a load succeeds. A tap before then gives position -1 from indexOf.
     */
    private var photos: List<String> = emptyList()

    override fun initStateManager() = scope.get<SealActionDetailsStateManager>()

    override fun handleUIEvent(event: SealActionDetailsUIEvent) {
        when(event) {
            is SealActionDetailsUIEvent.Init -> handleLoadEvent(event.sealActionId)
            is SealActionDetailsUIEvent.PhotoClick -> {
                // indexOf returns the first match, so with duplicate paths the gallery opens at
                // the first copy.
                postRouteEvent(
                    SealActionDetailsRouteEvent.Gallery(
                        photos = photos,
                        position = photos.indexOf(event.photoPath)
                    )
                )
            }
            is SealActionDetailsUIEvent.BackClick -> {
                postRouteEvent(SealActionDetailsRouteEvent.Back)
            }
        }
    }

    private fun handleLoadEvent(sealActionId: String) {
        // On failure the error is rethrown with an action, attached through addAction, that reruns
        // this load with the same id.
        launchWithError(
            onError = { throw it.addAction { handleLoadEvent(sealActionId) } }
        ) {
            // The catch turns loading off before rethrowing, so a failed fetch does not leave the
            // loader showing.
            val sealAction = try {
                postLoadingState(true)
                interactor.fetchSealActionDetails(sealActionId)
            } catch (t: Throwable) {
                postLoadingState(false)
                throw t
            }

            postLoadingState(false)

            // The photos are stored before the state is posted, so a tap on the rendered row
            // already finds the list.
            photos = sealAction.photos

            postUiState(
                stateManager.update(sealAction)
            )
        }
    }
}
