/*
 * Contract for loading the whole list of merchandise groups from api/merchandise-groups/ in one
 * call.
 */
package ru.x5.aura.mgk.features.goods.data.api

import ru.x5.aura.mgk.features.goods.data.api.model.MerchandiseGroupResponse

interface MerchandiseGroupApi {

    object Urls {
        fun merchandiseGroups(): String = "api/merchandise-groups/"
    }

    suspend fun getMerchandiseGroups(): List<MerchandiseGroupResponse>

}
