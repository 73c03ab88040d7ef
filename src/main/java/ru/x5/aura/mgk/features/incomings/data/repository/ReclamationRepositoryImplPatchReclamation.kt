/*
 * Changes a reclamation's status through the API and wraps the response message in a
 * ReclamationUpdateResult.
 */
package ru.x5.aura.mgk.features.incomings.data.repository

import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationUpdatingPartRequest
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationUpdateResult

/**
 * The status is sent as its enum constant name, so renaming a ReclamationStatus constant changes
 * the value on the wire. forceRemoveRejectedPositions is passed through as given, including null.
 */
internal suspend fun ReclamationRepositoryImpl.patchReclamation(
    status: ReclamationStatus,
    forceRemoveRejectedPositions: Boolean?,
    reclamationId: Long,
): ReclamationUpdateResult = reclamationsApi
    .patchReclamation(
        reclamationId,
        ReclamationUpdatingPartRequest(
            status = status.name,
            forceRemoveRejectedPositions = forceRemoveRejectedPositions,
        ),
    )
    .let { ReclamationUpdateResult(it.message) }
