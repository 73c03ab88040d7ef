/*
 * Holds composable lambdas for the profile screen, each created once and kept in a field so every
 * use refers to the same instance. Six of them draw one element each: a left-arrow icon and five
 * text labels read from string resources. The seventh renders the whole profile content.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.delete_account
import aura.features.demo.presentation.generated.resources.email
import aura.features.demo.presentation.generated.resources.name
import aura.features.demo.presentation.generated.resources.reset_changes
import aura.features.demo.presentation.generated.resources.save

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsDemoProfileScreenComponentContent {
  @JvmField
  val lambda1: @Composable () -> Unit = {
    Icon(
      imageVector = HaloIcons.X24.arrowLeft,
      contentDescription = null,
      tint = HaloTheme.colors.onSurface,
    )
  }

  @JvmField
  val lambda2: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.email),)
  }

  @JvmField
  val lambda3: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.name),)
  }

  @JvmField
  val lambda4: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.reset_changes),)
  }

  @JvmField
  val lambda5: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.save),)
  }

  @JvmField
  val lambda6: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.delete_account),)
  }

  // Screen content with the default state and no-op callbacks
  @JvmField
  val lambda7: @Composable () -> Unit = {
    DemoProfileScreenComponentContent(
      DemoProfileScreenComponent.State(),
      {},
      {},
      {},
      {},
      {},
      Modifier
          .fillMaxWidth(),
    )
  }
}
