/*
 * Builds the current store's widget path from the store provider's code and the app
 * configuration's analytics segment, via WidgetUriGenerator.
 */
package ru.x5.dalnetra.reporting.data.common

import ru.x5.dalnetra.aura.common.appConfig.AppConfig

internal class WidgetUrlProviderImpl(
    private val storeProvider: CurrentStoreProvider,
    private val appConfig: AppConfig
) : WidgetUrlProvider {

    override suspend fun get(
        widgetType: WidgetType
    ): String? {
        val sapCode = storeProvider.getCurrentSapCode()

        return WidgetUriGenerator.getWidgetUrl(
            widgetType = widgetType,
            sapCode = sapCode.toString(),
            dtwtAnalyticsPath = getDtwtAnalyticsPath(),
        )
    }

    private fun getDtwtAnalyticsPath(): String {
        // Read on every call, so the current environment value is used.
        return appConfig.environment.value.values.dtwtAnalyticsPath
    }
}
