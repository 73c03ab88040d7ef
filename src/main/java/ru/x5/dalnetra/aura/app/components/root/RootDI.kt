/*
 * Koin module for the root component, which only includes its presentation definitions.
 */
package ru.x5.dalnetra.aura.app.components.root

import org.koin.dsl.module
import ru.x5.dalnetra.aura.app.components.root.presentation.rootPresentationModule

val rootModule = module {
    includes(rootPresentationModule)
}
