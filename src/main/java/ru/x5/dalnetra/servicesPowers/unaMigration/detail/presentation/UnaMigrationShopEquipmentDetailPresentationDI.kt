/*
 * Registers with Koin the five use cases that the shop equipment detail component needs, each
 * bound to that component's scope.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.SubscribePrintSettingsUseCase
import ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.useCase.UnaMigrationPrintDtoPassportUseCase
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.usecase.UnaMigrationCreateNewCheckUseCase
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.usecase.UnaMigrationLoadEquipmentDetailUseCase
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.usecase.UnaMigrationSubscribeOnEquipmentDetailUseCase
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.component.DefaultUnaMigrationShopEquipmentDetailComponent

val unaMigrationShopEquipmentDetailPresentationModule = module {
    // These definitions resolve only from a scope linked to
    // DefaultUnaMigrationShopEquipmentDetailComponent; each such scope gets its own instances,
    // dropped when it closes.
    scope<DefaultUnaMigrationShopEquipmentDetailComponent> {
        // scopedOf builds the class through its constructor, filling each parameter from the
        // container, and reuses that one instance within the scope.
        scopedOf(::UnaMigrationLoadEquipmentDetailUseCase)
        scopedOf(::UnaMigrationCreateNewCheckUseCase)
        scopedOf(::UnaMigrationSubscribeOnEquipmentDetailUseCase)
        scopedOf(::SubscribePrintSettingsUseCase)
        scopedOf(::UnaMigrationPrintDtoPassportUseCase)
    }
}
