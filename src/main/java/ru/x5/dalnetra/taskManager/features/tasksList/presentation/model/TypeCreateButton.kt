/*
 * Picks which create-task button to show from two nullable flags, and the digital core flag wins
 * when both are set.
 */
package ru.x5.dalnetra.taskManager.features.tasksList.presentation.model

enum class TypeCreateButton {
    NONE,
    DEFAULT_TASK,
    DIGITAL_CORE_TASK;

    companion object {
        fun getTypeCreateTask(
            createTaskDefault: Boolean?,
            createTaskDigitalCore: Boolean?,
        ): TypeCreateButton {
            // Null counts as false, so (true, null) gives DEFAULT_TASK, (true, true) gives
            // DIGITAL_CORE_TASK and (null, null) gives NONE.
            return when {
                createTaskDigitalCore == true -> DIGITAL_CORE_TASK
                createTaskDefault == true && createTaskDigitalCore != true -> DEFAULT_TASK
                else -> NONE
            }
        }

        fun TypeCreateButton.isVisible(): Boolean = this != NONE
    }
}
