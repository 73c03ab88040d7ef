/*
 * Holds composable lambdas as fields of a singleton object, so each one is created once and the
 * same instance is reused.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.attachments

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.TrashBin

/**
 * Just cache for compose
 */
public object ComposableSingletonsAttachmentsBottomSheet {
    internal val trashBinIcon: @Composable () -> Unit = { ->
            Icon(
                HaloIcons.X24.TrashBin
            )
        }

    /**
     * Preview content built from a State with one photo entry and no file attachments, plus an
     * empty trailing lambda.
     */
    internal val attachmentsContentPreview: @Composable () -> Unit = { ->
            AttachmentsContent(
                viewState = AttachmentsComponent.State(
                    photos = listOf("")
                )
            ) {
            }
        }
}
