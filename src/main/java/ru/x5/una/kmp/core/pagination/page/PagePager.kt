package ru.x5.una.kmp.core.pagination.page

/**
 * First page number when pages are numbered from zero.
 */
private const val ZERO_FIRST_PAGE = 0
