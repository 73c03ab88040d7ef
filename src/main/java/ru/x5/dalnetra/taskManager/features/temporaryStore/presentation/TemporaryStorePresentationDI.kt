/*
 * Koin wiring for the temporary-store presentation layer, giving the block component its own
 * analytics object.
 */
package ru.x5.dalnetra.taskManager.features.temporarystore.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.analytics.TemporaryStoreBlockAnalytics
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block.DefaultTemporaryStoreBlockComponent

val temporaryStorePresentationModule = module {
    scope<DefaultTemporaryStoreBlockComponent> {
        // scoped gives one instance per component scope; get() takes Analytics from the Koin
        // graph.
        scoped { TemporaryStoreBlockAnalytics(get()) }
    }
}
