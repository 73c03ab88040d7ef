/*
 * Collects alcohol package emissions: each value is stored on the component, then passed to its
 * update.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholPackageAcceptance.AlcoholPackage

internal class AlcoholPackageCollector(
    private val component: DefaultAlcoholPackageAcceptanceComponent
) : FlowCollector<AlcoholPackage> {

    override suspend fun emit(value: AlcoholPackage) {
        component.apply {
            // The assignment comes first, so the field already holds the value that update
            // receives.
            alcoholPackageData = value
            update(alcoholPackageData)
        }
    }
}
