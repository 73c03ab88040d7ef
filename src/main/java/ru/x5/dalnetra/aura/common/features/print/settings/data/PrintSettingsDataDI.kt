/*
 * Registers the print settings API and repository in Koin as factories, each bound to its
 * interface type.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.print.settings.data.api.PrintSettingsApi
import ru.x5.dalnetra.aura.common.features.print.settings.data.api.PrintSettingsApiImpl
import ru.x5.dalnetra.aura.common.features.print.settings.data.repository.PrintSettingsRepositoryImpl
import ru.x5.dalnetra.aura.common.features.print.settings.domain.repository.PrintSettingsRepository

val printSettingsDataModule = module {
	// The API is built with the HTTP client registered under the name GkHttpPrivateApiClient,
	// passed as its gkPublicHttpClient argument.
	factory { PrintSettingsApiImpl(gkPublicHttpClient = get(named("GkHttpPrivateApiClient"))) } bind PrintSettingsApi::class
	// factoryOf resolves each constructor parameter from Koin, and a new instance is built on
	// every request.
	factoryOf(::PrintSettingsRepositoryImpl) bind PrintSettingsRepository::class
}
