/*
 * Holds a file-private constant, 250, named as the search query debounce.
 */
@file:JvmName("StoreSelectorComponentKt")

package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector

private const val SEARCH_QUERY_DEBOUNCE = 250L
