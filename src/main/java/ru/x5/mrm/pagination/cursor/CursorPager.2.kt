package ru.x5.mrm.pagination.cursor

/**
 * Name of the query parameter that carries the next or previous cursor string.
 */
private const val CURSOR_QUERY_PARAMETER = "cursor"
