/*
 * Turns the filter info response into three domain lists of code-and-name entries, built the same
 * way for status groups, stamp types and request types.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.mapper

import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.RequestMarkFilterInfoResponse
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkType
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkFilterInfo

internal object RequestMarkFilterInfoMapper {

    operator fun invoke(t: RequestMarkFilterInfoResponse): RequestMarkFilterInfo {
        return RequestMarkFilterInfo(
            statusGroups = t.statusGroups
                ?.map { ExciseMarkType(code = it.code, name = it.name) }
                .orEmpty(),
            exciseStampTypes = t.exciseStampTypes
                ?.map { ExciseMarkType(code = it.code, name = it.name) }
                .orEmpty(),
            requestTypes = t.requestTypes
                ?.map { ExciseMarkType(code = it.code, name = it.name) }
                .orEmpty()
        )

    }
}
