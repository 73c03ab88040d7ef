/*
 * Makes LoadLossesInterInventoryTS5UseCase available through Koin, constructing a new instance on
 * each request with its repository resolved from the container.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts5.lossesInterInventoryTS5.LoadLossesInterInventoryTS5UseCase
import ru.x5.dalnetra.reporting.domain.ts5.lossesInterInventoryTS5.LossesInterInventoryTS5Repository

val lossesInterInventoryPresentationModule = module {

	factory{
		LoadLossesInterInventoryTS5UseCase(
			lossesInterInventoryRepository = get<LossesInterInventoryTS5Repository>()
		)
	}

}
