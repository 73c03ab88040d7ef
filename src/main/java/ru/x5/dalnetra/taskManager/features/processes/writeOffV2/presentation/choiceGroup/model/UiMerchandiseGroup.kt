package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.model

import androidx.compose.ui.state.ToggleableState

/**
 * UI-модель товарной группы с локальным состоянием выбора и раскрытия.
 *
 * @property name отображаемое название группы
 * @property id идентификатор группы
 * @property level уровень вложенности
 * @property checkState состояние выбора (Checked, Indeterminate, Unchecked)
 * @property expanded признак раскрытого состояния группы
 * @property childGroups дочерние UI-группы
 */
data class UiMerchandiseGroup(
    val name: String,
    val id: String,
    val level: Int,
    val checkState: ToggleableState,
    val expanded: Boolean,
    val childGroups: List<UiMerchandiseGroup>,
)
