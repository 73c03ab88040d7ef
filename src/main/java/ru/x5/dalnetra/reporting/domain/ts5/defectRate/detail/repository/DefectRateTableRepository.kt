/*
 * Declares the suspending source of defect rate table rows, taking an optional sort and an
 * optional filter string.
 */
package ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.repository

import ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.model.DefectRateItemModel
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.model.DefectRateSort

interface DefectRateTableRepository {
  /**
   * Both arguments may be null, and failures are reported through the returned Result rather than
   * as a plain list.
   */
  suspend fun getTable(
    sort: DefectRateSort?,
    filterParam:String?
  ): Result<List<DefectRateItemModel>>
}
