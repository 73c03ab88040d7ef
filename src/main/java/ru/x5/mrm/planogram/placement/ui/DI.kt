/*
 * Koin module for planogram placement that pulls in the domain definitions and registers the state
 * manager.
 */
package ru.x5.mrm.planogram.placement.ui

import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.planogram.placement.domain.planogramPlacementDomainModule

val planogramPlacementModule = module {

    includes(planogramPlacementDomainModule)

    scope(named("PLANOGRAM_PLACEMENT")) {
        // Creates one instance per PLANOGRAM_PLACEMENT scope, with its constructor dependencies
        // resolved by Koin.
        scopedOf(::PlanogramPlacementStateManager)
    }
}
