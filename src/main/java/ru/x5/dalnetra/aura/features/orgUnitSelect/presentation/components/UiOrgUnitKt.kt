/*
 * Builds a display title from the name, or "id: 42" for id 42 when the name is null.
 */
@file:JvmName("UiOrgUnitKt")

package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components

internal fun UiOrgUnit.getTitle(): String = name ?: "id: $id"
