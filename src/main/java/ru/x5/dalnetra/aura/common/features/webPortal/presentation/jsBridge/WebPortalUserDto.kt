/*
 * Serializable user shape sent to the web page; only id and username are non-null.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.jsBridge

import kotlinx.serialization.Serializable

@Serializable
data class WebPortalUserDto(
    val id: Long,
    val username: String,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val position: String?,
)
