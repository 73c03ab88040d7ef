/*
 * Declares suspending calls that list excise stamp kinds and restore an excise stamp for a PLU
 * from its series and number.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.ExciseStampKind

@Deprecated("")
interface RestoreAlcoholStampRepository {
    suspend fun getExciseStampKinds(): List<ExciseStampKind>
    suspend fun restoreExciseStamp(plu: String, series: String, number: String)
}
