/*
 * Registers, as a Koin module, two named scopes, MAIN and PRODUCT_INFO, each building its own
 * chain: a Retrofit-created task API feeds a repository, which feeds an interactor, next to a
 * state manager for that screen. Every get() is resolved when the instance is first requested, so
 * each dependency it names must be resolvable from the scope or the wider graph, or Koin throws.
 */
package ru.x5.mrm.expirationDate

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.expirationDate.data.ExpirationDateRepository
import ru.x5.mrm.expirationDate.data.api.ExpirationDateTaskApi
import ru.x5.mrm.expirationDate.domain.ExpirationDateInteractor
import ru.x5.mrm.expirationDate.ui.productInfo.ExpirationDateProductInfoStateManager
import ru.x5.mrm.expirationDate.ui.task.ExpirationDateTaskStateManager

val expirationDateModule = module {
    // Scoped definitions give one instance per scope instance, reused by later requests within
    // that scope.
    scope(named("MAIN")) {
        scoped<ExpirationDateTaskApi> {
            // Retrofit itself is not declared here and must come from elsewhere in the graph.
            get<Retrofit>().create(ExpirationDateTaskApi::class.java)
        }
        scoped {
            ExpirationDateRepository(
                expirationDateTaskApi = get(),
                gkApi = get(),
                expirationDateTaskDao = get(),
                taskDao = get(),
                dbTransaction = get()
            )
        }

        scoped {
            ExpirationDateInteractor(
                repository = get(),
                productRepository = get(),
                basketRepository = get()
            )
        }

        scoped {
            ExpirationDateTaskStateManager(
                resourceDelegate = get(),
                userProvider = get()
            )
        }
    }


    // Duplicates the MAIN chain so product-info screens get separate API, repository and
    // interactor instances.
    scope(named("PRODUCT_INFO")) {
        scoped<ExpirationDateTaskApi> {
            get<Retrofit>().create(ExpirationDateTaskApi::class.java)
        }

        scoped {
            ExpirationDateRepository(
                expirationDateTaskApi = get(),
                gkApi = get(),
                expirationDateTaskDao = get(),
                taskDao = get(),
                dbTransaction = get()
            )
        }

        scoped {
            ExpirationDateInteractor(
                repository = get(),
                productRepository = get(),
                basketRepository = get()
            )
        }

        scoped {
            // This state manager, unlike the task one, needs no user provider.
            ExpirationDateProductInfoStateManager(resourceDelegate = get())
        }
    }
}
