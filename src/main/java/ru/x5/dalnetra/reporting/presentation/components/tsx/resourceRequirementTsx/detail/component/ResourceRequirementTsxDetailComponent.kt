/*
 * Declares the detail screen contract: it accepts detail intents, exposes detail state, passes
 * Nothing for the last two type arguments and adds a back-click handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent

interface ResourceRequirementTsxDetailComponent :
    BaseScreenComponent<ResourceRequirementTsxDetailIntent, ResourceRequirementTsxDetailState, Nothing, Nothing> {
    fun onBackClick()
}
