/*
 * Describes which bottom sheet to open and with what data, as a serializable sealed hierarchy.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.commonBottomSheet

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Configuration for each possible bottom sheet in the common task details flow.
 */
@Serializable
sealed class CommonBottomSheetConfig {
    @Serializable
    data class Instruction(
        val instruction: String,
        val title: String? = null
    ) : CommonBottomSheetConfig()

    /**
     * Only taskId and employeeId are serialized; onResult is transient, so a decoded config gets
     * the empty default callback.
     */
    @Serializable
    data class Reassign(
        val taskId: String,
        val employeeId: Long?,
        @Transient
        val onResult: (Long) -> Unit = {}
    ) : CommonBottomSheetConfig()
}
