/*
 * Pairs a list of detail rows with the pagination data that describes them.
 */
package ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models

data class MainIndicatorsDetailDomainModel(
    val items: List<DetailDomainModel>,
    val pagination: PaginationDomainModel
)
