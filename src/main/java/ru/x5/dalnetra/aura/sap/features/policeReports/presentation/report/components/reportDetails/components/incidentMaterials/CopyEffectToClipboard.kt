/*
 * Applies a component effect to the system clipboard.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

/**
 * A CopyToClipboard effect wraps its text in an AnnotatedString and sets it as the clipboard
 * content, replacing what was there.
 */
internal suspend fun copyEffectToClipboard(
    effect: IncidentMaterialsComponent.Effect,
    clipboardManager: ClipboardManager,
) =
    when (effect) {
        is IncidentMaterialsComponent.Effect.CopyToClipboard -> clipboardManager.setText(
            AnnotatedString(effect.text)
        )
    }
