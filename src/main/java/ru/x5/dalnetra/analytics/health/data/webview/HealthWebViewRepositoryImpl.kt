/*
 * Chooses which report HTML to fetch from the commercial network of the currently selected org
 * unit, then from which identifier is present. TS5 prefers the store by sapId and falls back to
 * the cluster by ouSourceId. TSX only has a store variant. Any other network kind, or a missing
 * identifier, returns null without calling the API. weekDt is passed through unchanged and may be
 * null.
 */
package ru.x5.dalnetra.analytics.health.data.webview

import ru.x5.dalnetra.analytics.health.data.webview.api.HealthWebViewApi
import ru.x5.dalnetra.analytics.health.domain.mapper.CommercialNetworkType
import ru.x5.dalnetra.analytics.health.domain.mapper.CommercialNetworkTypeMapper
import ru.x5.dalnetra.analytics.health.domain.webview.HealthWebViewRepository
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase

class HealthWebViewRepositoryImpl(
    private val healthWebViewApi: HealthWebViewApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
) : HealthWebViewRepository {
    override suspend fun loadHtml(
        weekDt: String?,
        sapId: String?,
        ouSourceId: Long?
    ): String? {
        val selectedOrgUnit = getSelectedOrgUnitUseCase()
        // A null selected org unit hands a null network to the mapper, so the branch taken then
        // depends only on what the mapper returns.
        val storeKind = CommercialNetworkTypeMapper(selectedOrgUnit?.commercialNetwork)

        return when (storeKind) {
            CommercialNetworkType.TS5 -> {
                // When both ids are given, sapId wins and ouSourceId is ignored.
                if (sapId != null) {
                    healthWebViewApi.loadTs5StoreHtml(sapId, weekDt)
                } else if (ouSourceId != null) {
                    healthWebViewApi.loadTs5ClusterHtml(ouSourceId, weekDt)
                } else {
                    null
                }
            }

            CommercialNetworkType.TSX -> {
                if (sapId != null) {
                    healthWebViewApi.loadTsxStoreHtml(sapId, weekDt)
                } else {
                    null
                }
            }

            else -> null
        }
    }
}
