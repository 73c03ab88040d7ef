/*
 * Declares the sealed effect type of the meat detail screen's MVI contract, with no members.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface MeatDetailEffect : UiEffect
