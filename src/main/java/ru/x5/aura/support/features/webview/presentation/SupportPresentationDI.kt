package ru.x5.aura.support.features.webview.presentation

import org.koin.dsl.module

import unnamed.supportWebViewDataModule
import unnamed.supportWebViewDomainModule

/**
 * Declares no beans of its own and only bundles the support web view data and domain modules.
 */
val supportWebViewPresentationModule = module {
    includes(supportWebViewDataModule)
    includes(supportWebViewDomainModule)
}
