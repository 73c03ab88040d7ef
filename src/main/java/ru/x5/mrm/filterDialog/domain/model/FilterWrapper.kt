/*
 * Pairs filter params with whether they equal the type's defaults.
 */
package ru.x5.mrm.filterDialog.domain.model

class FilterWrapper(
    val isDefault: Boolean,
    val params: Params
)
