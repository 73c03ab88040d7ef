/*
 * Loads a product by PLU and then up to 30 of its movements, and posts the screen state that the
 * state manager builds from them. An Init event stores the PLU and starts loading, Expand asks the
 * state manager for a new state, and BackClick posts a back route. The product is kept in a field
 * after it first loads, so a repeat load fetches it again only while it is still null.
 */
package ru.x5.mrm.product.movements.ui.list

import kotlinx.coroutines.Job
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.product.movements.domain.MovementsInteractor
import ru.x5.mrm.product.movements.domain.MovementsItem
import ru.x5.mrm.product.movements.domain.MovementsProduct
import ru.x5.mrm.product.movements.ui.list.model.MovementListRouteEvent
import ru.x5.mrm.product.movements.ui.list.model.MovementListUIEvent
import ru.x5.mrm.product.movements.ui.list.model.MovementListUIState

/**
 * Максимальное количество отображаемых перемещений
 */
private const val MOVEMENTS_LIST_MAX_SIZE = 30

class MovementListViewModel : BaseScreenViewModel<
        MovementListUIEvent,
        MovementListUIState,
        MovementListRouteEvent,
        MovementListStateManager
        >(
    screenName = "LIST"
) {

    override fun initStateManager() = scope.get<MovementListStateManager>()

    private val interactor = scope.get<MovementsInteractor>()
    private var product: MovementsProduct? = null
    private var movements: List<MovementsItem>? = null
    // Stays empty until an Init event sets it, and load sends it to both interactor calls.
    private var plu: String = ""
    override fun handleUIEvent(event: MovementListUIEvent) {
        when (event) {
            is MovementListUIEvent.Init -> handleInit(event)
            is MovementListUIEvent.BackClick -> handleBackClick()
            is MovementListUIEvent.Expand -> handleExpand(event)
        }
    }
    private fun handleExpand(event: MovementListUIEvent.Expand) = postUiState(stateManager.expand(event.id, event.isExpand))
    private fun handleBackClick() = postRouteEvent(MovementListRouteEvent.Back)
    private fun handleInit(event: MovementListUIEvent.Init) {
        this.plu = event.plu
        load()
    }

    // The error handler rethrows the failure, passing it through addAction with a block that runs
    // load again.
    private fun load(): Job = launchWithError({
        throw it.addAction {
            load()
        }
    }) {
        try {
            postLoadingState(true)
            // If the product fails to load, a dialog offers to close the screen or try again, and
            // the return skips loading movements.
            if (product == null) runCatching { interactor.loadProduct(plu) }.onFailure {
                postUiMessage(
                    UiMessage.ActionDialog(
                        title = stateManager.error,
                        message = stateManager.failedToLoadProductInfo,
                        negativeButtonText = stateManager.close,
                        negativeButtonCallback = {postRouteEvent(MovementListRouteEvent.Back)},
                        actionButtons = listOf(
                            UiMessage.ActionButton(
                                text = stateManager.tryAgain,
                                callback = { load() }
                            )
                        )
                    )
                )
                return@launchWithError
            }.onSuccess { product = it }
            // The product is still null here only if loadProduct returned null, and then a
            // not-found dialog takes the user back.
            product?.let {
                // A failure to load movements is not reported: the state is built with a null list
                // instead.
                movements = runCatching { interactor.loadMovements(plu, MOVEMENTS_LIST_MAX_SIZE) }.getOrNull()
                postUiState(stateManager.update(it, movements))
            } ?: run {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        message = stateManager.productNotFoundInGk,
                        action = { handleBackClick() }
                    )
                )
            }
        } finally {
            // Runs after the early return and after any exception, so the loading indicator is
            // always turned off.
            postLoadingState(false)
        }
    }
}
