/*
 * Loads the defect rate table by unpacking the sort from the load params and passing it, with the
 * filter string, to the repository. The repository's Result is returned unchanged, with no mapping
 * or retry.
 */
package ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.usecase

import ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.model.DefectRateItemModel
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.model.DefectRateLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.repository.DefectRateTableRepository

class LoadDefectRateTableUseCase(
  private val rtoDailyDetailRepository: DefectRateTableRepository
) {
  /**
   * The filter travels as a separate argument rather than inside the params object, so callers
   * supply it on every call.
   */
  suspend operator fun invoke(
    params: DefectRateLoadParams,
    filterParam: String?
  ): Result<List<DefectRateItemModel>> {
    // With default params the sort is null, so the repository receives no ordering.
    return rtoDailyDetailRepository.getTable(
      params.sort,
      filterParam
    )
  }
}
