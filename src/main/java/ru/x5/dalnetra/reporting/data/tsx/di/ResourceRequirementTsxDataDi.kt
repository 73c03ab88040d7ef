/*
 * Registers in a Koin module the widget and detail data layers: two API singletons built on a
 * named HTTP client, and two repository singletons that each take an API and the selected-org-unit
 * use case. Koin creates a single the first time it is requested and then shares it within the
 * container, so the order of definitions in this block doesn't matter.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.detail.api.ResourceRequirementTsxDetailApi
import ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.detail.api.ResourceRequirementTsxDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.detail.repository.ResourceRequirementTsxDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.widget.api.ResourceRequirementTsxApi
import ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.widget.api.ResourceRequirementTsxApiImpl
import ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.widget.repository.ResourceRequirementTsxRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.detail.repository.ResourceRequirementTsxDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.widget.repository.ResourceRequirementTsxRepository

val resourceRequirementTsxDataModule = module {

    single<ResourceRequirementTsxRepository> {
        // The untyped get() is resolved from the parameter's declared type, so each repository
        // receives its matching API without a qualifier.
        ResourceRequirementTsxRepositoryImpl(
            api = get(),
            getSelectedOrgUnitUseCase = get<GetSelectedOrgUnitUseCase>()
        )
    }

    // Resolution throws if no client is bound under exactly this name.
    single<ResourceRequirementTsxApi> { ResourceRequirementTsxApiImpl(get(named("AuraHttpPrivateApiClient"))) }
    single<ResourceRequirementTsxDetailApi> { ResourceRequirementTsxDetailApiImpl(get(named("AuraHttpPrivateApiClient"))) }

    single<ResourceRequirementTsxDetailRepository> {
        ResourceRequirementTsxDetailRepositoryImpl(
            api = get(),
            getSelectedOrgUnitUseCase = get<GetSelectedOrgUnitUseCase>()
        )
    }
}
