/*
 * Lists the user actions a category selector handles, from searching and checking items to
 * applying or cancelling.
 */
package ru.x5.mrm.categoryChooser.view.bottomSheet.model

sealed class CategorySelectorUIEvent {
    class Search(val searchQuery: String?) : CategorySelectorUIEvent()

    object Cancel : CategorySelectorUIEvent()

    object Apply : CategorySelectorUIEvent()

    class Check(val id: Int) : CategorySelectorUIEvent()

    object CheckAll : CategorySelectorUIEvent()

    /**
     * Load carries its selection as Int ids, unlike Result, which carries Category objects.
     */
    class Load(val selectedCategories: List<Int>) : CategorySelectorUIEvent()
}
