/*
 * Bundles department, category, settings and permission lists, profile and dictionary wrappers,
 * two keys and an optional store and URL into one immutable value.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model

import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.SettingsEntity
import ru.x5.mrm.database.entities.UserPermissionEntity

/**
 * Being a data class, it compares by field values and supports copy(); store and gkUrl are the
 * only nullable fields.
 */
data class ConfigEntity(
    val departments: List<DepartmentEntity>,
    val categories: List<CategoryEntity>,
    val scanKey: String,
    val store: SupermarketEntityData?,
    val gkKey: String,
    val gkUrl: String?,
    val settings: List<SettingsEntity>,
    val profileWrapper: ProfileWrapper,
    val dictionaries: DictionariesWrapper,
    val permissions: List<UserPermissionEntity>
)
