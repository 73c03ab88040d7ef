/*
 * Looks up a string resource that takes no format arguments, suspending while the resource loads.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

internal class StringResourceResolver : suspend (StringResource) -> String {
    override suspend fun invoke(resource: StringResource): String = getString(resource)
}
