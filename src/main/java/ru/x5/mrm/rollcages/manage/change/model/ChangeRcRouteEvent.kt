/*
 * Navigation commands the screen emits: open scanning with an isRcScan flag, show a change or add
 * product bottom sheet, or go back.
 */
package ru.x5.mrm.rollcages.manage.change.model

import ru.x5.mrm.rollcages.manage.domain.product.model.Product

sealed class ChangeRcRouteEvent {
    class Scan(val isRcScan: Boolean) : ChangeRcRouteEvent()
    class ChangeProductBottomSheet(val product: Product, val quantity: Float?) : ChangeRcRouteEvent()
    class AddProductBottomSheet(val product: Product) : ChangeRcRouteEvent()
    object Back : ChangeRcRouteEvent()
}
