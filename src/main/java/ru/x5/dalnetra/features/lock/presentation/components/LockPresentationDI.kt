/*
 * Registers LockScreenAnalytics scoped to DefaultLockComponent, built from an analytics dependency
 * resolved through Koin.
 */
package ru.x5.dalnetra.features.lock.presentation.components

import org.koin.dsl.module
import ru.x5.dalnetra.features.lock.presentation.components.analytics.LockScreenAnalytics

val lockPresentationModule = module {
    scope<DefaultLockComponent> {
        scoped {
            LockScreenAnalytics(analytics = get())
        }
    }
}
