/*
 * Registers the task screens' dependencies with Koin under the scope named "MAIN", so each object
 * is created once per open scope and shared inside it. Definitions are built lazily on first
 * request, so the order of entries does not matter, and every get() is matched by type against the
 * whole Koin graph.
 */
package ru.x5.mrm.coTask

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.coTask.data.COTaskApi
import ru.x5.mrm.coTask.data.COTaskRepository
import ru.x5.mrm.coTask.domain.ChangeTaskStateUseCase
import ru.x5.mrm.coTask.domain.CoTaskInteractor
import ru.x5.mrm.coTask.domain.ReopenTaskUseCase
import ru.x5.mrm.coTask.ui.COTaskStateManager
import ru.x5.mrm.comments.data.CommentsApi
import ru.x5.mrm.comments.data.CommentsRepository
import ru.x5.mrm.printPriceTag.domain.PrinterSettingsInteractor

val coTaskModule = module {
    scope(named("MAIN")) {
        // Both APIs are Retrofit proxies built from the same shared Retrofit instance.
        scoped { get<Retrofit>().create(COTaskApi::class.java) }
        scoped { get<Retrofit>().create(CommentsApi::class.java) }
        scoped { COTaskStateManager(get(), get()) }
        scoped {
            CoTaskInteractor(
                repository = get(),
                attachmentRepository = get(),
                commentsRepository = get()
            )
        }
        scoped {
            // A missing definition for any of these types causes a Koin error when this repository
            // is first requested, not at startup.
            COTaskRepository(
                taskDao = get(),
                taskApi = get(),
                coTaskDao = get(),
                taskCommentDao = get(),
                attachmentDao = get(),
                profileDao = get(),
                gkApi = get(),
                dbTransaction = get()
            )
        }
        scoped {
            CommentsRepository(
                context = get(),
                commentDao = get(),
                commentsApi = get(),
                attachmentDao = get(),
                dbTransaction = get()
            )
        }
        scoped { ChangeTaskStateUseCase(repository = get()) }
        // A scoped definition lives only as long as its "MAIN" scope.
        scoped { PrinterSettingsInteractor(get()) }
        scoped { ReopenTaskUseCase(get()) }
    }
}
