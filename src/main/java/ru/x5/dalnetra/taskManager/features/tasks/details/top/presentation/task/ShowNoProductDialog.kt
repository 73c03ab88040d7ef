/*
 * Shows a warning dialog before the auto adaptation of an item that has no stock. The cancel
 * button and a dismissal both only close the dialog, through the small action classes that wrap
 * the component. Only the confirm button goes on: it closes the dialog, then starts the adaptation
 * for the item. The header, the message and the confirm label are loaded as localized strings
 * before the dialog config is built, so this must run in a coroutine.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import evmebex.features.tasks.details.top.presentation.generated.resources.Res
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__confirm
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__on_virtual_stock_will_be_created_and_released_local_inventory
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__warning

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskItemForPrint
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository.AutoAdaptation

/** Asks for confirmation before running the auto adaptation for a product that is not in stock. */
internal suspend fun DefaultTopTaskComponent.showNoProductDialog(itemForPrint: TopTaskItemForPrint) {
    // The confirm lambda runs only on click, so AutoAdaptation is looked up in the scope at that
    // moment, not when the dialog is built. The dialog is hidden before adaptation starts.
    showDialog(
        BaseScreenComponent.DialogConfig.Empty(
            header = getString(Res.string.features_task_top__warning),
            message = getString(Res.string.features_task_top__on_virtual_stock_will_be_created_and_released_local_inventory),
            onDismiss = NoProductDialogAction(this),
            buttons = listOf(
                BaseScreenComponent.DialogConfig.Button(
                    text = getMessageCancel(),
                    onClick = NoProductCancelAction(this),
                    false
                ),
                BaseScreenComponent.DialogConfig.Button(
                    text = getString(Res.string.features_task_top__confirm),
                    onClick = {
                        hideDialog()
                        adaptation(itemForPrint.item, scope.get<AutoAdaptation>())
                    }
                )
            )
        )
    )
}
