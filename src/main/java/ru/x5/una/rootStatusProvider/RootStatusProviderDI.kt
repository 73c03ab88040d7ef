/*
 * Binds RootChecker in Koin; each request builds a fresh RootCheckerImpl from the injected
 * Context.
 */
package ru.x5.una.rootStatusProvider

import org.koin.dsl.module

val rootStatusProviderModule = module {
    factory<RootChecker> { RootCheckerImpl(get()) }
}
