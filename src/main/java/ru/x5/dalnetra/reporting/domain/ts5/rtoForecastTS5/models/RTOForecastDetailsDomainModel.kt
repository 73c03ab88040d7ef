/*
 * Plain holder that pairs a list of detail items with an isLast flag.
 */
package ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models

class RTOForecastDetailsDomainModel(
    val items: List<RtoForecastDetailsItemDomainModel>,
    val isLast: Boolean
)
