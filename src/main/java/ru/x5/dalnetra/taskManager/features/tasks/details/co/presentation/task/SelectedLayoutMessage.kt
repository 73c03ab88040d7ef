/*
 * Builds the localized message for a selected layout by filling the layout name into a Compose
 * Multiplatform string resource.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import evmebex.features.tasks.details.co.presentation.generated.resources.Res
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_selected_layout_message
import org.jetbrains.compose.resources.getString

/**
 * getString suspends because it loads the resource for the current locale before substituting
 * layoutName.
 */
@Suppress("unused")
internal suspend fun selectedLayoutMessage(layoutName: String) = getString(Res.string.features_co_selected_layout_message, layoutName)
