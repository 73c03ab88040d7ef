package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

/** One-shot side effects of the RTO completed-orders detail screen. */
interface RtoCompleteDetailEffect : UiEffect
