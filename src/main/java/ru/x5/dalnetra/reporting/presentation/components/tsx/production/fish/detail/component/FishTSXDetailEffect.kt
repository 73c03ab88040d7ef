/*
 * Marker for one-off effects of the fish detail component; it adds nothing to UiEffect.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

interface FishTSXDetailEffect : UiEffect
