/*
 * Holds a file-private search query debounce constant of 250.
 */
@file:JvmName("StoreSelectorComponentKt")

package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector

private const val SEARCH_QUERY_DEBOUNCE = 250L
