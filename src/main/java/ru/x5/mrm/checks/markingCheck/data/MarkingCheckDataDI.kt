/*
 * Registers the marking-check repository in Koin, resolvable by its interface type.
 */
package ru.x5.mrm.checks.markingCheck.data

import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.gk.auth.data.GkKtorAuthApi

val markingCheckDataModule = module {
    // Factory scope: each injection gets a new instance.
    factory {
        MarkingCheckRepositoryImpl(
            get<GkKtorApi>(),
            get<GkKtorAuthApi>()
        )
    } bind MarkingCheckRepository::class
}
