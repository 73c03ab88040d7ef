package ru.x5.una.kmp.core.base.presentation.component.mvi

/**
 * The single path from UI actions into a component's logic.
 */
interface BaseMviIntentComponent<UiIntent : BaseUiIntent> {
    fun postIntent(intent: UiIntent)
}
