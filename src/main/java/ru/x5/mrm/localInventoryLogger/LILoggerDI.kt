/*
 * Koin module providing the inventory logger and its Retrofit API client.
 */
package ru.x5.mrm.localInventoryLogger

import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.localInventoryLogger.api.LILoggerApi

val lILoggerDI: Module = module {
    factory { get<Retrofit>().create(LILoggerApi::class.java) }
    // The six get() calls resolve constructor arguments by type; factory builds a new instance on
    // every request.
    factory<LILogger> { LILoggerImpl(get(), get(), get(), get(), get(), get()) }
}
