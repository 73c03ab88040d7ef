/*
 * Bundles the infobanner data and presentation Koin definitions into one module for the app to
 * load.
 */
package ru.x5.dalnetra.aura.common.features.infobanner

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.infobanner.data.informationalBannersDataModule
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.informationalBannersPresentationModule

/**
 * Each access of this getter builds a new module instance.
 */
val Module.informationalBannersModule: Module
    get() = module {
        includes(
            informationalBannersDataModule,
            informationalBannersPresentationModule
        )
    }
