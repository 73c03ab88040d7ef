/*
 * Holds a category's id, name, optional description and a flag for whether auto-adaptation is
 * allowed.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model

data class COCategoryDomain(
    val id: Int,
    val name: String,
    val description: String?,
    val isAutoAdaptationAllowed: Boolean
)
