/*
 * Loads the act details by passing the component's act id to its fetch use case.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

// Получение данных об акте

internal class FetchDetailsLoadingAction(
    private val component: DefaultActsDisagreementDetailsEditComponent,
) {
    suspend operator fun invoke() {
        component.fetchDetailsUseCase(component.actId)
    }
}
