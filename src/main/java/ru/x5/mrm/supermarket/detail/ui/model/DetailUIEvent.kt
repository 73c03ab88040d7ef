/*
 * Input events from the detail screen: load a department, search, toggle a category and save.
 */
package ru.x5.mrm.supermarket.detail.ui.model

sealed class DetailUIEvent {
    data class LoadDepartment(val departmentId: Int?) : DetailUIEvent()
    data class Search(val searchQuery: String?): DetailUIEvent()
    data class CategoryClick(val id: Int, val isChecked: Boolean) : DetailUIEvent()
    object Save: DetailUIEvent()
}
