/*
 * Drives a confirmation screen where the user picks ready products and sends them onward. On Init
 * it subscribes to categories and ready products, and each product emission replaces the list and
 * checks every product again. Check events edit a set of ids and push a fresh UI state built by
 * the state manager. Sending first calls sendToGk with the checked products marked DONE, then
 * finalize saves them with updateProducts, shows a toast and finishes. Failures rethrow the error
 * with a retry action, a GK auth error routes to login, and the Authorized event repeats the send.
 */
package ru.x5.mrm.inventory.adaptation.ui.confirm

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.analytics.MatomoEventActions
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.inventory.adaptation.domain.InventoryLocalProduct
import ru.x5.mrm.inventory.adaptation.domain.InventoryLocalProductState
import ru.x5.mrm.inventory.adaptation.domain.model.Category
import ru.x5.mrm.inventory.adaptation.ui.confirm.domain.InventoryLocalConfirmInteractor
import ru.x5.mrm.inventory.adaptation.ui.confirm.model.InventoryLocalConfirmRouteEvent
import ru.x5.mrm.inventory.adaptation.ui.confirm.model.InventoryLocalConfirmUIEvent
import ru.x5.mrm.inventory.adaptation.ui.confirm.model.InventoryLocalConfirmUIState

class InventoryLocalConfirmViewModel :
    BaseScreenViewModel<
            InventoryLocalConfirmUIEvent,
            InventoryLocalConfirmUIState,
            InventoryLocalConfirmRouteEvent,
            InventoryLocalConfirmStateManager>(
        screenName = CONFIRM_SCREEN_TAG
    ), AnalyticsDelegate by AnalyticsDelegateImpl(
    AnalyticsCategory.INVENTORY_ADAPTATION
) {

    /**
     * Resolved from the scope on first use, not at construction.
     */
    private val interactor: InventoryLocalConfirmInteractor by lazy {
        scope.get()
    }

    override fun initStateManager() = scope.get<InventoryLocalConfirmStateManager>()

    /**
     * Cleared and refilled on each categories emission.
     */
    private val categories = mutableListOf<Category>()

    /**
     * Replaced wholesale by each ready-products emission and read by every check and send handler.
     */
    private var products = listOf<InventoryLocalProduct>()

    /**
     * A var because subscribeOnProducts swaps in a new set on each emission, while the check
     * handlers mutate it in place.
     */
    private var checkedIds = mutableSetOf<String>()

    override fun handleUIEvent(event: InventoryLocalConfirmUIEvent) {
        when (event) {
            InventoryLocalConfirmUIEvent.Init -> {
                postAnalyticsEvent(AnalyticsEvent.OpenScreen)
                handleInit()
            }

            InventoryLocalConfirmUIEvent.BackClick -> postRouteEvent(InventoryLocalConfirmRouteEvent.Back)

            InventoryLocalConfirmUIEvent.CheckAll -> handleCheckAll()
            InventoryLocalConfirmUIEvent.UncheckAll -> handleUncheckAll()
            is InventoryLocalConfirmUIEvent.CheckEvent -> handleCheckEvent(event)
            InventoryLocalConfirmUIEvent.SendToGK -> handleSendToGK()
            InventoryLocalConfirmUIEvent.Authorized -> {
                handleSendToGK()
            }
        }
    }

    private fun handleSendToGK() {
        // apply sets DONE on the product instances themselves, which are the same objects held in
        // products.
        val finalPlist = products
            .filter { it.id in checkedIds }
            .map { it.apply { state = InventoryLocalProductState.DONE } }

        // Nothing is sent when no id is checked, for example right after UncheckAll.
        if (checkedIds.isEmpty()) return

        // On a general error the exception is rethrown carrying a retry action that reruns the
        // whole send. On a GK auth error the screen routes to Login instead.
        launchWithGKError(
            onError = { error ->
                throw error.addAction { handleSendToGK() }
            },
            onGKAuthError = {
                postRouteEvent(InventoryLocalConfirmRouteEvent.Login)
            },
            block = {
                var requestTime = System.currentTimeMillis()
                try {
                    // The loading flag is cleared in finally, so the spinner also stops when
                    // sendToGk throws.
                    postLoadingState(true)
                    interactor.sendToGk(finalPlist)
                } finally {
                    postLoadingState(false)
                }
                postAnalyticsEvent(
                    AnalyticsEvent.RequestTime(
                        name = MatomoEventActions.SEND_TO_GK_REQUEST.action,
                        timeInMillis = System.currentTimeMillis() - requestTime
                    )
                )
                finalize(finalPlist)
            }
        )
    }

    /**
     * Runs only after sendToGk has returned. Its retry action repeats only updateProducts, not the
     * send.
     */
    private fun finalize(finalPlist: List<InventoryLocalProduct>) {
        launchWithError(
            onError = { error ->
                throw error.addAction { finalize(finalPlist) }
            }
        ) {
            // Elapsed time spans the loading toggles and updateProducts, and is reported as
            // FINAL_STATUS_REQUEST.
            var requestTime = System.currentTimeMillis()
            try {
                postLoadingState(true)
                interactor.updateProducts(finalPlist)
            } finally {
                postLoadingState(false)
            }
            postAnalyticsEvent(
                AnalyticsEvent.RequestTime(
                    name = MatomoEventActions.FINAL_STATUS_REQUEST.action,
                    timeInMillis = System.currentTimeMillis() - requestTime
                )
            )
            // The toast is posted before Finish, so it is queued before the screen closes.
            postUiMessage(UiMessage.Toast(stateManager.confirmSendMessage))
            postRouteEvent(InventoryLocalConfirmRouteEvent.Finish)
        }
    }

    private fun handleCheckAll() {
        // Ids that are already checked are kept once, since checkedIds is a set.
        checkedIds.addAll(products.map { it.id })
        postUiState(
            stateManager.update(
                checkedIds = checkedIds,
                products = products
            )
        )
    }

    private fun handleUncheckAll() {
        checkedIds.clear()
        postUiState(
            stateManager.update(
                checkedIds = checkedIds,
                products = products
            )
        )
    }

    private fun handleCheckEvent(event: InventoryLocalConfirmUIEvent.CheckEvent) {
        // Removing an id that is not in the set leaves it unchanged.
        if (event.isChecked) checkedIds.add(event.id)
        else checkedIds.remove(event.id)
        postUiState(
            stateManager.update(
                checkedIds = checkedIds,
                products = products
            )
        )
    }

    private fun handleInit() {
        subscribeOnCategories()
        subscribeOnProducts()
    }

    private fun subscribeOnProducts() {
        launch {
            interactor.subscribeOnReadyProducts().collect {
                products = it
                // Every emission selects all products again, dropping earlier manual unchecks. For
                // example, 3 products with 1 unchecked come back as 3 checked.
                checkedIds = products.map { it.id }.toMutableSet()
                postUiState(
                    stateManager.update(
                        checkedIds = checkedIds,
                        products = products
                    )
                )
            }
        }
    }

    private fun subscribeOnCategories() {
        launch {
            interactor.subscribeOnCategories().collect {
                categories.clear()
                categories.addAll(it)
            }
        }
    }

    companion object {
        /**
         * Passed to the base class as screenName.
         */
        const val CONFIRM_SCREEN_TAG = "CONFIRM"
    }
}
