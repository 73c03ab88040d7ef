/*
 * Builds one Koin module that pulls in the profile block's presentation and data modules plus the
 * shared employees data module, so a single include loads all three.
 */
package ru.x5.dalnetra.aura.features.main.topBar.profileBlock

import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.employees.data.employeesCommonDataModule
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.data.profileBlockDataModule
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.profileBlockPresentationModule

val profileBlockModule = module {
    includes(
        profileBlockPresentationModule,
        profileBlockDataModule,
        employeesCommonDataModule,
    )
}
