/*
 * Immutable acceptance flags; all default to false except isVisiblePhotoPallet, which defaults to
 * true.
 */
package ru.x5.mrm.core.retailConfigProvider

data class AcceptanceConfig(
    val isVisiblePhotoPallet: Boolean = true,
    val isVisibleOnlyInternal: Boolean = false,
    val isAcceptancePluSearch: Boolean = false,
    val isVisibleReleaseButton: Boolean = false,
    val requiresOrderPreparation: Boolean = false
)
