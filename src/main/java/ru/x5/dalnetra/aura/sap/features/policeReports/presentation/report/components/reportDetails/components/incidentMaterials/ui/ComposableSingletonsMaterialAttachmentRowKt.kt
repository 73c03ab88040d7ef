/*
 * Holds two composable lambdas that draw design-system icons from the X16 set, one a document and
 * one an attachment; as object fields, each lambda is created once.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.ui

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.attach
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.document

internal object ComposableSingletonsMaterialAttachmentRowKt {
    /**
     * Draws only the document icon, with no size, tint or click handling of its own.
     */
    @JvmField
    val lambda367395815: @Composable () -> Unit = {
        Icon(HaloIcons.X16.document)
    }

    /**
     * Draws only the attach icon, with no arguments besides the icon.
     */
    @JvmField
    val lambda2069089603: @Composable () -> Unit = {
        Icon(HaloIcons.X16.attach)
    }
}
