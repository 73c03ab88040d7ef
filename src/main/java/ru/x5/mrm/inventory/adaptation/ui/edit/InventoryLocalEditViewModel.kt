package ru.x5.mrm.inventory.adaptation.ui.edit

/**
 * Page size for product loading, visible only in this file.
 */
private const val PRODUCTS_PAGE_SIZE = 20
