/*
 * Shared tag-selection logic for states that keep grade tags as a map from tag to selected flag
 * inside a DLEState. Lookups and updates match tags by id and act only on Data; Loading and Error
 * are returned unchanged or count as nothing selected.
 */
package ru.x5.aura.support.features.aichat.presentation.components.common

import ru.x5.aura.support.features.aichat.domain.model.GradeTagDomainModel

interface StateWithCategories {
    val category: DLEState<Map<GradeTagDomainModel, Boolean>>

    val anySelected: Boolean
        get() = when (val current = category) {
            is DLEState.Data -> current.data.any { it.value }
            is DLEState.Loading, is DLEState.Error -> false
        }

    fun getCategoryTitle(categoryId: String): String? =
        (category as? DLEState.Data)?.data?.keys?.firstOrNull { it.id == categoryId }?.title

    /**
     * Keeps every tag and changes only the flags of tags whose id matches.
     */
    fun updateSelection(categoryId: String, selected: Boolean): DLEState<Map<GradeTagDomainModel, Boolean>> {
        val current = category
        return if (current is DLEState.Data) {
            val updatedMap = current.data.mapValues { (k, v) ->
                if (k.id == categoryId) selected else v
            }
            DLEState.Data(updatedMap)
        } else {
            current
        }
    }

    /**
     * Each loaded tag starts unselected.
     */
    fun mapLoadedCategories(tagsList: List<GradeTagDomainModel>): DLEState.Data<Map<GradeTagDomainModel, Boolean>> =
        DLEState.Data(tagsList.associateWith { false })
}
