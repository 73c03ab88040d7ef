/*
 * Serializable configurations that describe which bottom sheet to show. One is a titled option
 * picker with its list and current selection; the other writes a task type around an optional
 * existing value.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.root

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.NameOptionTrigger

@Serializable
sealed interface BottomSheetConfig {
    @Serializable
    data class OpenBottomSheet(
        val title: String,
        val options: List<NameOptionTrigger>,
        val selectedItem: NameOptionTrigger?,
    ) : BottomSheetConfig
    @Serializable
    data class OpenBottomSheetWriteTypeTask(
        val valueOption: NameOptionTrigger?,
    ) : BottomSheetConfig
}
