/*
 * Defines the contract of a category-choosing screen built on ScreenMviComponent: it takes Intent
 * values, exposes State and emits Route values to leave the screen. Effect has no subtypes, so no
 * effects are declared. CategoryClick carries one category id with its checked flag, while
 * Route.Result hands back a list of chosen ids together with a filter title.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.categories

import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface UnaMigrationEquipmentCategoriesComponent :
    ScreenMviComponent<UnaMigrationEquipmentCategoriesComponent.Intent,
            UnaMigrationEquipmentCategoriesComponent.State,
            UnaMigrationEquipmentCategoriesComponent.Effect,
            UnaMigrationEquipmentCategoriesComponent.Route> {

    /**
     * Every list defaults to null, so a freshly built State holds no categories and no chosen ids
     * until they are set.
     */
    data class State(
        val activeCategories: List<Category>? = null,
        val inactiveCategories: List<Category>? = null,
        val categories: List<Category>? = null,
        val chosenCategories: List<Int>? = null,
        val categoryFilterTitle: String = "",
    ) : UiState

    sealed interface Intent : UiIntent {
        class CategoryClick(val categoryId: Int, val isChecked: Boolean) : Intent
        object Back : Intent
        object SaveCategory : Intent
    }

    sealed interface Route : UiRoute {
        class Result(val chosenCategories: List<Int>,val categoryFilterTitle: String) : Route
        object Back : Route
    }

    sealed interface Effect : UiEffect
}
