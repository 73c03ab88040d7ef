package ru.x5.una.features.onboarding.presentation.screen.bar

import ru.x5.mrm.navigation.core.node.NavigationNode

/**
 * A gradient stop is a fraction from 0 to 1, so .25 sits a quarter of the way along.
 */
private const val FOOTER_GRADIENT_STOP = .25f

/**
 * Создаёт экран онбординга.
 */
fun onboardingBarScreen(): NavigationNode = OnboardingBarScreen()
