/*
 * Builds the snackbar message shown when scanning is not available, from a localized string
 * resource.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__scan_is_not_available
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

/**
 * Suspends because the Compose resources getString reads the string for the current locale
 * asynchronously.
 */
internal suspend fun createScanIsNotAvailableSnackbarMessage(): SnackbarMessage {
    val text = getString(Res.string.features_shop_equipment__scan_is_not_available)
    return SnackbarMessage(text)
}
