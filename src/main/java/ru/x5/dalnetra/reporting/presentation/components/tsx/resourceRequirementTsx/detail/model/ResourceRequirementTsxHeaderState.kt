/*
 * Models the three states of the detail header: failed, loading, or showing a loaded
 * ResourceRequirementTsxUI.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model

import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.model.ResourceRequirementTsxUI

sealed interface ResourceRequirementTsxHeaderState {
    data object Error : ResourceRequirementTsxHeaderState
    data object Loading : ResourceRequirementTsxHeaderState
    /**
     * Only this state carries data to render.
     */
    data class Content(val data: ResourceRequirementTsxUI) : ResourceRequirementTsxHeaderState
}
