/*
 * Resolves a Compose Multiplatform string resource to its text for the current locale.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

internal class ResourceStringLoader {
    suspend operator fun invoke(resource: StringResource): String = getString(resource)
}
