@file:JvmName("CatalogTopBarComponentKt")

package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.topBar

import kotlin.jvm.JvmName

/**
 * Private to this file, so only code here can use this key.
 */
private const val SEARCH_TOP_BAR_CHILD = "TopBar"
