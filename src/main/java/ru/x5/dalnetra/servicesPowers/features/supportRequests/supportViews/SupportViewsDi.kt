/*
 * Combines the support-views presentation and data Koin modules into one module, so loading
 * supportViewsModule registers both sets of definitions.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews

import org.koin.dsl.module

import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.supportViewsDataModule
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.supportViewsPresentationModule

internal val supportViewsModule = module {
    includes(supportViewsPresentationModule)
    includes(supportViewsDataModule)
}
