/*
 * Actions sent in from the bottom sheet: Load passes all category ids plus the preselected ids,
 * Search passes text that may be null, Cancel and Done carry nothing, and Check toggles one row by
 * its id.
 */
package ru.x5.mrm.categoryChooser.view.bottomSheetV1.model

sealed class CategorySelectorV1UIEvent {
    class Load(val categories: List<Int>, val selectedCategories: List<Int>) : CategorySelectorV1UIEvent()
    class Search(val searchQuery: String?) : CategorySelectorV1UIEvent()
    object Cancel : CategorySelectorV1UIEvent()
    object Done : CategorySelectorV1UIEvent()
    class Check(val id: Int) : CategorySelectorV1UIEvent()
}
