/*
 * Fetches excise mark kinds and stamp pictures through ExciseApi. The kinds are mapped to domain
 * models in API order, and the picture bytes are passed through unchanged. Neither call switches
 * to Dispatchers.IO here.
 */
package ru.x5.aura.mgk.features.incomings.data.repository.excise

import ru.x5.aura.mgk.features.incomings.data.api.excise.ExciseApi
import ru.x5.aura.mgk.features.incomings.data.mapper.excise.ExciseMarkKindMapper
import ru.x5.aura.mgk.features.incomings.domain.model.ExciseMarkKind
import ru.x5.aura.mgk.features.incomings.domain.repository.excise.ExciseRepository

class ExciseRepositoryImpl(
    private val exciseApi: ExciseApi,
    private val exciseMarkKindMapper: ExciseMarkKindMapper
) : ExciseRepository {

    override suspend fun getExciseMarkKinds(): List<ExciseMarkKind> {
        return exciseApi.getExciseMarkKinds().map {
            exciseMarkKindMapper.map(it)
        }
    }

    override suspend fun getExciseStampPictureBytes(pictureUri: String): ByteArray {
        return exciseApi.getExciseStampPictureBytes(pictureUri)
    }
}
