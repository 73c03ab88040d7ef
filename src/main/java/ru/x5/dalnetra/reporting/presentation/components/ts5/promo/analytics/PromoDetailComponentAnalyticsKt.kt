/*
 * Screen identifier shared within the module as the analytics section.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.analytics

import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

internal val SECTION = ReportingScreen.PromoDetailTS5
