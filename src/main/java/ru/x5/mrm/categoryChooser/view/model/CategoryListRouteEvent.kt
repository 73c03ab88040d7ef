/*
 * Single route event that hands the chosen category ids back as an IntArray.
 */
package ru.x5.mrm.categoryChooser.view.model

sealed class CategoryListRouteEvent {
    class Save(val chosenCategories: IntArray) : CategoryListRouteEvent()
}
