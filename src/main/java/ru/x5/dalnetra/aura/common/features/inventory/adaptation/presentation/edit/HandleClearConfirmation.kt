/*
 * Builds the confirmation dialog for clearing the list. It has a question, a warning that the
 * action cannot be undone, and yes/no buttons. As with the other dialog builders, it must be
 * called from a coroutine because each getString suspends while it reads the resource.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__no
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__clear_list_question
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__this_action_cannot_be_undone
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__yes
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig

/**
 * Диалог подтверждения очистки списка, см. [DefaultInventoryLocalEditComponent.handleClear]
 */
internal suspend fun handleClearConfirmation(): DialogConfig.Confirmation {
    val question = getString(Res.string.features_inventory_adaptation__clear_list_question)
    val description = getString(Res.string.features_inventory_adaptation__this_action_cannot_be_undone)
    // "Yes" is the confirm button, so confirming is the choice that goes on to clear the list.
    val confirmBtnText = getString(Res.string.features_inventory_adaptation__yes)
    // Pairs with "yes": the cancel button reads "no" (the copy had the unsaved-changes warning here).
    val cancelBtnText = getString(Res.string.features_inventory_adaptation__no)
    // Positional order is question, description, confirm, cancel and must match the Confirmation
    // constructor. Swapping the last two would put "no" on the confirm action.
    return DialogConfig.Confirmation(
        question,
        description,
        confirmBtnText,
        cancelBtnText,
    )
}
