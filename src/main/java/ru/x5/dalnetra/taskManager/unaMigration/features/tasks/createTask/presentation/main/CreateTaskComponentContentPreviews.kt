/*
 * Renders CreateTaskContent for the design-time preview, and wraps single icons and localized
 * strings in small composables. The preview state holds a Task with exactly one AttachmentWrapper,
 * so the attachment list is drawn non-empty. A fresh AuraMessageHostState and five no-op lambdas
 * fill the remaining parameters. As a result, taps in the preview change nothing. The helper
 * composables draw one 24-unit HaloIcons glyph or one Text each.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__create
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__set_needs_to_be_done
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attach
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.calendar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.clock
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.AttachmentWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Task

@Preview
@Composable
private fun CreateTaskContentPreview() {
  // The five empty lambdas fill the callback parameters positionally, so reordering
  // CreateTaskContent's parameters would silently rebind them.
  CreateTaskContent(
    CreateTaskComponent.State(
      Task(attachments = listOf(AttachmentWrapper("", "", "", null))),
    ),
    AuraMessageHostState(),
    {},
    {},
    {},
    {},
    {},
  )
}

@Composable
private fun CloseIcon() {
  Icon(HaloIcons.X24.close)
}

@Composable
private fun AttachIcon() {
  Icon(HaloIcons.X24.attach)
}

@Composable
private fun ScannerIcon() {
  Icon(HaloIcons.X24.scannerBarcodeRay)
}

/**
 * stringResource resolves the text during composition, so the label follows the current locale
 * rather than being fixed when the function is defined.
 */
@Composable
private fun CreateTaskButtonText() {
  Text(stringResource(Res.string.features_create_task__create))
}

@Composable
private fun SetNeedsToBeDoneText() {
  Text(stringResource(Res.string.features_create_task__set_needs_to_be_done))
}

@Composable
private fun CalendarIcon() {
  Icon(HaloIcons.X24.calendar)
}

@Composable
private fun ClockIcon() {
  Icon(HaloIcons.X24.clock)
}
