/*
 * Wraps two GkAuthApi excise stamp calls, one listing stamp kinds and one restoring a stamp for
 * markdown, each moved to Dispatchers.IO with withContext.
 */
package ru.x5.mrm.markdown.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.exciseStamps.ExciseStampKindResponse
import ru.x5.mrm.gk.model.markdown.MarkdownRestoreExciseStampRequest

class RestoreAlcoholStampRepository constructor(
    private val gkAuthApi: GkAuthApi
) {

    /** ПОЛУЧЕНИЕ ВИДОВ АКЦИЗНЫХ МАРОК */
    suspend fun getExciseStampKinds(): List<ExciseStampKindResponse> =
        withContext(Dispatchers.IO) {
            // Any exception from the API leaves withContext and reaches the caller unchanged.
            gkAuthApi.getExciseStampsKinds()
        }

    /** ВОССТАНОВКА МАРКИ ДЛЯ ТОВАРОВ */
    suspend fun restoreExciseStamp(restoreExciseStampRequest: MarkdownRestoreExciseStampRequest): Unit =
        withContext(Dispatchers.IO) {
            // Whatever the API returns is discarded, and the function returns Unit.
            gkAuthApi.markdownRestoreExciseStamp(restoreExciseStampRequest)
        }
}
