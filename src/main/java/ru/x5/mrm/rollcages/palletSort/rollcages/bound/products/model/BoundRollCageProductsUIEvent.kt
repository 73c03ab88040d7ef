/*
 * Inputs the products screen sends for handling. Init carries the pallet and roll cage
 * identifiers, clicks and scan results follow, and ProductAddToRollCage carries a product name
 * that may be null.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.bound.products.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * События UI
 */
sealed class BoundRollCageProductsUIEvent {
	class Init(val palletNumber: String, val rollCageId: String, val rollCageNumber: String) : BoundRollCageProductsUIEvent()
	data object BackClick : BoundRollCageProductsUIEvent()
	data object ScanClick : BoundRollCageProductsUIEvent()
	class ScanResult(val barcode: UiBarcode) : BoundRollCageProductsUIEvent()
	class ProductClick(val plu: String) : BoundRollCageProductsUIEvent()
	class ProductAddToRollCage(val productName: String?): BoundRollCageProductsUIEvent()
}
