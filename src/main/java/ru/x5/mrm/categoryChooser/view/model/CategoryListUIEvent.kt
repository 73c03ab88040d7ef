/*
 * Actions from the category list screen: search with possibly null text, save, a category click
 * with its id and checked flag, passing a possibly null Bundle, and load.
 */
package ru.x5.mrm.categoryChooser.view.model

import android.os.Bundle

sealed class CategoryListUIEvent{
    class Search(val searchQuery: String?): CategoryListUIEvent()
    object Save: CategoryListUIEvent()
    class CategoryClick(val id: Int, val isChecked: Boolean): CategoryListUIEvent()
    class InitBundle(val bundle: Bundle?): CategoryListUIEvent()
    object Load: CategoryListUIEvent()
}
