/*
 * Registers one shared ErrorHandler in Koin, its ErrorTracker resolved from the container.
 */
package ru.x5.dalnetra.aura.common.errors.handler

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val errorHandlerModule: Module = module {
    singleOf(::ErrorHandler)
}
