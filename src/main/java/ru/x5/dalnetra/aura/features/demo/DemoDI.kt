/*
 * Groups the demo feature's data and presentation Koin modules into one module to load together.
 */
package ru.x5.dalnetra.aura.features.demo

import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.demo.data.demoDataModule
import ru.x5.dalnetra.aura.features.demo.presentation.demoPresentationModule

val demoModule = module {
    includes(demoDataModule)
    includes(demoPresentationModule)
}
