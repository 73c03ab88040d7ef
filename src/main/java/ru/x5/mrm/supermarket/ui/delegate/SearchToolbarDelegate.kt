/*
 * Sends search toolbar queries to one of two listeners, chosen by which employee page is current:
 * employees or departments. init must receive the view before any query can arrive. stop drops the
 * view, so later calls change no view, but both listeners stay set. Leaving search mode sends a
 * null query to the current page's listener.
 */
package ru.x5.mrm.supermarket.ui.delegate

import ru.x5.mrm.core.view.SearchToolbarView
import ru.x5.mrm.supermarket.employeelistsection.ui.pageadapter.EmployeeSectionPageAdapter.EmployeeFragmentPageType
import ru.x5.mrm.supermarket.employeelistsection.ui.pageadapter.EmployeeSectionPageAdapter.EmployeeFragmentPageType.DEPARTMENTS_DISPLAY
import ru.x5.mrm.supermarket.employeelistsection.ui.pageadapter.EmployeeSectionPageAdapter.EmployeeFragmentPageType.EMPLOYEES_DISPLAY

class SearchToolbarDelegate {

    private var searchToolbarView: SearchToolbarView? = null
    /**
     * The delegate starts on the employees page, so queries go to listenerEmployees until
     * setCurrentPageType changes it.
     */
    private var currentPageTypeEmployee = EMPLOYEES_DISPLAY

    /**
     * Each page holds one listener, and setting it again replaces the old one. While it is null,
     * queries for that page are dropped.
     */
    private var listenerEmployees: ((String?) -> Unit)? = null
    private var listenerDepartments: ((String?) -> Unit)? = null

    fun init(searchToolbarView: SearchToolbarView) {
        this.searchToolbarView = searchToolbarView
        this.searchToolbarView?.setOnSearchListener { searchQuery -> postSearchQuery(searchQuery) }
    }

    fun stop() {
        searchToolbarView = null
    }

    fun setSearchModeActivated(isActive: Boolean) {
        searchToolbarView?.setSearchModeActivated(isActive)
        // The null query is posted even when no view is attached, since posting does not use the
        // view.
        if (!isActive) postSearchQuery(null)
    }

    private fun postSearchQuery(searchQuery: String?) {
        when (currentPageTypeEmployee) {
            EMPLOYEES_DISPLAY -> listenerEmployees?.invoke(searchQuery)
            DEPARTMENTS_DISPLAY -> listenerDepartments?.invoke(searchQuery)
        }
    }

    fun setListenerEmployees(listener: (String?) -> Unit) {
        this.listenerEmployees = listener
    }

    fun setListenerDepartments(listener: (String?) -> Unit) {
        this.listenerDepartments = listener
    }

    /**
     * While search is visible, switching pages clears the text and sets the new page's searchTitle
     * as the hint. This method does not itself post a query to the new page's listener.
     */
    fun setCurrentPageType(pageTypeEmployee: EmployeeFragmentPageType) {
        currentPageTypeEmployee = pageTypeEmployee
        searchToolbarView?.let {
            if (it.isSearchVisible) {
                it.showSearch("")
                it.setSearchHint(pageTypeEmployee.searchTitle)
            }
        }
    }

}
