/*
 * Shows the error dialog for the Created adaptation result, loading the details and message texts
 * from Compose resources and using the component's accept text for the confirm button.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import evmebex.features.tasks.details.top.presentation.generated.resources.Res
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__local_inventory_created_in_gk_but_not_released
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__release_local_inventory_to_gk_manually
import org.jetbrains.compose.resources.getString

internal suspend fun showCreatedInGkErrorDialog(component: DefaultTopTaskComponent) {
    // getString is a suspend call, so both texts are resolved before showErrorDialog runs.
    component.showErrorDialog(
        details = getString(Res.string.features_task_top__local_inventory_created_in_gk_but_not_released),
        message = getString(Res.string.features_task_top__release_local_inventory_to_gk_manually),
        confirm = component.getMessageAccept(),
    )
}
