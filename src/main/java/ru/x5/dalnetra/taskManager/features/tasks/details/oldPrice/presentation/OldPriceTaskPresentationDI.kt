/*
 * Registers the old-price task use cases with Koin inside the scope of
 * DefaultOldPriceTaskComponent, so each open component scope creates one instance of each on first
 * request and drops it when that scope closes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase.LoadOldPriceUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase.SubscribeOnOldPriceUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase.UpdateExecutorUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase.UpdatePriceTagStatusUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase.UpdateProductListUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase.UpdateTaskStateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task.DefaultOldPriceTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

val oldPriceTaskPresentationModule = module {
    // These definitions resolve only from a Koin scope opened for a DefaultOldPriceTaskComponent.
    scope<DefaultOldPriceTaskComponent> {
        // scopedOf calls the constructor and fills each parameter from Koin.
        scopedOf(::LoadOldPriceUseCase)
        scopedOf(::SubscribeOnOldPriceUseCase)
        scopedOf(::UpdateExecutorUseCase)
        scopedOf(::UpdateTaskStateUseCase)
        // ReassignUseCase comes from another feature package but still gets one instance per
        // component scope here.
        scopedOf(::ReassignUseCase)
        scopedOf(::UpdateProductListUseCase)
        scopedOf(::UpdatePriceTagStatusUseCase)
    }
}
