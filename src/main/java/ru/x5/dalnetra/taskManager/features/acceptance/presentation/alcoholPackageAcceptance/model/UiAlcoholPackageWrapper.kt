/*
 * Pairs a message string with exactly one alcohol package.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.model

data class UiAlcoholPackageWrapper(
    val message: String,
    val alcoholPackage: UiAlcoholPackage
)
