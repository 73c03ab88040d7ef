/*
 * Holds fixed composable lambdas for the top task screen as properties of one object, so each
 * lambda value exists once and can be passed wherever a slot lambda is expected. They cover a "go
 * to all" label, back and help icons, a scan button label, preview top bars and a loading preview.
 * The loading pieces nest: lambda-10 builds a Scaffold whose top bar is lambda-7 and whose body,
 * lambda-9, pads LoadingContent by the scaffold insets and fills it with lambda-8.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.tasks.details.topv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__go_to_all
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__scan_button

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Question
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.PreviewTaskInfoContent
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

internal object ComposableSingletonsTopTaskV2ComponentContent {
  /**
   * The label is resolved through stringResource during composition, so it follows the current
   * resource locale.
   */
  val `lambda-1`: @Composable (() -> Unit) = @Composable {
    Text(text = stringResource(Res.string.features_tasks_details_top_v2__go_to_all))
  }

  val `lambda-2`: @Composable (() -> Unit) = @Composable {
    Icon(
      imageVector = HaloIcons.X24.ArrowLeft,
    )
  }

  val `lambda-3`: @Composable (() -> Unit) = @Composable {
    Icon(
      imageVector = HaloIcons.X24.Question,
    )
  }

  /**
   * Icon and text are both colored onPrimary so they contrast with a primary-colored container,
   * with m4 spacing between them.
   */
  val `lambda-4`: @Composable (() -> Unit) = @Composable {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
      Icon(
        imageVector = HaloIcons.X24.ScannerBarcode,
        tint = HaloTheme.colors.onPrimary,
      )
      Text(
        text = stringResource(Res.string.features_tasks_details_top_v2__scan_button),
        color = HaloTheme.colors.onPrimary,
        style = HaloTheme.typography.bodyLargeCompact,
      )
    }
  }

  /**
   * lambda-5, lambda-6 and lambda-7 wrap the same TopBarForPreview call, and only lambda-7 is
   * referenced here, by lambda-10.
   */
  val `lambda-5`: @Composable (() -> Unit) = @Composable {
    TopBarForPreview()
  }

  val `lambda-6`: @Composable (() -> Unit) = @Composable {
    TopBarForPreview()
  }

  val `lambda-7`: @Composable (() -> Unit) = @Composable {
    TopBarForPreview()
  }

  /**
   * The state wraps DataState.Loading, so the task info preview shows its loading form.
   */
  val `lambda-8`: @Composable (() -> Unit) = @Composable {
    PreviewTaskInfoContent(
      state = TaskInfoComponent.State(
        DataState.Loading(),
      ),
    )
  }

  /**
   * Padding by the scaffold's insets keeps the loading content from drawing under the top bar.
   */
  val `lambda-9`: @Composable ((PaddingValues) -> Unit) = @Composable { insets ->
    LoadingContent(
      content = `lambda-8`,
      modifier = Modifier.padding(insets),
    )
  }

  val `lambda-10`: @Composable (() -> Unit) = @Composable {
    Scaffold(
      topBar = `lambda-7`,
      containerColor = HaloTheme.colors.surface,
      content = `lambda-9`,
    )
  }

  /**
   * Passes the fixed arguments 6 and false to BottomBar.
   */
  val `lambda-11`: @Composable (() -> Unit) = @Composable {
    BottomBar(6, false)
  }
}
