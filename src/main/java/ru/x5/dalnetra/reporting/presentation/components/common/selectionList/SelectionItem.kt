/*
 * Serializable data for one selection entry: required title, optional analytics title, index and
 * subtitle.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.selectionList

import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be absent when decoding.
 */
@Serializable
data class SelectionItem(
    val title: String,
    val analyticsTitle: String? = null,
    val index: Int? = null,
    val subtitle: String? = null,
)
