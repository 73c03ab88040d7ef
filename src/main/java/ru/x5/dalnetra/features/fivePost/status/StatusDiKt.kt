/*
 * Combines the status data and presentation Koin modules into one, so loading statusModule
 * registers both sets of definitions.
 */
package ru.x5.dalnetra.features.fivePost.status

import org.koin.dsl.module
import ru.x5.dalnetra.features.fivePost.status.data.statusDataModule
import ru.x5.dalnetra.features.fivePost.status.presentation.statusPresentationModule

val statusModule = module {
    includes(statusDataModule)
    includes(statusPresentationModule)
}
