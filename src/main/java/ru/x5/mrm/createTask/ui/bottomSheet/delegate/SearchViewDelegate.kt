/*
 * Routes text typed into a search field to one of two callbacks, chosen by the current page type,
 * and relays a picked result to a third callback. init attaches a TextWatcher that forwards each
 * finished edit through postSearchQuery. setCurrentPageType first sends a null query to the old
 * page's listener and then switches the target. After stop drops the field reference, clear does
 * nothing.
 */
package ru.x5.mrm.createTask.ui.bottomSheet.delegate

import android.text.Editable
import android.text.TextWatcher

import com.google.android.material.textfield.TextInputEditText

import ru.x5.mrm.createTask.ui.bottomSheet.pageadapter.FragmentPageType

class SearchViewDelegate {

	var listenerEmployees: ((String?) -> Unit)? = null

	var listenerDepartments: ((String?) -> Unit)? = null

	var listenerResult: ((Pair<String, Int?>?) -> Unit)? = null

	// The value is only forwarded to listenerResult, it is not stored
	var result: Pair<String, Int?>? = null
		set(value) {
			listenerResult?.invoke(value)
		}

	private var searchView: TextInputEditText? = null

	private var currentPageTypeEmployeeEmployee: FragmentPageType = FragmentPageType.EMPLOYEE_LIST_SECTION

	/**
	 * The default page is the employee list, so queries reach listenerEmployees until
	 * setCurrentPageType is called.
	 */
	fun init(searchToolbarView: TextInputEditText, isActivateSearchMode: Boolean = false) {
		searchView = searchToolbarView

		searchView!!.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
			}

			override fun afterTextChanged(searchQuery: Editable?) {
				// Null reaches a listener from here only if the Editable is null; an emptied field
				// posts an empty string.
				postSearchQuery(searchQuery?.toString())
			}
		})

		// Every call to init restarts routing on the employee list, whatever page was selected
		// before.
		currentPageTypeEmployeeEmployee = FragmentPageType.EMPLOYEE_LIST_SECTION

		if (isActivateSearchMode) {
			searchView!!.requestFocus()
		}
	}

	fun stop() {
		searchView = null
	}

	fun clear() {
		searchView?.getText()?.clear()
	}

	private fun postSearchQuery(searchQuery: String?) {
		when (currentPageTypeEmployeeEmployee) {
			FragmentPageType.EMPLOYEE_LIST_SECTION -> {
				listenerEmployees?.invoke(searchQuery)
			}
			FragmentPageType.DEPARTMENT_LIST -> {
				listenerDepartments?.invoke(searchQuery)
			}
		}
	}

	fun setCurrentPageType(pageType: FragmentPageType) {
		// Resets the query of the current page before switching
		postSearchQuery(null)
		currentPageTypeEmployeeEmployee = pageType
	}

}
