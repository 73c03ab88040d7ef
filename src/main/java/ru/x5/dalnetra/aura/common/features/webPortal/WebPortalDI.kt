/*
 * Combines the web portal's data and presentation Koin modules into one, so loading
 * webPortalModule registers both sets of definitions.
 */
package ru.x5.dalnetra.aura.common.features.webPortal

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.webPortal.data.webPortalDataModule
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.webPortalPresentationModule

val webPortalModule: Module = module {
    includes(webPortalDataModule)
    includes(webPortalPresentationModule)
}
