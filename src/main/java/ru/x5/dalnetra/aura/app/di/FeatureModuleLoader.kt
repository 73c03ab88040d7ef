/*
 * Loads each keyed group of Koin modules into the running Koin context at most once for the life
 * of this object.
 */
package ru.x5.dalnetra.aura.app.di

import java.util.concurrent.atomic.AtomicReference

import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module

internal object FeatureModuleLoader {
    private val loaded: AtomicReference<Set<String>> = AtomicReference(emptySet())

    @Synchronized
    fun ensureLoaded(
        key: String,
        modules: List<Module>,
    ) {
        while (true) {
            val current = loaded.get()
            // A key already seen returns early, so different modules passed under a reused key are
            // ignored.
            if (current.contains(key)) return
            if (loaded.compareAndSet(current, current + key)) {
                loadKoinModules(modules)
                return
            }
        }
    }
}
