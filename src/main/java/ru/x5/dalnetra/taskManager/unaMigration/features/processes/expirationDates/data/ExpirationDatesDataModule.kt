/*
 * Registers the expiration-dates data layer in Koin: a check repository, a shared repository and
 * an API built on two named HTTP clients.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.api.CheckExpirationDatesApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.api.CheckExpirationDatesGkKtorApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.repository.CheckExpirationDatesRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.repository.ExpirationDatesRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.repository.CheckExpirationRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.repository.ExpirationDatesRepository

@Deprecated("")
val expirationDatesDataModule =
	module {
		// factory builds a new instance on every lookup.
		factory<CheckExpirationRepository> {
			CheckExpirationDatesRepositoryImpl(get())
		}
		// single keeps one instance per Koin container, and bind also exposes it under the
		// ExpirationDatesRepository interface.
		single { ExpirationDatesRepositoryImpl(get(), get(), get(), get()) } bind ExpirationDatesRepository::class
		// Both clients are looked up by qualifier name, so each must be registered under that
		// exact name or creation fails.
		factory {
			CheckExpirationDatesGkKtorApiImpl(get(named("GkHttpPrivateApiClient")), get(named("AuraHttpPrivateApiClient")))
		} bind CheckExpirationDatesApi::class
	}
