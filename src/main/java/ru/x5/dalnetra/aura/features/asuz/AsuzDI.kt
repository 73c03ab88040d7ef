/*
 * Combines the data and presentation Koin definitions into one module, so including asuzModule
 * registers both.
 */
package ru.x5.dalnetra.aura.features.asuz

import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.asuz.data.asuzDataModule
import ru.x5.dalnetra.aura.features.asuz.presentation.asuzPresentationModule

val asuzModule = module {
    includes(asuzDataModule)
    includes(asuzPresentationModule)
}
