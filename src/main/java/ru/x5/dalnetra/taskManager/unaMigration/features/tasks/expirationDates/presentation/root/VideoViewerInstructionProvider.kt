/*
 * Loads the localized expiration-date instruction text from generated Compose resources on demand.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__instruction

import kotlinx.coroutines.CoroutineScope

import org.jetbrains.compose.resources.getString

internal class VideoViewerInstructionProvider {

    /**
     * Suspends while the resource is read, so it must be called from a coroutine; the text follows
     * the current resource locale.
     */
    suspend operator fun invoke(scope: CoroutineScope): String = getString(
        Res.string.features_task_expiration_dates__instruction
    )
}
