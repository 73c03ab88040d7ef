/*
 * Another memberless PriceRegionRepository subtype, differing from PriceDeliveryRepository only by
 * type.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.priceRegion

interface PriceInstallationRepository : PriceRegionRepository
