/*
 * Builds the localized PLU caption for an alcohol item from a Compose Multiplatform string
 * resource.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__plu

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptance.Alcohol

/**
 * Suspends while the resource is loaded, and alcohol.plu fills the format placeholder in
 * features_acceptance__plu.
 */
internal suspend fun pluLabel(alcohol: Alcohol): String = getString(resource = Res.string.features_acceptance__plu, alcohol.plu)
