/*
 * Models the detail table as empty, failed, loading, or holding a loaded
 * ResourceRequirementTsxDetailTableUi, so the UI can show one branch per state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model

sealed interface ResourceRequirementTsxTableState {
    data object Empty : ResourceRequirementTsxTableState
    data object Error : ResourceRequirementTsxTableState
    data object Loading : ResourceRequirementTsxTableState
    data class Content(val data: ResourceRequirementTsxDetailTableUi) : ResourceRequirementTsxTableState
}
