/*
 * Contract for a bottom sheet that edits a write-off number, starting from an optional initial
 * value.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.writeOff

import com.arkivanov.decompose.ComponentContext

interface WriteOffNumberBottomSheetComponent : ComponentContext {

    val initialNumber: String?

    fun onSaveClick(number: String)

    fun onDismissClick()
}
