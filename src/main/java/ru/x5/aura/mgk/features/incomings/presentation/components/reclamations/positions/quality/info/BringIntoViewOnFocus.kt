/*
 * Gives BringIntoViewRequester a named suspend wrapper that only calls bringIntoView with no
 * bounds.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info

import androidx.compose.foundation.relocation.BringIntoViewRequester

internal suspend fun BringIntoViewRequester.bringIntoViewOnFocus() {
    bringIntoView()
}
