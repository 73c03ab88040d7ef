/*
 * Registers TaskManagerErrorHandler as a Koin singleton, with its ErrorHandler supplied by the
 * container.
 */
package ru.x5.dalnetra.taskManager.features.errorHandler

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val taskManagerErrorHandlerModule = module {
    singleOf(
        constructor = ::TaskManagerErrorHandler
    )
}
