/*
 * Builds the snackbar message confirming that a product was added to the write-off basket, using
 * its localized string resource.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__product_added_to_write_off_basket

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

/**
 * getString suspends while resolving the resource, so callers need a coroutine. A new
 * SnackbarMessage is created on every call.
 */
suspend fun writeOffSnackbar(): SnackbarMessage {
    return SnackbarMessage(
        getString(
            Res.string.features_task_expiration_dates__product_added_to_write_off_basket
        )
    )
}
