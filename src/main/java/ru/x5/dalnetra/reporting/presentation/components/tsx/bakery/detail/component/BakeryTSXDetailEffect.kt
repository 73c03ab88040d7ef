/*
 * A marker type for one-off UI effects of the detail component; it declares no effects of its own.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

interface BakeryTSXDetailEffect : UiEffect
