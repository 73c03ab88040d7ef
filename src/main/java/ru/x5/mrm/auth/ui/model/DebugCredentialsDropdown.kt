/*
 * Null selectedIndex means no credential is chosen; otherwise it indexes options.
 */
package ru.x5.mrm.auth.ui.model

data class DebugCredentialsDropdown(
    val selectedIndex: Int?,
    val options: List<String>
)
