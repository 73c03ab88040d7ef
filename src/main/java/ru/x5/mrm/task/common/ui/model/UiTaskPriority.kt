/*
 * Task priority levels, declared from CRITICAL down to LOW, plus NONE.
 */
package ru.x5.mrm.task.common.ui.model

enum class UiTaskPriority {
    CRITICAL, HIGH, MEDIUM, LOW, NONE
}
