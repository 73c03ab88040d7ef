/*
 * Picks the info-center base URL for the current store's commercial network, reading the store
 * record from StoreInfoStorage on every call.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.repository

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.InfoCenterRepository

private const val INFO_CENTER_TSHD_URL =
    "https://infocenter.retail.example/chain/base/categories/"
private const val INFO_CENTER_TSX_URL =
    "https://infocenter.retail.example/chain/base/categories/"
private const val INFO_CENTER_TS5_URL =
    "https://infocenter.retail.example/knowledgebase/categories/"

class InfoCenterRepositoryImpl(
    private val storeInfoStorage: StoreInfoStorage,
) : InfoCenterRepository {

    override suspend fun getUrl(): String? {
        // The network code is lowercased first, so "TS5" matches "ts5". A missing store record, a
        // null network or any unlisted code gives null.
        return when (storeInfoStorage.get()?.commercialNetwork?.lowercase()) {
            "tshd" -> INFO_CENTER_TSHD_URL
            "tsx" -> INFO_CENTER_TSX_URL
            "ts5" -> INFO_CENTER_TS5_URL
            else -> null
        }
    }
}
