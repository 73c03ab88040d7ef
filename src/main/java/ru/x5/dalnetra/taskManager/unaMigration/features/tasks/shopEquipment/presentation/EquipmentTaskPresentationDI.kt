/*
 * Registers the use cases of the equipment task screen in a Koin module, bound to the scope type
 * UnaMigrationDefaultEquipmentTaskComponent. Each use case is built lazily the first time it is
 * requested inside that scope, with its constructor arguments taken from the Koin graph. The same
 * instance is then reused for as long as that scope lives.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.SubscribePrintSettingsUseCase
import ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.useCase.UnaMigrationPrintDtoPassportUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.CheckQrCodeUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.DeleteAttachmentsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.FetchGkProductsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.GetTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.LoadTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.UpdateAttachmentsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.UpdateDtoStateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.UpdateItemStatusUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.UpdateItemsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.UpdateStateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.UnaMigrationDefaultEquipmentTaskComponent

/**
 * Code that refers to this module gets Kotlin deprecation warnings, but the definitions still load
 * and resolve as usual.
 */
@Deprecated("")
val unaMigrationEquipmentTaskPresentationModule = module {
    // These definitions resolve only through a scope of this component type. Requesting them from
    // the root Koin context fails, and closing the scope drops its instances.
    scope<UnaMigrationDefaultEquipmentTaskComponent> {
        // scopedOf calls the constructor reference and fills each parameter with get(), so every
        // constructor dependency must be resolvable from this scope or its parents.
        scopedOf(::CheckQrCodeUseCase)
        scopedOf(::FetchGkProductsUseCase)
        scopedOf(::GetTaskUseCase)
        // ReassignUseCase and the two print use cases come from other feature packages, yet each
        // still gets one instance per component scope here.
        scopedOf(::ReassignUseCase)
        scopedOf(::LoadTaskUseCase)
        scopedOf(::UpdateAttachmentsUseCase)
        scopedOf(::DeleteAttachmentsUseCase)
        scopedOf(::UpdateDtoStateUseCase)
        scopedOf(::UpdateItemStatusUseCase)
        scopedOf(::UpdateItemsUseCase)
        scopedOf(::UpdateStateUseCase)
        scopedOf(::SubscribePrintSettingsUseCase)
        scopedOf(::UnaMigrationPrintDtoPassportUseCase)
    }
}
