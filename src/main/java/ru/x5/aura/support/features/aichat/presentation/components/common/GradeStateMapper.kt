/*
 * Turns the category loading state into checkbox UI state keyed by string.
 */
package ru.x5.aura.support.features.aichat.presentation.components.common

import ru.x5.aura.support.features.aichat.domain.model.GradeTagDomainModel
import ru.x5.aura.support.features.aichat.presentation.ui.CheckBoxState

fun DLEState<Map<GradeTagDomainModel, Boolean>>.toUIState(): Map<String, CheckBoxState> {
    // Data maps each tag to its id; if two tags share an id, the later one wins. Loading gives
    // five placeholder entries keyed "1" to "5". Error gives an empty map.
    return when (this) {
        is DLEState.Data -> data.entries
            .associate { (tag, selected) -> tag.id to CheckBoxState.Data(selected, tag.title) }
            .toMap()
        is DLEState.Loading ->
            (1..5).associate { 
                it.toString() to CheckBoxState.Loading
            }
        is DLEState.Error -> mapOf()
    }
}
