/*
 * Builds a single-button alert telling the user that at least one product must be processed before
 * sending. Unlike the confirmation dialogs, it offers no choice, only an OK button.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__need_to_process_one_product_at_least
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__ok
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig

/**
 * Предупреждение о необходимости обработать хотя бы один товар, см. [DefaultInventoryLocalEditComponent.handleSendClick]
 */
internal suspend fun handleSendClickAlert(): DialogConfig.Alert {
    val message = getString(Res.string.features_inventory_adaptation__need_to_process_one_product_at_least)
    val confirmBtnText = getString(Res.string.features_inventory_adaptation__ok)
    // Named arguments keep the message and the button text from being swapped, whatever the
    // parameter order.
    return DialogConfig.Alert(message = message, buttonText = confirmBtnText)
}
