/*
 * Navigation outcomes of the write-off filter screen: close it, open category selection with
 * integer ids, or return the chosen filters.
 */
package ru.x5.mrm.writeOff.filter.ui.model

import ru.x5.mrm.writeOff.filter.domain.Filters

sealed class WriteOffFilterRouteEvent {
    object Close : WriteOffFilterRouteEvent()
    class OpenCategorySelectorDialog(val categories: List<Int>) : WriteOffFilterRouteEvent()
    class Result(val filters: Filters) : WriteOffFilterRouteEvent()
}
