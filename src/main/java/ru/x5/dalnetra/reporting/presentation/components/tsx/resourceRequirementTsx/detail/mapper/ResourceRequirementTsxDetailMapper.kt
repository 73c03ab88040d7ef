/*
 * Maps a list of domain detail items to UI rows by applying the per-item toUI to each element,
 * keeping order and size; an empty list gives an empty list.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxDetailItem
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxDetailItemUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model.toUI

fun List<ResourceRequirementTsxDetailItem>.toTableUi(): List<ResourceRequirementTsxDetailItemUi> =
    map { it.toUI() }
