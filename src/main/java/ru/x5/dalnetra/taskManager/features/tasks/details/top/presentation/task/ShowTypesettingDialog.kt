/*
 * Shows a dialog that asks the user to check that a typeset price tag is right. The message puts
 * the item's selling price, formatted with the shared price formatter, after a prompt and a colon.
 * Cancel and dismissal only close the dialog, through the action classes. The confirm button
 * closes the dialog, then updates the task item named by the intent's product id: it marks the
 * price tag as correct and sets the typesetting status. All labels are loaded as localized strings
 * in a coroutine before the config is built.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import evmebex.features.tasks.details.top.presentation.generated.resources.Res
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__check_if_price_tag_correct
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__sign_colon
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__special_symbol_rub
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__typesetting_price_tag
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__valid_price_tag

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemPriceTagState
import ru.x5.dalnetra.platform.core.formatting.text.format
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskItem

/** Asks the user to confirm that the printed price tag shows the item's selling price. */
internal suspend fun DefaultTopTaskComponent.showTypesettingDialog(
    item: TopTaskItem,
    intent: TopTaskComponent.Intent.ProductTypesettingClick
) {
    // These three strings are loaded first because the message is put together from them before
    // the dialog config exists.
    val symbolRub = getString(Res.string.features_task_top__special_symbol_rub)
    // The colon is its own resource, and a space is added after it below. For example, prompt
    // "Check", colon ":", price "99.90" and symbol "₽" give "Check: 99.90 ₽".
    val colon = getString(Res.string.features_task_top__sign_colon)
    // The prompt text comes first in the message, before the colon and the price.
    val checkIfPriceTagCorrect = getString(Res.string.features_task_top__check_if_price_tag_correct)

    // The product id is taken from the click intent, not from the item. Both come from the same
    // click, so the update goes to the product the user tapped.
    showDialog(
        BaseScreenComponent.DialogConfig.Empty(
            header = getString(Res.string.features_task_top__typesetting_price_tag),
            message = checkIfPriceTagCorrect + colon + " ${item.sellingPrice?.format(priceFormatter())} $symbolRub",
            onDismiss = TypesettingDialogAction(this),
            buttons = listOf(
                BaseScreenComponent.DialogConfig.Button(
                    text = getMessageCancel(),
                    onClick = TypesettingCancelAction(this),
                    false
                ),
                BaseScreenComponent.DialogConfig.Button(
                    text = getString(Res.string.features_task_top__valid_price_tag),
                    onClick = {
                        hideDialog()
                        updateTaskItem(
                            productId = intent.productId,
                            taskItemPriceTagState = TaskItemPriceTagState.CORRECT,
                            setTypesettingStatus = true
                        )
                    }
                )
            )
        )
    )
}
