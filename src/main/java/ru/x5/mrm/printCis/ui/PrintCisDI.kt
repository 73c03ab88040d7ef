/*
 * Koin module that includes the domain module and provides one PrintCisStateManager per "TASK"
 * scope.
 */
package ru.x5.mrm.printCis.ui

import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.x5.mrm.priceCis.domain.printCisDomainModule

val printCisModule = module(createdAtStart = false) {
    includes(printCisDomainModule)
    scope(named("TASK")) {
        scoped { PrintCisStateManager(resourceDelegate = get()) }
    }
}
