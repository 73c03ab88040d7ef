/*
 * Sealed set of navigation targets for the list screen: object cases carry no data, while class
 * cases carry the ids or filter data the destination needs.
 */
package ru.x5.mrm.acceptance.ui.directSupplierList.model

import ru.x5.mrm.acceptance.ui.filter.DSFilterScreenData

sealed class DSListRouteEvent {
    class OpenAcceptance(val itemId: String) : DSListRouteEvent()
    class OpenAlcoholAcceptance(val arrivalId: Long, val id: String) : DSListRouteEvent()
    class OpenOrder(val id: Long) : DSListRouteEvent()
    object Login : DSListRouteEvent()
    object Back : DSListRouteEvent()

    object OpenScan : DSListRouteEvent()
    class OpenFilter(val filterData: DSFilterScreenData) : DSListRouteEvent()
}
