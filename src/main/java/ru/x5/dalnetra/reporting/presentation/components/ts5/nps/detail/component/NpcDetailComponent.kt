/*
 * Defines the contract of the detail screen's component.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

/**
 * The intent, state and effect types of this screen parameterize it.
 */
interface NpcDetailComponent : BaseComponent<NpcDetailIntent, NpcDetailState, NpcDetailEffect> {

    /** Нажатие на кнопку "Назад" */
    fun onBackClicked()
}
