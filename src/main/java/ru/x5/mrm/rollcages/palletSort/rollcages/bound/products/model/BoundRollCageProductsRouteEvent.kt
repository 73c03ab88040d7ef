/*
 * Navigation results of the products screen: open a product by PLU, start scanning, or go back.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.bound.products.model

sealed class BoundRollCageProductsRouteEvent {
	class Product(val plu: String) : BoundRollCageProductsRouteEvent()
	object Scan : BoundRollCageProductsRouteEvent()
	object Back : BoundRollCageProductsRouteEvent()
}
