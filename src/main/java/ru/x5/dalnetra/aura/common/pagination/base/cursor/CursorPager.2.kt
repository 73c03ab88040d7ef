package ru.x5.dalnetra.aura.common.pagination.base.cursor

/**
 * Name of the query parameter that carries the page cursor.
 */
private const val CURSOR_QUERY_PARAMETER = "cursor"
