/*
 * Combines the request-mark data and presentation Koin modules, so loading requestMarkModule
 * registers both.
 */
package ru.x5.aura.mgk.features.processes.requestmark

import org.koin.dsl.module

import ru.x5.aura.mgk.features.processes.requestmark.data.requestMarkDataModule
import ru.x5.aura.mgk.features.processes.requestmark.presentation.requestMarkPresentationDi

val requestMarkModule = module {
    includes(requestMarkDataModule)
    includes(requestMarkPresentationDi)
}
