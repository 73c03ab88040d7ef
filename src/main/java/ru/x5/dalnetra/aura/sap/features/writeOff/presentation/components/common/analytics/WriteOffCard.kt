package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Card

/**
 * Карточки событий.
 */
sealed class WriteOffCard : Card() {

    /**
     * Наименование события - документы
     */
    data object Document : WriteOffCard() {
        /**
         * Each case returns a fixed uppercase name; keep values distinct across WriteOffCard cases
         * so events from different cards cannot be confused.
         */
        override val name: String = "DOCUMENT"
    }

    /**
     * Наименование события - позиция в документе
     */
    data object Position : WriteOffCard() {
        override val name: String = "POSITION"
    }

    /**
     * Наименование события - поиск
     */
    data object Search : WriteOffCard() {
        override val name: String = "SEARCH"
    }

    /**
     * Наименование события - сортировка/фильтрация
     */
    data object SortFilter : WriteOffCard() {
        override val name: String = "SORT_FILTER"
    }

    /**
     * Наименование события - фильтрация по статусу
     */
    data object StatusFilter : WriteOffCard() {
        override val name: String = "STATUS_FILTER"
    }

    /**
     * Наименование события - копирование
     */
    data object Copy : WriteOffCard() {
        override val name: String = "COPY"
    }
}
