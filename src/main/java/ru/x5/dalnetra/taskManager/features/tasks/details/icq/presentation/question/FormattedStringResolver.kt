/*
 * Formats a string resource by spreading the argument list into getString's varargs, so the list
 * elements fill its placeholders in order.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

internal class FormattedStringResolver : suspend (StringResource, List<String>) -> String {
    override suspend fun invoke(resource: StringResource, args: List<String>): String =
        getString(resource, *args.toTypedArray())
}
