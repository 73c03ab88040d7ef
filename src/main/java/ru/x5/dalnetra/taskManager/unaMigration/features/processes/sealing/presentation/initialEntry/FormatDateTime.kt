/*
 * Builds the cover letter date text by filling a localized string resource with a date string and
 * a time string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry

import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__cover_letter_date

import org.jetbrains.compose.resources.getString

@Suppress("detekt:FunctionNaming")
internal suspend fun DefaultInitialEntryComponent.formatDateTime(
    date: String,
    time: String,
): String {
    // The date and time are passed as format arguments in that order, so the resource's
    // placeholders decide where each appears.
    return getString(
        resource = Res.string.features_processes_sealing__cover_letter_date,
        date,
        time,
    )
}
