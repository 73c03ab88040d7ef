/*
 * Deprecated enum of accounting kinds; ProductAlcohol stores one, possibly null.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model

@Deprecated("")
enum class AccountingType { MARK_ACCOUNTING, BATCH_ACCOUNTING, UNKNOWN_ACCOUNTING }
