/*
 * Immutable paging and filter settings whose defaults are page 1, 30 rows per page, grouped by
 * categories and a remainder flag of true.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component

data class OosFilterState(
  val page: Int = 1,
  val pageSize: Int = 30,
  val isByCategories: Boolean = true,
  val isWithRemainder: Boolean? = true,
)
