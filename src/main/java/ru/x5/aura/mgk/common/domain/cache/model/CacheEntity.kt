package ru.x5.aura.mgk.common.domain.cache.model

/**
 * Per the doc below, isChanged must turn false again once the data has been saved to the cache.
 */
interface CacheEntity {
    /**
     * Показывает, были ли изменения в данных после последнего сохранения в кэш.
     */
    val isChanged: Boolean
}
