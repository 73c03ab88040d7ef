/*
 * Data holder carrying only a feature name, with value-based equality.
 */
package ru.x5.aura.mgk.features.maincash.domain.model

data class MainCashModel(val featureName: String)
