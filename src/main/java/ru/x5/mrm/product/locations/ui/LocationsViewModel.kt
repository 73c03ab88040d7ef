/*
 * Drives the product locations screen: Init stores the PLU and loads, while back and photo clicks
 * post route events. load fetches the product once and caches it, then fetches the locations, and
 * posts the state the state manager builds from both. The loading state is cleared in finally.
 * Product failures show a retry dialog or a back dialog, and other errors get a retry attached by
 * loadErrorHandler.
 */
package ru.x5.mrm.product.locations.ui

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.product.locations.domain.LocationItem
import ru.x5.mrm.product.locations.domain.LocationsInteractor
import ru.x5.mrm.product.locations.domain.LocationsProduct
import ru.x5.mrm.product.locations.ui.model.LocationsRouteEvent
import ru.x5.mrm.product.locations.ui.model.LocationsUIEvent
import ru.x5.mrm.product.locations.ui.model.LocationsUIState

class LocationsViewModel :
    BaseScreenViewModel<LocationsUIEvent, LocationsUIState, LocationsRouteEvent, LocationsStateManager>(
        Screens.LOCATION.name
    ) {

    private val interactor: LocationsInteractor = scope.get()
    /**
     * Empty until an Init event sets it; load uses it for both fetches.
     */
    private var plu = ""
    private var movements: List<LocationItem>? = null
    /**
     * Kept between calls, so a retry fetches the product again only if no earlier attempt produced
     * one.
     */
    private var product: LocationsProduct? = null

    override fun initStateManager(): LocationsStateManager = scope.get()

    override fun handleUIEvent(event: LocationsUIEvent) {
        when (event) {
            is LocationsUIEvent.Init -> handleInit(event)
            is LocationsUIEvent.BackClick -> handleBackClick()
            is LocationsUIEvent.PhotoClick -> handlePhotoClick()
        }
    }

    private fun handleBackClick() {
        postRouteEvent(LocationsRouteEvent.Back)
    }

    private fun handleInit(event: LocationsUIEvent.Init) {
        plu = event.plu
        load()
    }

    private fun load() {
        launchWithError(::loadErrorHandler) {
            try {
                postLoadingState(true)

                // On failure, the non-local return ends the coroutine after posting the dialog,
                // whose retry button calls load again.
                if (product == null) runCatching { interactor.loadProduct(plu) }
                    .onSuccess { product = it }
                    .onFailure {
                        return@launchWithError postUiMessage(
                            UiMessage.ActionDialog(
                                title = stateManager.error,
                                message = stateManager.failedToLoadProductInfo,
                                negativeButtonText = stateManager.close,
                                negativeButtonCallback = { postRouteEvent(LocationsRouteEvent.Back) },
                                actionButtons = listOf(
                                    UiMessage.ActionButton(
                                        text = stateManager.tryAgain,
                                        callback = { load() })
                                )
                            )
                        )
                    }

                // Reached when the fetch succeeded without giving a product; the dialog's action
                // posts Back.
                if (product == null) return@launchWithError postUiMessage(
                    UiMessage.SimpleDialog(
                        message = stateManager.productNotFoundInGk,
                        action = { handleBackClick() }
                    )
                )

                // A failed locations fetch is not treated as an error: movements becomes null and
                // the state is built with it.
                movements = runCatching { interactor.loadLocations(plu) }.getOrNull()
                postUiState(stateManager.update(product!!, movements))

            } finally {
                postLoadingState(false)
            }
        }
    }

    // Rethrows the error with a retry action attached
    private fun loadErrorHandler(error: Throwable): Throwable {
        // Never returns normally; the attached action reruns load, which skips the product fetch
        // if it is already cached.
        throw error.addAction(action = { load() })
    }

    private fun handlePhotoClick() {
        // Without a product or a full-size photo, the gallery still gets one entry, an empty
        // string, opened at index 0.
        val images = listOf(product?.photos?.fullSize ?: "")
        postRouteEvent(LocationsRouteEvent.Gallery(images, index = 0))
    }
}
