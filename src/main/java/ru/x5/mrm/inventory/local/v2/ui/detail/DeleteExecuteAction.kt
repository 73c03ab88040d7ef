/*
 * Sets executeAction to a LoadInventoryAndAddParticipantAction and invokes it, starting the chain
 * that loads inventory and then runs ExecuteAddParticipantAction.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class DeleteExecuteAction(
    private val model: LocalInventoryDocumentDetailViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.executeAction = LoadInventoryAndAddParticipantAction(model)
        model.executeAction?.invoke()
    }
}
