/*
 * Keeps fixed composable lambdas as properties of one object, so every use gets the same instance.
 * The first three fill small slots: a chevron icon, the create-task button label and a back-arrow
 * icon. The rest build a preview screen: a Scaffold with a preview top bar, a preview bottom bar,
 * and BaseContent drawn from a default State.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.features.createtrigger.presentation.generated.resources.Res
import evmebex.features.createtrigger.presentation.generated.resources.features_triggers__name_button_create_task

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down

internal object `ComposableSingletons$CreateTriggerComponentContentKt` {
  val `lambda$_1787988275`: @Composable RowScope.() -> Unit = {
    Icon(HaloIcons.X24.chevron1Down)
  }


  val `lambda$_1748655968`: @Composable () -> Unit = {
    Text(
      stringResource(Res.string.features_triggers__name_button_create_task),
    )
  }


  val `lambda$132525772`: @Composable () -> Unit = {
    Icon(HaloIcons.X24.arrowLeft)
  }


  val `lambda$_2084259418`: @Composable () -> Unit = {
    TopBarForPreview()
  }


  val `lambda$_1848089595`: @Composable () -> Unit = {
    BottomBarPreview()
  }


  /**
   * The five callbacks are empty lambdas, so taps in this preview do nothing. The Scaffold's
   * padding is passed straight to BaseContent.
   */
  val `lambda$1677643515`: @Composable (PaddingValues) -> Unit = { paddingValues ->
    val state = CreateTriggerComponent.State()
    val modifier = Modifier
    BaseContent(
      modifier,
      paddingValues,
      {},
      {},
      {},
      {},
      {},
      state,
    )
  }


  /**
   * The properties this lambda refers to are declared above it, so they are already set when the
   * object initializes this one.
   */
  val `lambda$_465017622`: @Composable () -> Unit = {
    Scaffold(
      topBar = `lambda$_2084259418`,
      bottomBar = `lambda$_1848089595`,
      content = `lambda$1677643515`,
    )
  }

}
