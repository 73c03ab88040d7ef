/*
 * Declares the suspending data operations behind the excise mark request feature. Each use case in
 * this package wraps exactly one of them, so they must be called from a coroutine.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.repository

import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkKind
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkType
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.MarkDataMatrix
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkCreator
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkFilter
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkFilterInfo
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkList

interface RequestMarkRepository {
    suspend fun postMarkPrint(dataMatrix: String, printerName: String)
    suspend fun postProblemStampsToWriteOff(): String
    suspend fun getFilterInfo(): RequestMarkFilterInfo
    suspend fun getRequestMarkList(filter: RequestMarkFilter): RequestMarkList
    suspend fun getExciseMarkKinds(): List<ExciseMarkKind>
    suspend fun parseDataMatrix(data: String, article: String): MarkDataMatrix
    suspend fun getExciseMarkTypes(kind: ExciseMarkKind, article: String): List<ExciseMarkType>
    /**
     * The result is nullable, so callers must handle a missing picture. The use case returns null
     * for a blank URI without reaching this method.
     */
    suspend fun getExciseStampPictureBytes(pictureUri: String): ByteArray?
    suspend fun postRequest(creator: RequestMarkCreator)
}
