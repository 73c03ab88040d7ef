/*
 * Koin module that includes the data module and creates a new InnerMarkingCheckInteractor on every
 * injection.
 */
package ru.x5.mrm.checks.innerMarkingChecks.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.mrm.checks.innerMarkingCheck.data.innerMarkingCheckDataModule

val innerMarkingCheckDomainModule = module {
    includes(innerMarkingCheckDataModule)
    factoryOf(::InnerMarkingCheckInteractor)
}
