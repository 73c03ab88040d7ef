package ru.x5.dalnetra.aura.sap.features.writeOff

import org.koin.dsl.module

import ru.x5.dalnetra.aura.sap.features.writeOff.data.writeOffDataModule
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.writeOffPresentationModule

/**
 * Dependency injection module that combines the write-off presentation and data modules
 */
val writeOffModule = module {
    // Loading writeOffModule into Koin also loads both included modules' definitions.
    includes(
        writeOffPresentationModule,
        writeOffDataModule
    )
}
