/*
 * Loads support request catalog levels when the chooser gets its Init event and publishes them as
 * UI state. onInit runs in a coroutine: it sets loading, calls the catalog use case with a null
 * argument, then either logs an error action or sorts and maps the levels into UI models. Both
 * outcomes clear the loading flag.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser

import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.features.supportRequests.catalog.domain.useCase.GetSupportRequestsCatalogLevelsUseCase
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser.model.RequestsTypeChooserUiEffect
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser.model.RequestsTypeChooserUiEvent
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser.model.RequestsTypeChooserUiState
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

class RequestsTypeChooserViewModel :
    BaseViewModel<RequestsTypeChooserUiState, RequestsTypeChooserUiEvent, RequestsTypeChooserUiEffect>(
        RequestsTypeChooserUiState()
    ) {

    /**
     * Resolved from scope on first use; SYNCHRONIZED mode makes concurrent first accesses share
     * one resolved instance.
     */
    private val getSupportRequestsCatalogLevelsUseCase: GetSupportRequestsCatalogLevelsUseCase by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    ) { scope.get() }

    private val userActionsLogger: UserActionsLogger by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    ) { scope.get() }

    override fun handleUiEvent(uiEvent: RequestsTypeChooserUiEvent): Unit = when (uiEvent) {
        is RequestsTypeChooserUiEvent.Init -> onInit()
    }

    private fun onInit() {
        launch {
            // Set before the request so the UI can show progress; each result branch below posts
            // isLoading = false.
            postUiState { it.copy(isLoading = true) }
            runCatching { getSupportRequestsCatalogLevelsUseCase.invoke(null) }
                .handleError {
                    // A failure is only logged; the catalogs already in state are left as they
                    // were.
                    userActionsLogger.send(
                        UserActionEvent(
                            level = UserActionEventLevel.ERROR,
                            action = UserAction.SUPPORT_CLICK,
                            event = UserActionEventType.LOADING_SUPPORT_CATALOG_LIST_ERROR
                        )
                    )
                    postUiState { it.copy(isLoading = false) }
                }
                .onSuccess { catalogLevels ->
                    val catalogs = catalogLevels.sortedBy { it.hasChild }.map {
                        UiSupportRequestsCatalogLevel(
                            id = it.id,
                            parentId = it.parentId,
                            name = it.name,
                            hasChild = it.hasChild ?: false
                        )
                    }
                    // Both fields go into one copy, so no posted state has the new list while
                    // isLoading is still true.
                    postUiState { it.copy(catalogs = catalogs, isLoading = false) }
                }
        }
    }
}
