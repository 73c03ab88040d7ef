/*
 * Loads the localized requirement comment title from the generated Compose resources, and suspends
 * because getString is a suspend call.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__requirement_comment_title
import org.jetbrains.compose.resources.getString

internal suspend fun requireCommentTitle() =
    getString(Res.string.features_tasks_poll__requirement_comment_title)
