/*
 * Two-way choice: keep the current executor or assign oneself.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.executorSelectionBottomSheet

enum class ExecutorSelectionOption {
    KEEP_CURRENT,

    SELF
}
