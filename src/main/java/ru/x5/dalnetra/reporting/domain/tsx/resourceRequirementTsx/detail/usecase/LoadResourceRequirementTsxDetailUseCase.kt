/*
 * Passes paging and an optional business-channel filter unchanged to the injected detail
 * repository, returning its Result without mapping or error handling.
 */
package ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxDetail
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.detail.repository.ResourceRequirementTsxDetailRepository

class LoadResourceRequirementTsxDetailUseCase(
    private val repository: ResourceRequirementTsxDetailRepository,
) {
    /**
     * The empty channel list default is forwarded as is, not replaced.
     */
    suspend operator fun invoke(
        paging: PagingParams,
        businessChannel: List<String> = emptyList(),
    ): Result<ResourceRequirementTsxDetail> =
        repository.getResourceRequirementTsxDetail(paging, businessChannel)
}
