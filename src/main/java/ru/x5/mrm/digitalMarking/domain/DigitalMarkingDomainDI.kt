/*
 * Koin module that includes the data module and registers both use cases as factories, creating a
 * new instance per injection.
 */
package ru.x5.mrm.digitalMarking.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.mrm.digitalMarking.data.digitalMarkingDataModule

val digitalMarkingDomainModule = module {
  includes(
    digitalMarkingDataModule,
  )

  factoryOf(::GetStatusCisesUseCase)
  factoryOf(::StatusCisesCompleteUseCase)
}
