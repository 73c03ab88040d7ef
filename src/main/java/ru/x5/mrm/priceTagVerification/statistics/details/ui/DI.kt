/*
 * Builds the Koin module for the statistics details UI: it pulls in the domain module and
 * registers StatisticsDetailsStateManager in a named scope, so each open scope gets its own
 * instance.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.ui

import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.priceTagVerification.statistics.details.domain.verificationStatisticsDetailsDomainModule
import ru.x5.mrm.priceTagVerification.statistics.details.ui.model.StatisticsDetailsStateManager

val verificationStatisticsDetailsModule = module {
  includes(verificationStatisticsDetailsDomainModule)

  // The qualifier string matches Screens.STATISTIC_DETAILS.name; Koin only resolves the manager
  // inside a scope opened with this name.
  scope(named("STATISTIC_DETAILS")) {
    scopedOf(::StatisticsDetailsStateManager)
  }
}
