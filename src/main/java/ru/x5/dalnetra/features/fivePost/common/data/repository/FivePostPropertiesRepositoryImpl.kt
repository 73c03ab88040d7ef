/*
 * Adapts the network-layer properties refresher to the domain repository. Refresh and the colour
 * lookup are passed straight through, while printer settings are copied into a domain model.
 */
package ru.x5.dalnetra.features.fivePost.common.data.repository

import ru.x5.dalnetra.aura.common.network.fivePost.properties.FivePostPropertiesRefresher
import ru.x5.dalnetra.features.fivePost.common.domain.model.FivePostPrinterSettings
import ru.x5.dalnetra.features.fivePost.common.domain.repository.FivePostPropertiesRepository

class FivePostPropertiesRepositoryImpl(
    private val propertiesRefresher: FivePostPropertiesRefresher,
) : FivePostPropertiesRepository {

    override suspend fun refresh() {
        propertiesRefresher.refresh()
    }

    override suspend fun printerSettings(): FivePostPrinterSettings {
        val settings = propertiesRefresher.printerSettings()
        // Builds the domain model flag by flag, so the network settings type never leaves this
        // method.
        return FivePostPrinterSettings(
            isSystemPrintersEnabled = settings.isSystemPrintersEnabled,
            isMobilePrintersEnabled = settings.isMobilePrintersEnabled,
            isThermoPrintersEnabled = settings.isThermoPrintersEnabled,
        )
    }

    override suspend fun bagIndicationColour() = propertiesRefresher.bagIndicationColour()

}
