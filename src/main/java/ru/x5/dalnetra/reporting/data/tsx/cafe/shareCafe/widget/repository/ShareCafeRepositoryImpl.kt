/*
 * Loads share-cafe data for the current store: it reads the store's SAP code, passes it to the API
 * as text, and hands the API's reply to ShareCafeMapper to build the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.shareCafe.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.cafe.shareCafe.widget.api.ShareCafeApi
import ru.x5.dalnetra.reporting.data.tsx.cafe.shareCafe.widget.mapper.ShareCafeMapper
import ru.x5.dalnetra.reporting.domain.tsx.cafe.shareCafe.widget.model.ShareCafeModel
import ru.x5.dalnetra.reporting.domain.tsx.cafe.shareCafe.widget.repository.ShareCafeRepository

class ShareCafeRepositoryImpl(
    private val shareCafeApi: ShareCafeApi,
    private val storeProvider: CurrentStoreProvider
) : ShareCafeRepository {

    override suspend fun getShareCafe(): ShareCafeModel {
        // The store is looked up again on every call rather than kept in this class.
        val storeId = storeProvider.getCurrentSapCode().toString()

        return ShareCafeMapper(shareCafeApi.getShareCafe(storeId))
    }
}
