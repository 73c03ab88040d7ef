/*
 * Holds the single plu string returned by the repository's item lookup.
 */
package ru.x5.una.kmp.features.processes.markingCheck.domain.model

data class DataProductInfo (
    val plu: String
)
