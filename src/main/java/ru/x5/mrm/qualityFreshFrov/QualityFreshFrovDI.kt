/*
 * Koin module that adds the domain bindings and gives one state manager per scope named TASK.
 */
package ru.x5.mrm.qualityFreshFrov

import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val qualityFreshFrovModule = module {
    includes(qualityFreshFrovDomainModule)

    scope(named("TASK")) {
        scopedOf(::QualityFreshFrovStateManager)
    }
}
