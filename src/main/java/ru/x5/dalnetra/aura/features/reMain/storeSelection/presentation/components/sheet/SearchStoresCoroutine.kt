/*
 * Runs one store search for a fixed query: short queries do nothing, others show loading, fetch
 * store-level org units, replace the search tree roots with their UI form and show content, and
 * failures go to the error handler, dialog and error state.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel

private class SearchStoresCoroutine(private val query: String, private val component: DefaultStoreSelectorBottomSheetComponent) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Поиск доступен только для запросов минимум из 3 символов
            if (query.length < 3) {
                return
            }
            logger.d("starting a backend query: $query")
            // Show the visible search state while the results are loading.
            component.updateStateByLoading(StoreSelectorBottomSheetComponent.SearchState.Visible(query))
            val stores = component.searchOrgUnitsUseCase(OrgUnitLevel.STORE, query)
            component.searchTreeState.updateRoots(component.toUi(stores, true))
            component.updateStateContent()
        } catch (e: Exception) {
            // If the scope was cancelled, this throws and skips error reporting for a search that
            // was abandoned.
            scope.ensureActive()
            e.printStackTrace()
            val errorData = component.errorHandler(e)
            component.showErrorDialog(errorData)
            component.updateStateError(e)
        }
    }
}
