/*
 * Builds the confirmation dialog shown before leaving the local inventory edit screen, with each
 * text resolved from Compose resources so it follows the current locale. The four strings are
 * loaded one after another, with each getString suspending, and are then passed to
 * DialogConfig.Confirmation.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__actions_with_product_not_saved
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__leave
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__leave_local_inventory_question
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__stay
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig

/**
 * Диалог подтверждения выхода, см. [DefaultInventoryLocalEditComponent.handleBackClick]
 */
internal suspend fun handleBackClickConfirmation(): DialogConfig.Confirmation {
    // The question becomes the dialog title, and the description warns that actions with the
    // product are not saved.
    val question = getString(Res.string.features_inventory_adaptation__leave_local_inventory_question)
    val description = getString(Res.string.features_inventory_adaptation__actions_with_product_not_saved)
    val confirmBtnText = getString(Res.string.features_inventory_adaptation__leave)
    val cancelBtnText = getString(Res.string.features_inventory_adaptation__stay)
    // Arguments are positional, so their order (question, description, confirm, cancel) must match
    // the Confirmation constructor: "leave" is the confirm action and "stay" is the cancel action.
    return DialogConfig.Confirmation(
        question,
        description,
        confirmBtnText,
        cancelBtnText,
    )
}
