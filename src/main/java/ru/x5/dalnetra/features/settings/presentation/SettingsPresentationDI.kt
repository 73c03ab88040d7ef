/*
 * Declares a Koin module giving each settings screen component its own scope with the use cases it
 * needs, so those instances live only as long as that component's scope.
 */
package ru.x5.dalnetra.features.settings.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.features.settings.domain.usecase.UnaMigrationGetDelegationEmployeeUseCase
import ru.x5.dalnetra.features.settings.domain.usecase.UnaMigrationGetSettingsUseCase
import ru.x5.dalnetra.features.settings.domain.usecase.UnaMigrationUpdateSettingsUseCase
import ru.x5.dalnetra.features.settings.presentation.delegationEmployees.DefaultSettingsDelegationEmployeesComponent
import ru.x5.dalnetra.features.settings.presentation.main.DefaultSettingsMainComponent

val unaMigrationSettingsPresentationModule = module {
    scope<DefaultSettingsDelegationEmployeesComponent> {
        scopedOf(::UnaMigrationGetDelegationEmployeeUseCase)
    }

    // Each scopedOf builds its class through the constructor, resolving parameters from Koin, and
    // keeps one instance per open scope.
    scope<DefaultSettingsMainComponent> {
        scopedOf(::UnaMigrationUpdateSettingsUseCase)
        scopedOf(::UnaMigrationGetSettingsUseCase)
    }
}
