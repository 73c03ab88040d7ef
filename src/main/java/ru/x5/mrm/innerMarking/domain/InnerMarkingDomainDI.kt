/*
 * Koin module that includes the data module and builds InnerMarkingInteractor with a repository
 * from Koin.
 */
package ru.x5.mrm.innerMarking.domain

import org.koin.dsl.module
import ru.x5.mrm.innerMarking.data.innerMarkingDataModule

val innerMarkingDomainModule = module {

    includes(
        innerMarkingDataModule,
    )

    // factory gives a new interactor on each injection.
    factory {
        InnerMarkingInteractor(
            repository = get(),
        )
    }
}
