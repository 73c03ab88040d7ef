/*
 * Fetches a reclamation's attachments by passing its id to the component's attachments use case,
 * as a suspending call.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachment

private suspend fun DefaultReclamationAttachmentsComponent.loadAttachments(reclamation: Reclamation): List<ReclamationAttachment> = getReclamationAttachmentsUseCase(reclamation.id)
