/*
 * Describes a filter by id and optional title, as either a single choice with one selected option
 * or a multiple choice with a set of selected options.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector

sealed interface UiFilter<T> {
    val id: String
    val title: String?

    data class SingleChoice<T>(
        override val id: String,
        override val title: String? = null,
        val options: List<T>,
        val selected: T,
    ) : UiFilter<T>

    data class MultiChoice<T>(
        override val id: String,
        override val title: String? = null,
        val options: List<T>,
        val selected: Set<T>,
    ) : UiFilter<T>
}
