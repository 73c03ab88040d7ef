/*
 * Turns a failed product refresh into an alert whose text is the exception message, with an OK
 * button.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__ok
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig

/**
 * Диалог с текстом ошибки обновления товаров, см. [DefaultInventoryLocalEditComponent.refreshProducts]
 */
internal suspend fun refreshProductsErrorAlert(throwable: Throwable): DialogConfig.Alert {
    // A throwable without a message yields an empty string, so the alert still appears but shows
    // no text.
    val message = throwable.message ?: ""
    val confirmBtnText = getString(Res.string.features_inventory_adaptation__ok)
    return DialogConfig.Alert(message = message, buttonText = confirmBtnText)
}
