/*
 * Registers the org unit use cases with Koin for injection elsewhere; this module must be loaded
 * into the Koin application before any of them is requested.
 */
package ru.x5.dalnetra.aura.common.features.orgunit.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.ClearSelectedOrgUnitUseCase
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.IsCurrentOrgUnitLimitedForUserUseCase
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.ObserveLimitationOfCurrentOrgUnitForUserUseCase
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.ObserveSelectedOrgUnitUseCase
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.SaveSelectedOrgUnitUseCase

/**
 * factoryOf creates a new instance on every request, so no use case here is shared between
 * injections; its constructor parameters are resolved from loaded modules, and a missing one fails
 * only at runtime.
 */
val orgUnitCommonDomainModule = module {
    factoryOf(::SaveSelectedOrgUnitUseCase)
    factoryOf(::GetSelectedOrgUnitUseCase)
    factoryOf(::ObserveSelectedOrgUnitUseCase)
    factoryOf(::ObserveLimitationOfCurrentOrgUnitForUserUseCase)
    factoryOf(::ClearSelectedOrgUnitUseCase)
    factoryOf(::IsCurrentOrgUnitLimitedForUserUseCase)
}
