/*
 * Adapts the remote excise mark request API to domain types: each override makes one
 * RequestMarkApi call and either converts the result with a mapper object invoked as a function or
 * builds a request body from domain input. Reading the request list tolerates a null response or
 * null fields by returning empty lists, while the other calls let API results and exceptions pass
 * through unchanged. No state is held besides the API reference.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.repository

import ru.x5.aura.mgk.features.processes.requestmark.data.api.RequestMarkApi
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.AlcoholStamp
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.ExciseMarkRequest
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.Kind
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.PrintRequest
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.Type
import ru.x5.aura.mgk.features.processes.requestmark.data.mapper.ExciseMarkKindMapper
import ru.x5.aura.mgk.features.processes.requestmark.data.mapper.ExciseMarkTypeMapper
import ru.x5.aura.mgk.features.processes.requestmark.data.mapper.MarkDataMatrixMapper
import ru.x5.aura.mgk.features.processes.requestmark.data.mapper.RequestMarkFilterInfoMapper
import ru.x5.aura.mgk.features.processes.requestmark.data.mapper.RequestMarkMapper
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkKind
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkType
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.MarkDataMatrix
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkAffordances
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkCreator
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkFilter
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkFilterInfo
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkList
import ru.x5.aura.mgk.features.processes.requestmark.domain.repository.RequestMarkRepository

internal class RequestMarkRepositoryImpl(
    private val requestMarkApi: RequestMarkApi,
) : RequestMarkRepository {

    override suspend fun getRequestMarkList(filter: RequestMarkFilter): RequestMarkList {
        // A null response yields a list with no items and no affordances instead of an error.
        val response = requestMarkApi.getRequestMarkList(filter) ?: return RequestMarkList(emptyList(), emptyList())

        // Null items become an empty list; each present item is converted by RequestMarkMapper.
        val items = response.items?.map(RequestMarkMapper::invoke) ?: emptyList()

        // Unknown affordance names are skipped; matching ignores case
        val affordances = response.affordances
            ?.mapNotNull { affordance ->
                RequestMarkAffordances.values().find { it.value.equals(affordance, true) }
            }
            ?.takeIf { it.isNotEmpty() } ?: emptyList()

        return RequestMarkList(items, affordances)
    }

    override suspend fun getExciseMarkKinds(): List<ExciseMarkKind> {
        return requestMarkApi.getMarkKinds().map(ExciseMarkKindMapper::invoke)
    }

    /**
     * Types are fetched per kind and article, so a caller usually picks a kind, such as one from
     * getExciseMarkKinds, before asking for its types.
     */
    override suspend fun getExciseMarkTypes(kind: ExciseMarkKind, article: String): List<ExciseMarkType> {
        return requestMarkApi
            .getMarkTypes(kind, article)
            .map(ExciseMarkTypeMapper::invoke)
    }

    override suspend fun parseDataMatrix(data: String, article: String): MarkDataMatrix {
        return MarkDataMatrixMapper(requestMarkApi.parseDataMatrix(data, article))
    }

    override suspend fun postRequest(creator: RequestMarkCreator) {
        // These casts throw if the creator's markType or markKind is null or of another class, so
        // both must be chosen before posting.
        val markType = creator.markType as ExciseMarkType
        val markKind = creator.markKind as ExciseMarkKind
        val plu = creator.plu

        // Inside with(creator), markType and markKind resolve to the cast locals above, which take
        // precedence over the creator's own properties; a null number or rank is sent as an empty
        // string.
        val dataCustoms = with(creator) {
            AlcoholStamp(
                number = markNumber.orEmpty(),
                rank = markRank.orEmpty(),
                type = Type(code = markType.code, name = markType.name),
                kind = Kind(
                    code = markKind.code,
                    name = markKind.name,
                    isOld = markKind.isOld,
                    isNew = markKind.isNew,
                ),
            )
        }

        // The creator's plu is sent as the request's article.
        val request = ExciseMarkRequest(
            alcoholStamp = dataCustoms,
            article = plu,
        )

        requestMarkApi.postMarkRequest(request)
    }

    override suspend fun getFilterInfo(): RequestMarkFilterInfo {
        return RequestMarkFilterInfoMapper(requestMarkApi.getRequestMarkFilterInfo())
    }

    override suspend fun postProblemStampsToWriteOff(): String {
        // A response without a message returns an empty string to the caller.
        return requestMarkApi.postProblemStampsToWriteOff().message.orEmpty()
    }

    override suspend fun postMarkPrint(dataMatrix: String, printerName: String) {
        // The data matrix is passed on its own, while the printer name goes into the PrintRequest
        // body.
        requestMarkApi.postMarkPrint(dataMatrix, PrintRequest(printerName))
    }

    override suspend fun getExciseStampPictureBytes(pictureUri: String): ByteArray {
        return requestMarkApi.getExciseStampPictureBytes(pictureUri)
    }
}
