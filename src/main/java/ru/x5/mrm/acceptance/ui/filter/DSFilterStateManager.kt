/*
 * Builds filter-screen UI states and stores each one in the inherited state property before
 * returning it. createSuppliersListPage narrows the supplier list by search text; createMainPage
 * turns a new filter into the main page and compares it with the current filter to flag changes.
 * Dialog, button and date-error texts come from resources through the delegate.
 */
package ru.x5.mrm.acceptance.ui.filter

import ru.x5.mrm.acceptance.domain.filter.DSFilter
import ru.x5.mrm.acceptance.domain.filter.Supplier
import ru.x5.mrm.acceptance.ui.filter.model.DSFilterUIState
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class DSFilterStateManager(
    private val resourceDelegate: ResourceDelegate,
) : BaseStateManager<DSFilterUIState>() {

  /**
   * Starts as an empty main page: no dates, supplier or product name, zero filters and no change.
   */
  override var state: DSFilterUIState = DSFilterUIState.MainPage(
    dateFrom = null,
    dateTo = null,
    supplier = null,
    productName = null,
    filtersCount = 0,
    isFilterChanged = false
  )

  private val backDialogTitleDelegate = resourceDelegate.lazyString(
    R.string.choose_filter_question
  )
  val backDialogTitle
    get() = backDialogTitleDelegate.value
  private val backDialogBodyDelegate = resourceDelegate.lazyString(
    R.string.filters_will_be_lost_if_not_confirmed
  )
  val backDialogBody
    get() = backDialogBodyDelegate.value
  private val resetDelegate = resourceDelegate.lazyString(R.string.reset)
  val reset
    get() = resetDelegate.value
  private val applyDelegate = resourceDelegate.lazyString(R.string.apply_action)
  val apply
    get() = applyDelegate.value
	private val incorrectFromDateDelegate = resourceDelegate.lazyString(
		R.string.delivery_start_date_cannot_be_greater_than_the_end_date
	)
	val incorrectFromDate
		get() = incorrectFromDateDelegate.value
	private val incorrectToDateDelegate = resourceDelegate.lazyString(
		R.string.delivery_end_date_cannot_be_less_than_the_start_date
	)
    val incorrectToDate
		get() = incorrectToDateDelegate.value

  fun createSuppliersListPage(
    search: String,
    suppliers: List<Supplier>
  ): DSFilterUIState {
    // Matching is a case-insensitive substring test, so search "ab" keeps both "ABC" and "Cab".
    val suppliersList = suppliers
      .filter { it.name.contains(search, ignoreCase = true) }
    state = DSFilterUIState.SuppliersList(suppliersList)
    return state
  }

  fun createMainPage(
    currentFilter: DSFilter,
    newFilter: DSFilter
  ): DSFilterUIState {
    val from = newFilter.dateFrom
    val to = newFilter.dateTo
    val supplier = newFilter.supplier
    // A null product name stays null; otherwise the name is passed as the argument to the
    // contains_string resource format.
    val containsProductName = newFilter.productName
      ?.let { productName ->
        resourceDelegate.getString(R.string.contains_string, productName)
      }

    // Relies on DSFilter's equals, so the flag is true only when the new filter differs from the
    // current one.
    val isChanged = newFilter != currentFilter
    // The count comes from the new filter, not the current one.
    val filterCount = newFilter.filtersCount
    state = DSFilterUIState.MainPage(
        dateFrom = from,
        dateTo = to,
        supplier = supplier,
        productName = containsProductName,
        filtersCount = filterCount,
        isFilterChanged = isChanged
      )
    return state
  }
}
