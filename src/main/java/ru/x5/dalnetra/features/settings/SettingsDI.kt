/*
 * Combines the settings presentation and data Koin modules into one, so registering this single
 * module loads both.
 */
package ru.x5.dalnetra.features.settings

import org.koin.dsl.module
import ru.x5.dalnetra.features.settings.data.unaMigrationSettingsDataModule
import ru.x5.dalnetra.features.settings.presentation.unaMigrationSettingsPresentationModule

val unaMigrationSettingsModule = module {
    includes(unaMigrationSettingsPresentationModule, unaMigrationSettingsDataModule)
}
