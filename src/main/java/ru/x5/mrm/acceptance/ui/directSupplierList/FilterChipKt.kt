/*
 * Chip ids, one per filter kind, which DSListStateManager sets on the chips it builds.
 */
package ru.x5.mrm.acceptance.ui.directSupplierList

const val SUPPLIER_CHIP_ID = 0

const val PRODUCT_CHIP_ID = 1

const val DATES_CHIP_ID = 2

const val BARCODE_CHIP_ID = 3
