/*
 * Posts a snackbar naming the chosen print layout, with its text built from a localized string
 * resource.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import evmebex.features.tasks.details.oldprice.presentation.generated.resources.Res
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_selected_layout_message

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

private suspend fun DefaultOldPriceTaskComponent.showSelectedLayoutMessage(layout: UiLayout?) {
    // getString from Compose resources suspends, which is why this function is suspend.
    postMessage(
        SnackbarMessage(
            getString(
                Res.string.features_task_old_price_selected_layout_message,
                layout?.name ?: ""
            )
        )
    )
}
