/*
 * Keeps the write-off filter screen's current selection of categories and write-off types, changes
 * it in response to each UI event, and posts the state that the state manager builds from it. Load
 * must come first: it subscribes to the category stream, stores the full list, and rebuilds the
 * selection from the ids and types passed in. Show returns the selection as a route result, and
 * Back closes the screen. Analytics calls are forwarded to a delegate bound to the write-off
 * category.
 */
package ru.x5.mrm.writeOff.filter.ui

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.WriteOffType
import ru.x5.mrm.delegates.filter.FilterChipsItem
import ru.x5.mrm.writeOff.filter.domain.Filters
import ru.x5.mrm.writeOff.filter.domain.WriteOffFilterInteractor
import ru.x5.mrm.writeOff.filter.ui.model.WriteOffFilterRouteEvent
import ru.x5.mrm.writeOff.filter.ui.model.WriteOffFilterUIEvent
import ru.x5.mrm.writeOff.filter.ui.model.WriteOffFilterUIState
import ru.x5.mrm.writeOff.ui.WriteOffAnalyticsEvent

class WriteOffFilterViewModel(
    stateManager: WriteOffFilterStateManager,
    private val interactor: WriteOffFilterInteractor
) : BaseViewModel<WriteOffFilterUIEvent, WriteOffFilterUIState, WriteOffFilterRouteEvent, WriteOffFilterStateManager>(stateManager), AnalyticsDelegate {

    private val analyticsDelegate =
        AnalyticsDelegateImpl(AnalyticsCategory.WRITE_OFF)

    /**
     * Full category list from the latest emission. It stays empty until Load's flow emits, and
     * both getCategories and the all-chosen size check read it.
     */
    private var categories: List<Category> = emptyList()
    /**
     * Current selection. An empty category list means no category filter.
     */
    private var filters: Filters = Filters(emptyList(), emptyList())

    override fun handleUIEvent(event: WriteOffFilterUIEvent) {
        when (event) {
            is WriteOffFilterUIEvent.Load -> handleLoad(event)
            is WriteOffFilterUIEvent.Back -> handleBack()
            is WriteOffFilterUIEvent.FilterClick -> handleFilterClick(event)
            is WriteOffFilterUIEvent.Reset -> handleReset()
            is WriteOffFilterUIEvent.Show -> handleShow()
            is WriteOffFilterUIEvent.FilterChipDeleted -> handleChipDeleted(event)
            is WriteOffFilterUIEvent.CheckboxClicked -> handleCheckboxClicked(event)
            is WriteOffFilterUIEvent.CategoriesSelected -> handleCategoriesSelected(event)
        }
    }

    /**
     * With 5 known categories, selecting all 5 stores an empty list, while selecting 3 stores
     * those 3.
     */
    private fun handleCategoriesSelected(event: WriteOffFilterUIEvent.CategoriesSelected) {
        // Choosing every category is stored as no category filter
        filters = filters.copy(
            categories = if (event.categories.size == categories.size) emptyList() else event.categories
        )

        postUIState(stateManager.update(filters))
    }

    private fun handleCheckboxClicked(event: WriteOffFilterUIEvent.CheckboxClicked) {
        // Toggles the type: a present type is removed and an absent one is added, on a copy of the
        // list.
        val type = WriteOffType.of(event.id)
        val updatedTypes = filters.writeOffTypes.toMutableList()

        if (updatedTypes.contains(type)) {
            updatedTypes.remove(type)
        } else {
            updatedTypes.add(type)
        }

        filters = filters.copy(
            writeOffTypes = updatedTypes
        )

        postUIState(stateManager.update(filters))
    }

    private fun handleChipDeleted(event: WriteOffFilterUIEvent.FilterChipDeleted) {
        // A category chip removes that category from the selection. Then any chips item in the
        // current state whose id matches the filter id loses the chip, before the new state is
        // posted.
        if (event.filterId == CATEGORY_FILTER) {
            (filters.categories as MutableList<Category>).removeAll { it.id == event.chipId }
        }

        stateManager.state.items?.forEach { oldItem ->
            if (oldItem is FilterChipsItem && oldItem.id == event.filterId) {
                (oldItem.chips as MutableList<ButtonData>).removeAll { it.buttonId == event.chipId }
            }
        }
        postUIState(stateManager.update(filters))
    }

    private fun handleShow() {
        // Returns the selection exactly as it stands, with no further checks.
        postRouteEvent(WriteOffFilterRouteEvent.Result(filters))
    }

    /**
     * Reset means no category filter and every write-off type selected.
     */
    private fun handleReset() {
        filters = filters.copy(
            categories = emptyList(),
            writeOffTypes = WriteOffType.entries
        )

        postUIState(stateManager.update(filters))
    }

    private fun handleFilterClick(event: WriteOffFilterUIEvent.FilterClick) {
        // The analytics event is posted for every filter click, not only for the category filter.
        postAnalyticsEvent(AnalyticsEvent(WriteOffAnalyticsEvent.CONFIRM_FILTER_CLICK.eventName))

        if (event.id == CATEGORY_FILTER) {
            openCategoryDialog()
        }
    }

    private fun openCategoryDialog() {
        // The selector receives only ids, and getCategories maps them back after Load.
        val selectedCategories = filters.categories.map {
            it.id
        }

        postRouteEvent(WriteOffFilterRouteEvent.OpenCategorySelectorDialog(selectedCategories))
    }

    private fun handleLoad(event: WriteOffFilterUIEvent.Load) {
        launch {
            // Each emission replaces the category list and rebuilds the selection from Load's
            // original arguments, so a later emission discards edits made since then.
            interactor.subscribeOnCategories().collect {
                categories = it
                filters = filters.copy(
                    categories = getCategories(event.categories),
                    writeOffTypes = event.writeOffTypes,
                )

                postUIState(stateManager.update(filters))
            }
        }
    }

    /**
     * Keeps known categories whose id was chosen, in the order of the known list. For example,
     * known ids 1, 2, 3 and chosen ids 3, 9 give only category 3.
     */
    private fun getCategories(chosenCategories: List<Int>) =
        categories.filter { it.id in chosenCategories }

    private fun handleBack() {
        postAnalyticsEvent(AnalyticsEvent(WriteOffAnalyticsEvent.BACK_CLICK.eventName))
        postRouteEvent(WriteOffFilterRouteEvent.Close)
    }


    /**
     * Both overloads pass straight to the delegate.
     */
    override fun postAnalyticsEvent(eventName: String) {
        analyticsDelegate.postAnalyticsEvent(eventName)
    }

    override fun postAnalyticsEvent(event: AnalyticsEvent) {
        analyticsDelegate.postAnalyticsEvent(event)
    }

    companion object {
        /**
         * Filter id compared against FilterClick and FilterChipDeleted ids.
         */
        const val CATEGORY_FILTER = "category"
    }
}
