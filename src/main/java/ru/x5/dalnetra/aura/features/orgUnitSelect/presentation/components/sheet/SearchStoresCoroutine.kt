/*
 * Runs one store search for a query. The sheet is set to loading, STORE-level units matching the
 * query are fetched, and they replace the search tree's roots before the state turns to content.
 * Failures are logged, mapped by the error handler, shown in a dialog and stored as error state.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel

@SuppressWarnings("SwallowedException")
private class SearchStoresCoroutine(
    private val query: String,
    private val component: DefaultOrgUnitSelectBottomSheetComponent,
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            // Queries under three characters, such as "ab", return before any state change, so
            // earlier results stay on screen.
            if (query.length < MIN_LENGTH) return
            logger.d { "starting a backend query: $query" }

            component.updateStateByLoading(OrgUnitSelectBottomSheetComponent.SearchState.Visible(query))
            val stores = component.searchOrgUnitsUseCase(OrgUnitLevel.STORE, query)
            component.searchTreeState.updateRoots(component.toUi(stores, true))
            component.updateStateContent()
        } catch (e: Exception) {
            // The catch also traps cancellation; ensureActive rethrows it when the scope is no
            // longer active, so a cancelled search shows no error dialog.
            scope.ensureActive()
            Logger.e { e.toString() }
            val errorData = component.errorHandler(e)
            component.showErrorDialog(errorData)
            component.updateStateError(e)
        }
    }

    private companion object {
        const val MIN_LENGTH = 3
    }
}
