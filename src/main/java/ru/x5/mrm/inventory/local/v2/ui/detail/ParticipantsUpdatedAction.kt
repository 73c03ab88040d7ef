/*
 * Handles a participants update by storing ParticipantsUpdatedLoad as the model's current action
 * and running it immediately.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

class ParticipantsUpdatedAction(private val model: LocalInventoryDocumentDetailViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        model.executeAction = ParticipantsUpdatedLoad(model)
        model.executeAction?.invoke()
    }
}
