package ru.x5.dalnetra.aura.sap.features.ncp

/**
 * Параметр навигации для раздела «Закупки не для продажи».
 */
sealed interface NcpRoute {
    /**
     * Each route picks the one screen the root component opens first.
     */
    data object Capex : NcpRoute

    data object Consumables : NcpRoute
}
