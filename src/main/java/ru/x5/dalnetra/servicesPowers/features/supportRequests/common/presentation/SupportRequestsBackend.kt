/*
 * Declares the two support-request backends, serialized by entry name, plus the Expl create
 * use-case key.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation

import kotlinx.serialization.Serializable

internal const val EXPL_CREATE_UC = "EXPL_CREATE_UC"

/** Бэкенд обращений (Сап / Экспл). */
@Serializable
enum class SupportRequestsBackend {
    Sap,
    Expl,
}
