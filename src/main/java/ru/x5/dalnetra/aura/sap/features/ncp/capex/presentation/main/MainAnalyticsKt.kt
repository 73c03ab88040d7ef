/*
 * Defines the screen identifier that MainAnalytics attaches to lifecycle and click events.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexScreen

internal val SCREEN = CapexScreen.Main
