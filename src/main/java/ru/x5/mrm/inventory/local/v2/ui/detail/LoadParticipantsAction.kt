/*
 * A suspend callback that asks the view model to load participants, passing UpdateStateAction,
 * which rebuilds and posts the UI state, as the callback.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

/**
 *  Загружаем участников местной инвентаризации и отображаем
 */
internal class LoadParticipantsAction(
    private val viewModel: LocalInventoryDocumentDetailViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.loadParticipants(UpdateStateAction(viewModel))
    }
}
