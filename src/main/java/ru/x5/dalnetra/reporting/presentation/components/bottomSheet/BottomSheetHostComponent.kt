/*
 * Declares the contract for a component that hosts one bottom sheet in MVI style. Intents come in,
 * State reports the current SheetConfig and whether the sheet is shown, and Effects signal that
 * the sheet was shown or hidden. The sheet's child is exposed as a Decompose slot keyed by
 * SheetConfig, next to direct show, hide and updateConfig calls.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface BottomSheetHostComponent : MviComponent<BottomSheetHostComponent.Intent, BottomSheetHostComponent.State, BottomSheetHostComponent.Effect> {

    data class State(
        val currentConfig: SheetConfig? = null,
        val isShown: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent {
        data class Show(
            val config: SheetConfig
        ) : Intent

        data object Hide : Intent

        data object ApplyClicked : Intent

        data object ResetClicked : Intent
    }

    sealed interface Effect : UiEffect {

        data object SheetShown : Effect

        data object SheetHidden : Effect
    }

    /**
     * A ChildSlot holds at most one child at a time, so only one sheet can be active here.
     */
    val slot: Value<ChildSlot<SheetConfig, SheetChild>>

    fun show(config: SheetConfig)

    fun hide()

    fun updateConfig(config: SheetConfig)
}
