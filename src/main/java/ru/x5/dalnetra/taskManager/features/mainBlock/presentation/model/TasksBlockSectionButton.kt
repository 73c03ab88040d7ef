/*
 * Carries what one section button shows, a title, icon and count, keyed by a worker type.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.model

import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.WorkerType

data class TasksBlockSectionButton(
    val type: WorkerType,
    val title: String,
    val icon: ImageVector,
    val count: Int
)
