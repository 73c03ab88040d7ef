package ru.x5.mrm.pagination.page

/**
 * Page numbering starts at zero, so the first page is 0.
 */
private const val ZERO_FIRST_PAGE = 0
