/*
 * Loads recalculation operation types from MainCashRepository; on failure it either rethrows or
 * substitutes a fixed list, depending on a feature flag.
 */
package ru.x5.aura.mgk.features.maincash.domain.usecase

import ru.x5.aura.mgk.common.domain.featureflags.MgkFeatures
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.RecalculateOperationType
import ru.x5.aura.mgk.features.maincash.domain.repository.MainCashRepository
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags

class GetCashierRecalculationOperationTypesUseCase(
    private val repository: MainCashRepository,
    private val featureFlags: FeatureFlags,
) {

    suspend operator fun invoke(): List<RecalculateOperationType> {
        return try {
            repository.getCashierRecalculationOperationTypes()
        } catch (e: Exception) {
            val enabled = featureFlags.isEnabled(MgkFeatures.CashierRecalculationFallback, false)
            if (!enabled) {
                throw e
            }
            // The fallback holds two entries with codes "inspection" and "shift-close"; it is
            // built anew on each failure, not cached.
            listOf(
                RecalculateOperationType(
                    code = "inspection",
                    name = "Контрольное подснятие кассира",
                ),
                RecalculateOperationType(
                    code = "shift-close",
                    name = "Закрытие смены",
                ),
            )
        }
    }
}
