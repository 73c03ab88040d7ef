/*
 * File-private constants for this package's write-off code: two limits of 1,000 and two origin
 * labels.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository

private const val WRITE_OFF_SEARCH_PRODUCT_LIMIT = 1_000
private const val WRITE_OFF_LIMIT = 1_000
private const val ORIGIN_MRM = "MRM"
private const val ORIGIN_AURA = "AURA"
