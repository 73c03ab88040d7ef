/*
 * Navigation requests the filter screen emits: edit the product name, apply a finished filter, or
 * close.
 */
package ru.x5.mrm.acceptance.ui.filter.model

import ru.x5.mrm.acceptance.domain.filter.DSFilter

sealed class DSFilterRouteEvent {
    class OpenProductName(val productName: String?) : DSFilterRouteEvent()
    class ApplyFilter(val filter: DSFilter) : DSFilterRouteEvent()
    data object Close : DSFilterRouteEvent()
}
