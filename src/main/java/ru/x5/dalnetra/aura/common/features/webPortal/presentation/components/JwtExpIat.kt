package ru.x5.dalnetra.aura.common.features.webPortal.presentation.components

import kotlinx.serialization.Serializable

/** Минимальная JWT-проекция: поля `exp` и `iat`. */
@Serializable
class JwtExpIat(
    val exp: Long? = null,
    val iat: Long? = null,
)
