/*
 * Returns a fixed list of the same seven region names as PriceDeliveryRepositoryImpl, each with
 * its own starting price as display text. There is no I/O or calculation here, even though the
 * method is declared suspend.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.priceRegion

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.priceRegion.PriceInstallationRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.priceRegion.model.PriceRegion

class PriceInstallationRepositoryImpl : PriceInstallationRepository {
    override suspend fun getPriceRegionInfo(): List<PriceRegion> {

        // The regions appear in the same order as in the delivery list. For example, "Мурманск" is
        // fourth in both, so the two lists line up region by region.
        return listOf(
            PriceRegion("Москва, МО", "от 1 000 ₽"),
            PriceRegion("Золотые Кольца", "от 2 000 ₽"),
            PriceRegion("СПб, ЛО", "от 3 000 ₽"),
            PriceRegion("Мурманск", "от 5 000 ₽"),
            PriceRegion("Волга", "от 4 000 ₽"),
            PriceRegion("Юг", "от 6 000 ₽"),
            PriceRegion("Восток", "от 10 000 ₽")
        )
    }

}
