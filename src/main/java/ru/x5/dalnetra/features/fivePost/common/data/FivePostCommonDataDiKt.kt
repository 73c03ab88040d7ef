/*
 * Registers the five-post properties wiring with Koin. It provides one shared repository built
 * from the properties refresher and exposed under its repository interface. It also provides two
 * use cases that are created anew on each request and resolve that interface, so both share the
 * single repository.
 */
package ru.x5.dalnetra.features.fivePost.common.data

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.network.fivePost.properties.FivePostPropertiesRefresher
import ru.x5.dalnetra.features.fivePost.common.data.repository.FivePostPropertiesRepositoryImpl
import ru.x5.dalnetra.features.fivePost.common.domain.repository.FivePostPropertiesRepository
import ru.x5.dalnetra.features.fivePost.common.domain.repository.GetBagIndicationColourUseCase
import ru.x5.dalnetra.features.fivePost.common.domain.repository.RefreshFivePostPropertiesUseCase

val fivePostCommonDataModule: Module = module {

    // The bind lets the factories below resolve this instance as FivePostPropertiesRepository;
    // without it their get calls find no matching definition.
    single { FivePostPropertiesRepositoryImpl(get<FivePostPropertiesRefresher>()) } bind FivePostPropertiesRepository::class

    factory { RefreshFivePostPropertiesUseCase(get<FivePostPropertiesRepository>()) }

    factory { GetBagIndicationColourUseCase(get<FivePostPropertiesRepository>()) }
}
