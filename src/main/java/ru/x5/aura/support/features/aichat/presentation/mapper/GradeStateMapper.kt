/*
 * Builds the general grade to send from the grade form state, or returns null when no rating is
 * chosen.
 */
package ru.x5.aura.support.features.aichat.presentation.mapper

import ru.x5.aura.support.features.aichat.domain.model.GeneralGradeDomainModel
import ru.x5.aura.support.features.aichat.presentation.components.common.DLEState
import ru.x5.aura.support.features.aichat.presentation.components.common.GradeState

internal fun GradeState.toDomainModel(): GeneralGradeDomainModel? {
    // Only categories flagged true become tag ids; while categories are loading or have failed,
    // the list is empty.
    val selected = when (val cat = category) {
        is DLEState.Data -> cat.data.filterValues { isSelected -> isSelected }
            .keys
            .map { it.id }
        is DLEState.Loading -> emptyList()
        is DLEState.Error -> emptyList()
    }
    // A max rating always sends 10 with no tags, dropping any selected ones; otherwise rating 7
    // with two selected tags gives 7 and those two ids, and a null rating gives null.
    return if (isMaxRating) {
        GeneralGradeDomainModel(10, emptyList(), comment)
    }
    else {
        when(val selectedRating = rating) {
            is Int -> GeneralGradeDomainModel(selectedRating, selected, comment)
            else -> null
        }
    }
}
