/*
 * Screen state holding the datamatrix info to show, null by default.
 */
package ru.x5.mrm.digitalMarking.ui.checkProduct.model

data class CheckProductUiState(

    val datamatrixInfo: UiDatamatrixInfo? = null,
)
