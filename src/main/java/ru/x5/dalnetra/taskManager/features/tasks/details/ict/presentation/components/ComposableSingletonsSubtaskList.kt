/*
 * Holds two composable lambdas that draw SubtaskList with do-nothing callbacks: one shows all of
 * previewSubtasks collapsed, the other only its first entry, expanded.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.runtime.Composable

val lambda1878396919: @Composable () -> Unit = @Composable {
    SubtaskList(
        subtasks = previewSubtasks,
        expandedIds = emptySet(),
        onExpandedChange = { },
        onCompletedChange = { },
        onEdit = { },
        onDelete = { },
        onTitleChange = { _, _ -> }
    )
}

val lambda2117531116: @Composable () -> Unit = @Composable {
    SubtaskList(
        subtasks = listOf(previewSubtasks.first()),
        expandedIds = setOf(previewSubtasks.first().id),
        onExpandedChange = { },
        onCompletedChange = { },
        onEdit = { },
        onDelete = { },
        onTitleChange = { _, _ -> }
    )
}
