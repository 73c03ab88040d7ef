/*
 * View model for a department detail screen that loads a department, tracks which of its
 * categories are checked, refreshes the list on search and saves the selection. A LoadDepartment
 * event fills segmentId, categories and both id lists, then posts the title and category state.
 * CategoryClick and Search read categories, so they must come after loading has finished. Save
 * sends the chosen ids through the interactor and then posts Finish.
 */
package ru.x5.mrm.supermarket.detail.ui

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.supermarket.detail.domain.Category
import ru.x5.mrm.supermarket.detail.domain.UpdateDepartmentsInteractor
import ru.x5.mrm.supermarket.detail.ui.model.DetailRouteEvent
import ru.x5.mrm.supermarket.detail.ui.model.DetailStateManager
import ru.x5.mrm.supermarket.detail.ui.model.DetailUIEvent
import ru.x5.mrm.supermarket.detail.ui.model.DetailUIState

class DepartmentDetailViewModel(
    stateManager: DetailStateManager,
    private val interactor: UpdateDepartmentsInteractor
) : BaseViewModel<DetailUIEvent, DetailUIState, DetailRouteEvent, DetailStateManager>(stateManager) {

    override fun handleUIEvent(event: DetailUIEvent) {
        when (event) {
            is DetailUIEvent.LoadDepartment -> handleLoadDepartmentEvent(event.departmentId)
            is DetailUIEvent.CategoryClick -> handleCategoryClickEvent(event = event)
            is DetailUIEvent.Save -> saveCategories()
            is DetailUIEvent.Search -> handleSearchEvent(event = event)
        }
    }

    /**
     * Set only inside loadDepartment; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var categories: List<Category>
    private var segmentId: Int = UNKNOWN_SEGMENT_ID
    /**
     * Ids currently checked, seeded with the department's active ids and then changed by clicks.
     */
    private var chosenCategoriesIds: MutableList<Int> = mutableListOf()
    /**
     * Ids active when the department was loaded; clicks never change this list.
     */
    private var defaultChosenCategoriesIds: MutableList<Int> = mutableListOf()

    private fun saveCategories() {
        // List equality depends on order: with defaults [1, 2], checking 3 gives [1, 2, 3] and a
        // save, while unchecking it again gives [1, 2] and nothing is sent.
        if (chosenCategoriesIds != defaultChosenCategoriesIds) {
            launchWithError(
                onError = {
                    throw it.addAction { saveCategories() }
                }
            ) {
                // The finally block always clears the loading state, even when the update throws,
                // but Finish is posted only after a successful update.
                try {
                    postUIState(stateManager.createLoadingState(true))
                    interactor.updateDepartment(
                        id = segmentId,
                        categories = chosenCategoriesIds.toIntArray()
                    )
                } finally {
                    postUIState(stateManager.createLoadingState(false))
                }
                postRouteEvent(DetailRouteEvent.Finish)
            }
        }
    }

    private fun handleCategoryClickEvent(event: DetailUIEvent.CategoryClick) {
        if (event.isChecked) {
            // A checked id is added only if it matches a loaded category, so unknown ids are
            // ignored.
            categories.firstOrNull { it.id == event.id }?.let {
                chosenCategoriesIds.add(it.id)
            }
        } else {
            // Categories that were active initially stay chosen
            if (!defaultChosenCategoriesIds.contains(event.id)) {
                chosenCategoriesIds.remove(event.id)
            }
        }
        postUIState(
            stateManager.updateCategories(
                defaultIds = defaultChosenCategoriesIds,
                activeIds = chosenCategoriesIds,
                categories = categories
            )
        )
    }

    private fun handleLoadDepartmentEvent(departmentId: Int?) {
        // With no department id there is nothing to show, so the screen is finished.
        if (departmentId == null) postRouteEvent(DetailRouteEvent.Finish)
        else loadDepartment(departmentId)
    }

    private fun loadDepartment(id: Int) {
        launchWithError(
            onError = {
                throw it.addAction { loadDepartment(id) }
            }
        ) {
            // The department value is used only after the loading state has been cleared.
            val department = try {
                postUIState(stateManager.createLoadingState(true))
                interactor.getDepartment(id = id)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }

            segmentId = department.segmentId
            categories = department.categories
            defaultChosenCategoriesIds.addAll(department.activeIds)
            chosenCategoriesIds.addAll(department.activeIds)
            postUIState(stateManager.updateTitle(department.name))
            postUIState(
                stateManager.updateCategories(
                    defaultIds = defaultChosenCategoriesIds,
                    activeIds = chosenCategoriesIds,
                    categories = categories
                )
            )
        }
    }

    private fun handleSearchEvent(event: DetailUIEvent.Search) {
        // The old query is read before the new one is saved, so the two can still be compared.
        val oldSearchQuery = stateManager.state.searchQuery
        stateManager.saveToStateSearchQuery(event.searchQuery)
        // A null query posts nothing; otherwise the list is posted when the query has changed and
        // the field was not just opened. For example, null to "" posts nothing, and "a" to "ab"
        // posts.
        event.searchQuery?.let { newSearchQuery ->
            if (!searchIsOpened(oldSearchQuery, newSearchQuery) &&
                newSearchQuery != oldSearchQuery
            ) {
                postUIState(
                    stateManager.updateCategories(
                        defaultIds = defaultChosenCategoriesIds,
                        activeIds = chosenCategoriesIds,
                        categories = categories
                    )
                )
                return
            }
        }
    }

    // The search field has just been opened: no previous query and an empty new one
    private fun searchIsOpened(
        oldSearchQuery: String?,
        newSearchQuery: String
    ) = oldSearchQuery == null && newSearchQuery.isEmpty()
}

/**
 * Placeholder segment id kept until a department has been loaded.
 */
private const val UNKNOWN_SEGMENT_ID = -1111
