/*
 * The two filter footer actions, close and confirm.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model

enum class FilterFooterButton { CLOSE, CONFIRM }
