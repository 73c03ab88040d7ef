/*
 * Passes edited details to the component's updateDetailsUseCase and suspends until it returns,
 * discarding any result.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementDetailsEdit

internal suspend fun DefaultActsDisagreementDetailsEditComponent.sendDetailsUpdate(details: ActDisagreementDetailsEdit) {
    updateDetailsUseCase(details)
}
