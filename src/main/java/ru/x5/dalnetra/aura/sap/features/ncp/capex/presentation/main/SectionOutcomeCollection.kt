/*
 * Collects a section outcome flow through an OutcomeCollector bound to the main component,
 * suspending until the flow ends.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.section.SectionComponent

internal suspend inline fun Flow<SectionComponent.Outcome>.collectSectionOutcomes(
    component: DefaultMainComponent,
) = collect(OutcomeCollector(component))
