/*
 * Unlike the credential dropdown, selectedIndex is non-null, so one index always counts as
 * selected.
 */
package ru.x5.mrm.auth.ui.model

data class EnvironmentDropdown(
    val selectedIndex: Int,
    val options: List<String>
)
