/*
 * Holds the screen identifier that the orders analytics in this module share.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexScreen

internal val SCREEN: CapexScreen.OrderRequests = CapexScreen.OrderRequests
