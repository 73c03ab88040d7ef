/*
 * Holds OOS load parameters; the defaults request page 1, by categories, with remainder.
 */
package ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model

data class OosLoadParams(
    val page: Int = 1,
    val pageSize: Int? = null,
    val isByCategories: Boolean = true,
    val isWithRemainder: Boolean? = true
)
