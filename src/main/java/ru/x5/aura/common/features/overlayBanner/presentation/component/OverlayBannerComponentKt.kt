/*
 * Declares two internal two-second durations; JvmName sets the class name that Java callers see.
 */
@file:JvmName("OverlayBannerComponentKt")

package ru.x5.aura.common.features.overlayBanner.presentation.component

import kotlin.time.Duration.Companion.seconds

internal val CONNECTIVITY_AUTO_HIDE_DELAY = 2.seconds
internal val CONNECTIVITY_LOST_CONNECTION_DEBOUNCE = 2.seconds
