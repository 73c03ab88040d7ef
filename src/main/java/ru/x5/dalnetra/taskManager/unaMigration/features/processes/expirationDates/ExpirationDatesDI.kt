/*
 * Merges the expiration-dates data and presentation Koin modules, so loading expirationDatesModule
 * alone registers both sets of definitions.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates

import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.expirationDatesDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.expirationDatesPresentationModule

val expirationDatesModule =
	module {
		includes(expirationDatesDataModule)
		includes(expirationDatesPresentationModule)
	}
