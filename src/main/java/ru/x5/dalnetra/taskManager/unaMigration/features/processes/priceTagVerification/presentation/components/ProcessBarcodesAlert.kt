/*
 * Builds the alert dialog for the case where a product is not found. It loads the localized
 * message and the OK label from Compose resources, wraps them in an alert config and returns the
 * dialog model for the caller to show.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import evmebex.unamigration.features.processes.pricetagverification.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.pricetagverification.presentation.generated.resources.features_processes_price_tag_verification__ok
import evmebex.unamigration.features.processes.pricetagverification.presentation.generated.resources.features_processes_price_tag_verification__product_not_found_gk
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig

/**
 * Класс, инкапсулирующий инициализацию Alert, который показывается на экране,
 * когда товар не найден
 */
internal class ProcessBarcodesAlert {
    /**
     * This is a member extension, so a call needs this object in context (for example via with)
     * and a CoroutineScope as receiver.
     */
    suspend operator fun CoroutineScope.invoke(): Dialog.Alert {
        // getString suspends while it reads the string for the current locale.
        val message = getString(Res.string.features_processes_price_tag_verification__product_not_found_gk)
        val okLabel = getString(Res.string.features_processes_price_tag_verification__ok)
        val alert = DialogConfig.Alert(message = message, buttonText = okLabel)
        return Dialog.Alert(config = alert)
    }
}
