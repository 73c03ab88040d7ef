/*
 * Three-valued marker for an outcome: success, error, or a neutral default.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model

enum class AdditionalType { SUCCESS, ERROR, DEFAULT }
