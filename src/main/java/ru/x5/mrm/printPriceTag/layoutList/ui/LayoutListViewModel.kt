/*
 * Drives the layout picker screen by turning UI events into route events or into state built by
 * the state manager. On init it either shows the layouts it was given or fetches them through the
 * interactor, with a loading flag raised around the fetch. Picking a layout logs a user action and
 * hands a new Layout back to the caller as a Result route event. If loading fails, the error is
 * rethrown with a retry that repeats the same load.
 */
package ru.x5.mrm.printPriceTag.layoutList.ui

import java.util.UUID

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.printPriceTag.layoutList.domain.LayoutListInteractor
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutDialogListData
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutListRouteEvent
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutListStateManager
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutListUIEvent
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutListUIState
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutTarget
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

class LayoutListViewModel : BaseScreenViewModel<LayoutListUIEvent, LayoutListUIState, LayoutListRouteEvent, LayoutListStateManager>("LayoutList"){

    /**
     * Fetched from the scope when the view model is built, unlike the logger below, which is
     * delegated to scope.inject().
     */
    private val interactor: LayoutListInteractor = scope.get()
    private val userActionsLogger: UserActionsLogger by scope.inject()

    override fun initStateManager(): LayoutListStateManager {
        return scope.get()
    }

    /**
     * Init and Selected have their own handlers, while the other two events only post a route
     * event.
     */
    override fun handleUIEvent(event: LayoutListUIEvent) {
        when(event) {
            is LayoutListUIEvent.Init -> handleInit(event.data)
            is LayoutListUIEvent.PrintSettings -> postRouteEvent(LayoutListRouteEvent.OpenPrintSettings)
            is LayoutListUIEvent.BackClick -> postRouteEvent(LayoutListRouteEvent.Back)
            is LayoutListUIEvent.Selected -> handleSelected(event)
        }
    }

    /**
     * Each selection builds a fresh Layout with a random UUID, so picking the same name and type
     * twice gives two different ids.
     */
    private fun handleSelected(event: LayoutListUIEvent.Selected) {
        userActionsLogger.send(
            UserActionEvent(
                level = UserActionEventLevel.INFO,
                action = UserAction.SIZE_PRICE_CLICK,
                event = UserActionEventType.SUCCESS
            )
        )
        postRouteEvent(
            LayoutListRouteEvent.Result(
                layout = Layout(
                    id = UUID.randomUUID().toString(),
                    name = event.name,
                    type = event.type
                )
            )
        )
    }

    private fun handleInit(data: LayoutDialogListData) {
        // The screen location is set to PRODUCT_CARD on every init, whatever the target.
        userActionsLogger.setCurrentScreen(UserActionEventLocation.PRODUCT_CARD)
        // The list is loaded only when none was passed in and the target is not a product
        if (data.layoutList.isEmpty() && data.target !is LayoutTarget.Product) {
            loadLayoutList(data)
        } else {
            // For example, a Product target with an empty list lands here and shows an empty list
            // without any fetch.
            postUiState(stateManager.update(
                data = data
            ))
        }
    }

    private fun loadLayoutList(data: LayoutDialogListData) {
        launchWithError(
            onError = {
                // Attach a retry action to the error
                throw it.addAction {
                    // The retry reuses the original data, so the target and the selection stay the
                    // same.
                    loadLayoutList(data)
                }
            },
            block = {
                try {
                    postLoadingState(true)

                    val layoutList = interactor.loadList()

                    // Logged only after loadList returns, so a load that throws skips it.
                    userActionsLogger.send(
                        UserActionEvent(
                            level = UserActionEventLevel.INFO,
                            action = UserAction.PRICE_TAG_TEMPLATE_CLICK,
                            event = UserActionEventType.SUCCESS
                        )
                    )

                    // copy replaces only the list and keeps target, selectedLayout and
                    // isPrintSettingsAvailable from the init data.
                    postUiState(stateManager.update(data.copy(
                        layoutList = layoutList
                    )))
                } finally {
                    // Kept in finally so the loading flag clears whether the load succeeds or
                    // throws, before any error leaves the block.
                    postLoadingState(false)
                }
            }
        )
    }
}
