/*
 * Loads participants through the model, passing ParticipantsUpdatedRefresh as the step to run
 * afterwards.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

class ParticipantsUpdatedLoad(private val model: LocalInventoryDocumentDetailViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        model.loadParticipants(ParticipantsUpdatedRefresh(model))
    }
}
