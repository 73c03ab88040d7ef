/*
 * Groups the force-update data and presentation Koin modules into one module.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.forceupdate.data.getForceUpdateDataModule
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.forceUpdatePresentationModule

/**
 * Returns a new module, so the receiver Module is not used by the result.
 */
fun Module.getForceUpdateModule() = module {
    includes(getForceUpdateDataModule(), forceUpdatePresentationModule)
}
