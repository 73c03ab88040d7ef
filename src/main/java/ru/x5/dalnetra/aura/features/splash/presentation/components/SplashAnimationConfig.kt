/*
 * Holds two splash animation flags: animation on by default, and logo initial appearance off by
 * default.
 */
package ru.x5.dalnetra.aura.features.splash.presentation.components

data class SplashAnimationConfig(
  val isAnimationEnabled: Boolean = true,
  val isLogoInitialAppearanceEnabled: Boolean = false,
)
