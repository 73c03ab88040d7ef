/*
 * Subtype of PriceRegionRepository that adds no members of its own.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.priceRegion

interface PriceDeliveryRepository : PriceRegionRepository
