/*
 * Loads the localized write-off success text from the generated Compose resources.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_write_off_success_message

import org.jetbrains.compose.resources.getString

/**
 * It suspends because getString reads resources asynchronously, so it must be called from a
 * coroutine.
 */
internal suspend fun writeOffSuccessMessage() =
    getString(Res.string.features_expiration_dates__product_write_off_success_message)
