/*
 * Display data for one category tile; imageUrl may be null.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.model

data class UiCategory(
    val id: String,
    val title: String,
    val imageUrl: String?,
)
