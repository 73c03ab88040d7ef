/*
 * Holds six availability flags for menu options; each defaults to false, so a no-argument instance
 * turns every option off.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model

data class MenuConfiguration(
    val isAvailable: Boolean = false,
    val isMarkdownAvailable: Boolean = false,
    val isRevaluationAvailable: Boolean = false,
    val isWriteOffAvailable: Boolean = false,
    val isAddWriteOffAvailable: Boolean = false,
    val isAddLiAvailable: Boolean = false
)
