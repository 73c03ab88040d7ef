package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.mapper

import androidx.compose.ui.state.ToggleableState

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.MerchandiseGroup
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.model.UiMerchandiseGroup

/**
 * Level grows by one with each recursion: root 1, children 2, grandchildren 3. Null name or id
 * becomes an empty string. Selection always starts Off and the group collapsed.
 */
fun MerchandiseGroup.toUiMerchandiseGroup(level: Int = 1): UiMerchandiseGroup {
    return UiMerchandiseGroup(
        name = this.name ?: "",
        id = this.id ?: "",
        level = level,
        checkState = ToggleableState.Off,
        expanded = false,
        childGroups = childGroups.map { it.toUiMerchandiseGroup(level + 1) }
    )
}
