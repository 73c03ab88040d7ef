package ru.x5.dalnetra.features.allprocesses.presentation.utils

/**
 * Константы тестовых тегов пользовательских элементов,
 * используемых для поиска элементов в тестах.
 */
internal object AllProcessesTestTags {
    /**
     * Alias of the locator constant; changing it changes the tag tests search for.
     */
    const val ORDERING_SUPPLIES_BUTTON = ALL_PROCESSES__ORDERING_SUPPLIES_BUTTON
}
