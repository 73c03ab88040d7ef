/*
 * Registers two Koin singletons of StoreAppPageUriProvider: an unnamed one linking to the running
 * app's own page, and a named one linking to AURA_APP_PACKAGE.
 */
package ru.x5.mrm.storeAppPageUriProvider

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

const val AURA_APP_PACKAGE = "ru.x5.dalnetra.aura"

const val STORE_AURA_PAGE_URI_PROVIDER = "STORE_AURA_PAGE_URI_PROVIDER"

val storeAppPageUriProviderModule: Module = module {
    single<StoreAppPageUriProvider> { StoreAppPageUriProviderImpl(androidApplication()) }
    // The store is still chosen by how the running app was installed; only the link uses
    // AURA_APP_PACKAGE.
    single<StoreAppPageUriProvider>(named(STORE_AURA_PAGE_URI_PROVIDER)) { StoreAppPageUriProviderImpl(androidApplication(), AURA_APP_PACKAGE) }
}
