package ru.x5.mrm.qualityHour.productList.ui

/**
 * Products requested per page.
 */
private const val PRODUCTS_PAGE_SIZE = 20
