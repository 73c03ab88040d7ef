/*
 * Registers a Koin module whose "TASK" scope creates the poll and comments APIs, their
 * repositories, interactor, state manager and view model, one instance each per scope, shared with
 * everything resolved in it.
 */
package ru.x5.mrm.poll

import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.comments.data.CommentsApi
import ru.x5.mrm.comments.data.CommentsRepository
import ru.x5.mrm.poll.data.PollTaskRepository
import ru.x5.mrm.poll.data.api.PollApi
import ru.x5.mrm.poll.domain.PollTaskInteractor
import ru.x5.mrm.poll.ui.PollTaskStateManager
import ru.x5.mrm.poll.ui.PollTaskViewModel

val pollModule = module {
    scope(named("TASK")) {
        scoped { get<Retrofit>().create(CommentsApi::class.java) }
        scoped { get<Retrofit>().create(PollApi::class.java) }
        // scopedOf fills each constructor parameter by type from this scope, so these classes
        // receive the APIs above and each other.
        scopedOf(::PollTaskRepository)
        scopedOf(::CommentsRepository)
        scopedOf(::PollTaskInteractor)
        scopedOf(::PollTaskStateManager)
        scopedOf(::PollTaskViewModel)
    }
}
