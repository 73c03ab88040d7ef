/*
 * Posts a simple dialog whose text comes from the state manager's completed-calculation message;
 * its positive handler posts a Back route event.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailRouteEvent

/**
 * Показываем диалог о завершении расчета, по нажатию возвращаемся назад
 */

internal class ShowCompletedDialogAction(
    private val viewModel: LocalInventoryDocumentDetailViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.postUiMessage(
            UiMessage.SimpleDialog(
                message = viewModel.stateManager.youHaveCompletedLocalInventoryCalculationMessage,
                positive = {
                    viewModel.postRouteEvent(LocalInventoryDocumentDetailRouteEvent.Back)
                }
            )
        )
    }

}
