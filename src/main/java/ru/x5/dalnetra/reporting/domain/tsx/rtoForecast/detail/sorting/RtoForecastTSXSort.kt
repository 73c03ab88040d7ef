/*
 * Pairs one order column with its direction; getDetailsInfo accepts it nullable, meaning no sort.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.sorting

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class RtoForecastTSXSort(val field: RtoForecastTSXOrderField, val direction: SortDirection)
