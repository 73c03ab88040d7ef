package ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.model

/**
 * @param message important information for the user
 */
data class UiAlcoholPackageWrapper(
    val message: String,
    val alcoholPackage: UiAlcoholPackage,
)
