/*
 * Holds fixed composable lambdas as fields of one object, so each field keeps a single lambda
 * instance for the object's lifetime. These are a chevron icon, the "all" label, a shimmer grid
 * cell, a spacer, and three renderings of ProcessesBlockComponentContent. Those three pass the
 * Loading, Error and Success states with empty callbacks, so each draws the block without reacting
 * to input.
 */
@file:Suppress("PackageDirectoryMismatch", "PropertyName", "RedundantVisibilityModifier", "UnusedReceiverParameter")

package ru.x5.dalnetra.aura.features.main.processes.presentation.components

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import aura.features.main.processes.presentation.generated.resources.Res
import aura.features.main.processes.presentation.generated.resources.all

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.main.processes.presentation.model.UiProcess
import ru.x5.dalnetra.aura.features.main.processes.presentation.model.UiProcessType
import ru.x5.dalnetra.aura.features.main.processes.presentation.model.UiProcesses

public object ComposableSingletonsProcessesBlockComponentContent {
  internal val lambda1802455956: @Composable () -> Unit = @Composable {
    Icon(
      HaloIcons.X16.Chevron1Right
    )
  }

  internal val lambdaNeg1760335885: @Composable () -> Unit = @Composable {
    // The label text is read from the generated string resources, so it follows the current
    // locale's value for that key.
    Text(stringResource(Res.string.all))
  }

  /**
   * The Int item index is ignored, so every grid cell draws the same ShimmerClickableCard.
   */
  internal val lambdaNeg1299233695: @Composable LazyGridItemScope.(Int) -> Unit =
      @Composable { _ ->
    ShimmerClickableCard()
  }

  internal val lambdaNeg94487745: @Composable () -> Unit = @Composable {
    // Padding comes before size, so the padding sits outside the sized area: the spacer takes m8
    // plus m4 on each side.
    Spacer(
      modifier = Modifier.padding(HaloTheme.spacings.m4).size(HaloTheme.spacings.m8)
    )
  }

  internal val lambda47635910: @Composable FlowColumnScope.() -> Unit = @Composable {
    // All three callback arguments are no-op lambdas.
    ProcessesBlockComponentContent(
      ProcessesBlockComponent.State.Loading,
      {
      },
      {
      },
      {
      }
    )
  }

  internal val lambdaNeg663392646: @Composable FlowColumnScope.() -> Unit = @Composable {
    ProcessesBlockComponentContent(
      ProcessesBlockComponent.State.Error,
      {
      },
      {
      },
      {
      }
    )
  }

  internal val lambdaNeg237155105: @Composable FlowColumnScope.() -> Unit = @Composable {
    ProcessesBlockComponentContent(
      ProcessesBlockComponent.State.Success(UiProcesses(List(7) {
        UiProcess(
          "\u041c\u0430\u0440\u043a\u0434\u0430\u0443\u043d",
          true,
          UiProcessType.MARKDOWN,
          false
        )
      })),
      {
      },
      {
      },
      {
      }
    )
  }
}
