package ru.x5.una.kmp.pagination.cursor

/**
 * Holds the same parameter name that getCursorFromKey reads from page URLs.
 */
private const val CURSOR_QUERY_PARAMETER = "cursor"
