/*
 * Exposes the repository's merchandise-group list through invoke, with no caching, filtering or
 * error handling.
 */
package ru.x5.aura.mgk.features.goods.domain.usecase

import ru.x5.aura.mgk.features.goods.domain.model.MerchandiseGroup
import ru.x5.aura.mgk.features.goods.domain.repository.MerchandiseGroupRepository

class GetMerchandiseGroupsUseCase(private val repository: MerchandiseGroupRepository) {

    suspend operator fun invoke(): List<MerchandiseGroup> = repository.getMerchandiseGroups()
}
