/*
 * Loads the whole list of merchandise groups; it takes no arguments.
 */
package ru.x5.aura.mgk.features.goods.domain.repository

import ru.x5.aura.mgk.features.goods.domain.model.MerchandiseGroup

interface MerchandiseGroupRepository {
    suspend fun getMerchandiseGroups(): List<MerchandiseGroup>
}
