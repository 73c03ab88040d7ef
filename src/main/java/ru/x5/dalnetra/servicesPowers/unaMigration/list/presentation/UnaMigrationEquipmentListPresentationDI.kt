/*
 * Registers the equipment list use cases in a Koin scope tied to
 * DefaultUnaMigrationEquipmentListComponent.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.list.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.useCase.UnaMigrationEquipmentQrCodeUseCase
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.useCase.UnaMigrationLoadEquipmentListUseCase
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.useCase.UnaMigrationSubscribeEquipmentListUseCase

val unaMigrationEquipmentListPresentationModule = module {
    // scopedOf builds each use case from its constructor, resolving its parameters from Koin, and
    // keeps one instance per scope rather than one app-wide.
    scope<DefaultUnaMigrationEquipmentListComponent> {
        scopedOf(::UnaMigrationLoadEquipmentListUseCase)
        scopedOf(::UnaMigrationEquipmentQrCodeUseCase)
        scopedOf(::UnaMigrationSubscribeEquipmentListUseCase)
    }
}
