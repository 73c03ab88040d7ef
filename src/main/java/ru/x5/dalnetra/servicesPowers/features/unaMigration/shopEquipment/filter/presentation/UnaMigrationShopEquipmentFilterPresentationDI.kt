/*
 * Registers a Koin module that gives each of two UI component scopes its own GetCategoriesUseCase.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation

import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.categories.domain.useCase.GetCategoriesUseCase
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.categories.UnaMigrationDefaultEquipmentCategoriesComponent
import org.koin.core.module.dsl.scopedOf

val unaMigrationFilterPresentationModule = module {
    // Within this component's scope, scopedOf builds the use case from its constructor with
    // dependencies resolved by Koin, and keeps one instance for the scope's lifetime.
    scope<UnaMigrationDefaultShopEquipmentFilterComponent> {
        scopedOf(::GetCategoriesUseCase)
    }
    // This is a separate scope, so the categories component gets its own instance instead of
    // sharing the filter component's.
    scope<UnaMigrationDefaultEquipmentCategoriesComponent> {
        scopedOf(::GetCategoriesUseCase)
    }
}
