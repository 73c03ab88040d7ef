/*
 * Suspends to read the poll instruction text from the generated Compose string resources and
 * returns it as a String.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component

import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__instruction
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getString

/**
 * The opt-in allows use of the experimental Compose resource API, and getString resolves the
 * string for the current resource environment.
 */
@OptIn(ExperimentalResourceApi::class)
internal suspend fun CoroutineScope.loadHtmlViewerInstruction(): String =
    getString(Res.string.features_tasks_poll__instruction)
