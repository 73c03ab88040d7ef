/*
 * Shows an error dialog saying a local inventory could not be created. The same string resource is
 * used for the title and the body, and the button takes the component's accept label.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import org.jetbrains.compose.resources.getString

import evmebex.features.tasks.details.top.presentation.generated.resources.Res
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__failed_to_create_local_inventory_in_gk

internal class AdaptationErrorReporter(private val component: DefaultTopTaskComponent) {

    /**
     * getString suspends while it resolves the resource, so report must be called from a
     * coroutine.
     */
    suspend fun report() = component.showErrorDialog(
            title = getString(
                    resource = Res.string.features_task_top__failed_to_create_local_inventory_in_gk
            ),
            text = getString(
                    resource = Res.string.features_task_top__failed_to_create_local_inventory_in_gk
            ),
            textButton = component.getMessageAccept()
    )
}
