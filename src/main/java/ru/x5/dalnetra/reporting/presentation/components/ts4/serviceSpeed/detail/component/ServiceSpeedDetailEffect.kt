/*
 * Marker interface tying this screen's effects to the platform UiEffect contract; it declares no
 * members.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

interface ServiceSpeedDetailEffect : UiEffect
