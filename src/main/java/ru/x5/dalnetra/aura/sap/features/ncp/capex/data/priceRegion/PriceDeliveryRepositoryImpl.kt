/*
 * Returns a fixed, in-memory list of seven regions, each paired with a starting price written as
 * display text. Nothing is fetched or computed, so the suspend call finishes at once and yields
 * the same entries on every call.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.priceRegion

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.priceRegion.PriceDeliveryRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.priceRegion.model.PriceRegion

class PriceDeliveryRepositoryImpl : PriceDeliveryRepository {
    /**
     * Prices are kept as ready-made strings such as "от 30 000 ₽", not as numbers, so getting a
     * numeric value would mean parsing this text.
     */
    override suspend fun getPriceRegionInfo(): List<PriceRegion> {
        return listOf(
            PriceRegion("Москва, МО", "от 30 000 ₽"),
            PriceRegion("Золотые Кольца", "от 45 000 ₽"),
            PriceRegion("СПб, ЛО", "от 60 000 ₽"),
            PriceRegion("Мурманск", "от 80 000 ₽"),
            PriceRegion("Волга", "от 55 000 ₽"),
            PriceRegion("Юг", "от 80 000 ₽"),
            PriceRegion("Восток", "от 100 000 ₽")
        )
    }

}
