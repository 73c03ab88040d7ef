package ru.x5.dalnetra.reporting.domain.utils

/**
 * Интерфейс для реализаций сортировок таблиц.
 */
sealed interface TS5SortColumns
