/*
 * Deprecated name-value pair where only value may be null; ProductMarking lists them.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model

@Deprecated("")
data class ProductMarkingInfo(val name: String, val value: String?)
