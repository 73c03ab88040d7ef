/*
 * Builds the main feature's Koin module by including the profile data, main presentation, portals
 * data and awards data modules.
 */
package ru.x5.una.features.main

import org.koin.dsl.module

import ru.x5.una.features.awards.data.awardsDataModule
import ru.x5.una.features.employees.profile.data.profileDataModule
import ru.x5.una.features.main.presentation.mainPresentationModule
import ru.x5.una.features.portals.data.portalsDataModule

val mainModule = module {
    includes(profileDataModule)
    includes(mainPresentationModule)
    includes(portalsDataModule)
    includes(awardsDataModule)
}
