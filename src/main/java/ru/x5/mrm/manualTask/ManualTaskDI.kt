/*
 * Registers the manual-task feature's API clients, repositories, interactors, use cases and state
 * manager in the Koin "MAIN" scope, so each object is created lazily, once per scope instance,
 * with its constructor arguments resolved by type.
 */
package ru.x5.mrm.manualTask

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.comments.data.CommentsApi
import ru.x5.mrm.comments.data.CommentsRepository
import ru.x5.mrm.manualTask.data.ManualTaskRepository
import ru.x5.mrm.manualTask.data.api.ManualTaskApi
import ru.x5.mrm.manualTask.domain.ChangeTaskStateUseCase
import ru.x5.mrm.manualTask.domain.ManualTaskInteractor
import ru.x5.mrm.manualTask.domain.ReopenTaskUseCase
import ru.x5.mrm.manualTask.ui.ManualTaskStateManager
import ru.x5.mrm.printPriceTag.domain.PrinterSettingsInteractor

val manualTaskModule: Module = module {
    scope(named("MAIN")) {
        // The Retrofit instance must be defined elsewhere; both API interfaces are generated from
        // it.
        scoped { get<Retrofit>().create(ManualTaskApi::class.java) }
        scoped { get<Retrofit>().create(CommentsApi::class.java) }
        scoped { ManualTaskStateManager(get(), get()) }
        scoped { ManualTaskInteractor(get(), get(), get()) }
        // Each get() is matched by type, so a missing definition fails only when this is first
        // resolved.
        scoped { ManualTaskRepository(get(), get(), get(), get(), get(), get(), get(), get()) }
        scoped { CommentsRepository(get(), get(), get(), get(), get()) }
        scoped { ChangeTaskStateUseCase(get()) }
        scoped { PrinterSettingsInteractor(get()) }
        scoped { ReopenTaskUseCase(get()) }
    }
}
