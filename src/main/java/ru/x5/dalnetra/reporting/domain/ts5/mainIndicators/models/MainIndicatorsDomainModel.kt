/*
 * Bundles the turnOver, traffic and avgCheck indicators, any of which may be null.
 */
package ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models

data class MainIndicatorsDomainModel(
    val turnOver: MainIndicatorDomainModel?,
    val traffic: MainIndicatorDomainModel?,
    val avgCheck: MainIndicatorDomainModel?,
)
