/*
 * Keeps the loaded categories and the ids the user has ticked, and turns sheet events into new UI
 * states and a closing route event. Load fetches the categories in a coroutine and seeds the
 * chosen ids from the event. Clicks then add or remove ids, and Save hands the final list to the
 * state manager. Clicks on an id that is not in the loaded categories add nothing, so ticking only
 * takes effect once a Load has finished.
 */
package ru.x5.mrm.shopEquipment.filter.bottomSheet.categories.model

import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.categoryChooser.domain.CategoryListInteractor
import ru.x5.mrm.shopEquipment.filter.bottomSheet.categories.CategoriesBottomSheetStateManager

class CategoriesBottomSheetViewModel(
    stateManager: CategoriesBottomSheetStateManager,
    private val interactor: CategoryListInteractor,
) : BaseViewModel<CategoriesBottomSheetUIEvent, CategoriesBottomSheetUIState, CategoriesBottomSheetRouteEvent, CategoriesBottomSheetStateManager>(
    stateManager
) {
    private var categories: List<Category> = emptyList()
    /**
     * Replaced as a whole on each Load, so earlier clicks are lost when a Load lands.
     */
    private var chosenCategoriesIds = mutableListOf<Int>()

    override fun handleUIEvent(event: CategoriesBottomSheetUIEvent) {
        return when (event) {
            is CategoriesBottomSheetUIEvent.CategoryClick -> handleCategoryClick(event)
            is CategoriesBottomSheetUIEvent.SaveCategory -> handleSaveEvent()
            is CategoriesBottomSheetUIEvent.Load -> handleLoadEvent(event)
        }
    }

    private fun handleCategoryClick(event: CategoriesBottomSheetUIEvent.CategoryClick) {
        if (event.isChecked) {
            // Before categories arrive this list is empty, so a checked click adds nothing.
            categories.find { it.id == event.categoryId }?.let {
                chosenCategoriesIds.add(it.id)
            }
        } else {
            // Unchecking does not check the id against categories and removes only its first
            // occurrence.
            chosenCategoriesIds.remove(event.categoryId)
        }

        postUIState(stateManager.updateCategoriesFilter(chosenCategoriesIds, categories))
    }

    private fun handleLoadEvent(event: CategoriesBottomSheetUIEvent.Load) {
        launch {
            // Both fields are replaced only after the fetch returns, so the posted state always
            // pairs fresh categories with the event's ids.
            categories = interactor.getCategories()
            chosenCategoriesIds = event.chosenCategories.toMutableList()
            postUIState(
                stateManager.updateCategoriesFilter(
                    event.chosenCategories,
                    categories
                )
            )
        }
    }

    private fun handleSaveEvent() {
        // The Finish payload is read from stateManager.state after this call rather than from
        // chosenCategoriesIds, and a null chosen list becomes empty.
        postUIState(stateManager.saveChosenCategories(chosenCategoriesIds))
        postRouteEvent(
            CategoriesBottomSheetRouteEvent.Finish(
                chosenCategories = stateManager.state.chosenCategories ?: emptyList(),
                categoryFilterTitle = stateManager.state.categoryFilterTitle
            )
        )
    }
}
