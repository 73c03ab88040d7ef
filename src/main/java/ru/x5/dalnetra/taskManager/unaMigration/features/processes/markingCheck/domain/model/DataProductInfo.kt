/*
 * Carries the article found by a price check, stored under the name plu.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model

@Deprecated("")
data class DataProductInfo(val plu: String)
