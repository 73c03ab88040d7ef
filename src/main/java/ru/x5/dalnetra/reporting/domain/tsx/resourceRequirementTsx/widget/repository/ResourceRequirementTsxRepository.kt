/*
 * Declares a suspending source that supplies one ResourceRequirementTsx value and takes no
 * parameters.
 */
package ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.widget.model.ResourceRequirementTsx

interface ResourceRequirementTsxRepository {
    suspend fun getResourceRequirementTsx(): ResourceRequirementTsx
}
