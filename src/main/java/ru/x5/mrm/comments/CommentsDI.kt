/*
 * Registers the comments feature's Koin definitions. A root factory provides AttachmentInteractor,
 * and two scopes each build their own CommentsApi, CommentsInteractor and CommentsRepository, plus
 * a UI state manager. Constructor arguments are filled by type through get(), so Retrofit must
 * come from another loaded module.
 */
package ru.x5.mrm.comments

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.comments.data.CommentsApi
import ru.x5.mrm.comments.data.CommentsRepository
import ru.x5.mrm.comments.domain.AttachmentInteractor
import ru.x5.mrm.comments.domain.CommentsInteractor
import ru.x5.mrm.comments.ui.CommentBottomSheet
import ru.x5.mrm.comments.ui.CommentStateManager
import ru.x5.mrm.comments.ui.CommentViewModel
import ru.x5.mrm.comments.ui.compose.CommentDialogStateManager

val commentsModule = module {

    // A factory returns a fresh instance on every lookup and, sitting outside both scopes, can be
    // resolved from either.
    factory {
        AttachmentInteractor(
            get()
        )
    }
    scope<CommentBottomSheet> {
        // Scoped instances are shared within one scope instance and released when it closes, so
        // the two scopes never share an API or repository.
        scoped {
            get<Retrofit>().create(CommentsApi::class.java)
        }
        scoped {
            CommentsInteractor(
                get(),
                get()
            )
        }
        scoped {
            CommentsRepository(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        scoped {
            CommentStateManager(
                get(),
                get()
            )
        }
        viewModel {
            CommentViewModel(
                get(),
                get(),
                get()
            )
        }
    }

    // Scopes created with this same qualifier resolve these definitions.
    scope(named("commentDialog")){

        scoped {
            get<Retrofit>().create(CommentsApi::class.java)
        }
        scoped {
            CommentsInteractor(
                get(),
                get()
            )
        }
        scoped {
            CommentsRepository(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        scoped {
            CommentDialogStateManager(
                get()
            )
        }
    }

}
