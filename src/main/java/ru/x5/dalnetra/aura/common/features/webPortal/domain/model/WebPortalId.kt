package ru.x5.dalnetra.aura.common.features.webPortal.domain.model

/**
 * Идентификатор веб-портала.
 */
enum class WebPortalId { IdeasChampionship }
