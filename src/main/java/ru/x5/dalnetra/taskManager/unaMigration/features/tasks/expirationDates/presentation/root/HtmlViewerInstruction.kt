/*
 * Loads the expiration-date task's instruction text from the generated string resources.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__instruction
import org.jetbrains.compose.resources.getString

/**
 * Callers need a coroutine because the resource lookup suspends, and the text comes from the
 * resource environment current at the call.
 */
suspend fun htmlViewerInstruction(): String =
    getString(Res.string.features_task_expiration_dates__instruction)
