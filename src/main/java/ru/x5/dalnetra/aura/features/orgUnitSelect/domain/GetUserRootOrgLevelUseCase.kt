package ru.x5.dalnetra.aura.features.orgUnitSelect.domain

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.common.features.store.domain.repository.StoreRepository

/**
 * Возвращает верхний уровень OrgUnit для дерева выбора подразделений:
 * - у пользователя есть группы магазинов (REGION) — показываем регионы
 * - иначе (STORE) — сразу показываем магазины
 */
class GetUserRootOrgLevelUseCase(
    private val storeRepository: StoreRepository,
) {

    suspend operator fun invoke(): OrgUnitLevel {
        val groups = storeRepository.getUserStoreGroups()
        return when {
            // A single store group is enough to make REGION the root. An empty list falls back to
            // STORE.
            groups.isNotEmpty() -> OrgUnitLevel.REGION
            else -> OrgUnitLevel.STORE
        }
    }
}
