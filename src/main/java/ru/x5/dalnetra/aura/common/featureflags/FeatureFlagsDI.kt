/*
 * Adds a FeatureFlags singleton to a Koin module, built by createUnleashFeatureFlags.
 */
package ru.x5.dalnetra.aura.common.featureflags

import org.koin.core.module.Module

fun Module.featureFlags() {
    // createdAtStart makes Koin build this instance when it starts, not on first injection.
    single<FeatureFlags>(createdAtStart = true) {
        createUnleashFeatureFlags()
    }
}
