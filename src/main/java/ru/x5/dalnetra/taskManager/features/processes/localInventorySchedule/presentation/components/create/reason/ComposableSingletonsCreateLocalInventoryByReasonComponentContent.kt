/*
 * Holds shared composable lambdas for the create-by-reason screen. There are three text labels
 * read from string resources, a back-arrow icon tinted with the theme's onSurface colour, and a
 * content block that renders CreateLocalInventoryByReasonComponentContent with a fixed sample
 * state. Each lambda is stored once on a singleton and can be passed wherever a composable slot is
 * expected.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.reason

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.Res
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_button
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_by_list_placeholder
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_by_list_select_placeholder

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiReason

/**
 * Object properties are initialized once, so every use gets the same lambda instance instead of a
 * new one.
 */
internal object ComposableSingletonsCreateLocalInventoryByReasonComponentContent {
  val lambda707803499: @Composable () -> Unit = @Composable {
    Text(
      text = stringResource(Res.string.features_local_inventory_schedule__create_by_list_select_placeholder),
    )
  }

  /**
   * A null contentDescription leaves the icon unannounced by accessibility services, so it is
   * decorative here.
   */
  val lambda289886690: @Composable () -> Unit = @Composable {
    Icon(
      icon = HaloIcons.X24.ArrowLeft,
      contentDescription = null,
      brush = HaloTheme.colors.onSurface,
    )
  }

  val lambda_minus1634466360: @Composable () -> Unit = @Composable {
    Text(
      text = stringResource(Res.string.features_local_inventory_schedule__create_button),
    )
  }

  val lambda_minus253709029: @Composable () -> Unit = @Composable {
    Text(
      text = stringResource(Res.string.features_local_inventory_schedule__create_by_list_placeholder),
    )
  }

  /**
   * The FlowColumnScope receiver is not used by the body. The sample state shows the custom-name
   * field and a collapsed reason list and enables creation with an empty custom name. onIntent
   * drops every intent, so interacting with this content changes nothing.
   */
  val lambda_minus768223394: @Composable FlowColumnScope.() -> Unit = @Composable {
    CreateLocalInventoryByReasonComponentContent(
      state = CreateLocalInventoryByReasonComponent.State(
        customReasonName = "",
        selectedReason = UiReason(
          localizedName = "Другое",
          id = "other",
          isCustomNameAllowed = true,
          isQuantitySetAllowed = true,
        ),
        isCustomNameFieldVisible = true,
        isReasonListVisible = true,
        isReasonListExpanded = false,
        isCreateEnable = true,
      ),
      modifier = Modifier,
      onIntent = {},
    )
  }
}
