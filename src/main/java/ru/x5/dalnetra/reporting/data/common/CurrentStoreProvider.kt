/*
 * Returns the SAP code of the currently selected org unit, read from storage on each call, and
 * throws for any selection that is not a single store.
 */
package ru.x5.dalnetra.reporting.data.common

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage

/**
 *  Используйте напрямую platform/common/features/orgUnit/domain/.../GetSelectedOrgUnitUseCase.kt
 *  Как будет время - лучше отрефакторить код на его использование
 *   */
@Deprecated(
    message =
        """
    Используйте напрямую platform/common/features/orgUnit/domain/.../GetSelectedOrgUnitUseCase.kt
    Как будет время - лучше отрефакторить код на его использование
    """,
)
class CurrentStoreProvider(
    private val selectedOrgUnitStorage: SelectedOrgUnitStorage,
) {
    @Suppress("ComplexCondition")
    suspend fun getCurrentSapCode(): String? {
        val currentOrgUnit = selectedOrgUnitStorage.get()
        // Any non-Store unit, such as a store group, throws IllegalArgumentException with a
        // message that points callers to the selected-org-unit use case and a cast to
        // OrgUnit.Store.
        return if (currentOrgUnit !is OrgUnit.Store) {
            throw IllegalArgumentException(
                "В Ауре теперь можно выбрать не только магазин, но и группу магазинов.\n" +
                    "               В будущем планируем добавить дивизионы, территории.\n\n" +
                    "               Эту фичу, вероятно, делали только для магазина - по ошибке она оказалась включена для кластера.\n" +
                    "               Устраните ошибку на уровне пермишенов/конфига - либо сделайте в фиче sapCode опциональным,\n" +
                    "               используйте (GetSelectedOrgUnitUseCase() as? OrgUnit.Store).sapCode\n            ",
            )
        } else {
            // The Store check above smart-casts currentOrgUnit, which gives access to sapCode.
            currentOrgUnit.sapCode
        }
    }
}
