/*
 * Shows the success dialog for the Released adaptation result: a Success config with no title, a
 * message from Compose resources and a single accept button.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import evmebex.features.tasks.details.top.presentation.generated.resources.Res
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__release_local_inventory_success
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent

internal suspend fun showReleasedSuccessDialog(component: DefaultTopTaskComponent) {
    // Both the hide callback and the button callback resolve to the component's hideDialog, so
    // dismissing and pressing the button close the dialog the same way.
    component.showDialog(
        BaseScreenComponent.DialogConfig.Success(
            title = null,
            message = getString(Res.string.features_task_top__release_local_inventory_success),
            onHideCallback = component.hideDialogOnSuccess(),
            buttons = listOf(
                BaseScreenComponent.DialogConfig.Button(
                    text = component.getMessageAccept(),
                    callback = component.hideDialogOnButton(),
                )
            ),
        )
    )
}
