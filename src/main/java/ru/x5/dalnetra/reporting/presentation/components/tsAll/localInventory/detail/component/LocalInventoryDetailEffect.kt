/*
 * Sealed root for the one-off effects that the local inventory detail component can emit.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface LocalInventoryDetailEffect : UiEffect
