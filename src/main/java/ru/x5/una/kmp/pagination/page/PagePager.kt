package ru.x5.una.kmp.pagination.page

/**
 * Page numbering starts at zero.
 */
private const val ZERO_FIRST_PAGE = 0
