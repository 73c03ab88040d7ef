/*
 * Holds two shared composable lambdas for the application edit screen. One draws the 24-size
 * left-arrow icon. The other runs in a lazy list item scope and shows a localized hint text with
 * horizontal theme padding, the outline-variant color and the small body style.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__scan_product_for_create_application

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Each lambda is a val of a singleton object, so it is built once and every access returns that
 * same instance.
 */
internal object `ComposableSingletons$MarkdownIndigoEditApplicationComponentContentKt` {
  // Back navigation icon
  internal val `lambda$-147340292`: @Composable () -> Unit = {
    Icon(HaloIcons.X24.arrowLeft)
  }

  // Hint shown above the list: scan a product to create an application
  internal val `lambda$1816099306`: @Composable LazyItemScope.() -> Unit = {
    val text = stringResource(Res.string.features_markdown__scan_product_for_create_application)
    Text(
      text = text,
      modifier =
          Modifier.padding(horizontal = HaloTheme.spacings.m8),
        color = HaloTheme.colors.outlineVariant,
        style = HaloTheme.typography.bodySmall)
  }
}
