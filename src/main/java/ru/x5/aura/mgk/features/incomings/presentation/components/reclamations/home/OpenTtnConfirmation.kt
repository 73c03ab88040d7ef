/*
 * A suspend wrapper that forwards a confirmed open-TTN action for a reclamation to
 * handleOpenTtnConfirmed.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation

internal suspend fun DefaultReclamationsHomeComponent.runOpenTtnConfirmed(reclamation: Reclamation) {
    handleOpenTtnConfirmed(reclamation)
}
