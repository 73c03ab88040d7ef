/*
 * Fetches attachment types for a reclamation by handing its type, not its id, to the component's
 * types use case.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachmentType

private suspend fun DefaultReclamationAttachmentsComponent.loadAttachmentTypes(reclamation: Reclamation): List<ReclamationAttachmentType> = getReclamationAttachmentTypesUseCase(reclamation.type)
