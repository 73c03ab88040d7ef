package ru.x5.dalnetra.aura.common.pagination.base.page

/**
 * Page numbering starts at zero.
 */
private const val ZERO_FIRST_PAGE = 0
