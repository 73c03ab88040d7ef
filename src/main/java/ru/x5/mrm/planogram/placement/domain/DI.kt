/*
 * Koin module for the placement use cases. It includes the data module for their dependencies, and
 * factoryOf creates a new instance for each injection.
 */
package ru.x5.mrm.planogram.placement.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.mrm.planogram.placement.data.planogramPlacementDataModule

val planogramPlacementDomainModule = module {
    includes(planogramPlacementDataModule)
    factoryOf(::FetchPlanogramsUseCase)
    factoryOf(::FetchProductUseCase)
    factoryOf(::DownloadAttachmentUseCase)
}
