/*
 * Describes each bottom sheet the task details screen can show, as one serializable sealed type
 * per sheet. Only the plain data fields are serialized; every callback is transient and defaults
 * to an empty lambda, so a restored config keeps its data but its callbacks do nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.root

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
sealed interface BottomSheetConfig {
    
    @Serializable
    data class Reassign(
        val sapId: String,
        val taskId: String,
        val assignedEmployeeId: Long?,
        @Transient
        val onResult: (newExecutorId: Long) -> Unit = {},
    ) : BottomSheetConfig
    
    @Serializable
    data class Movements(val plu: String) : BottomSheetConfig
    
    @Serializable
    data class Warning(
        val text: String,
        val buttonText: String,
        val title: String? = null,
        @Transient
        val onButtonClick: () -> Unit = {},
        @Transient
        val onDismiss: () -> Unit = {},
    ) : BottomSheetConfig

    @Serializable
    data class FinishTask(
        val title: String,
        val text: String,
        val positiveButtonText: String? = null,
        val negativeButtonText: String? = null,
        @Transient
        val onPositiveButtonClick: () -> Unit = {},
        @Transient
        val onNegativeButtonClick: () -> Unit = {},
        @Transient
        val onDismiss: () -> Unit = {},
    ) : BottomSheetConfig

    /**
     * Unlike ExecutorListSelection, the selection callback accepts a null id, so a null result can
     * be reported here.
     */
    @Serializable
    data class ExecutorSelection(
        val currentExecutorId: Long?,
        val currentExecutorName: String?,
        @Transient
        val onExecutorSelected: (Long?) -> Unit = {},
        @Transient
        val onDismiss: () -> Unit = {},
    ) : BottomSheetConfig

    /**
     * The callback takes a non-null id.
     */
    @Serializable
    data class ExecutorListSelection(
        val initialSelectedExecutorId: Long?,
        @Transient
        val onResult: (Long) -> Unit = {},
    ) : BottomSheetConfig
}
