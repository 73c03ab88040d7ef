/*
 * Holds two composable lambdas that are built once and reused: one shows the grade_send string,
 * the other shows GradeStepComment on a surface-colored Box. Each lambda is keyed by the integer
 * passed to composableLambdaInstance.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.grade_send
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$GradeStepCommentKt` {
  internal val `lambda$_1131758843`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1131758843, false) { composer: Composer, changed: Int ->
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      Text(
        text = stringResource(Res.string.grade_send),
      )
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  // Preview content: the comment step with an empty comment and no-op callbacks
  internal val `lambda$_725367267`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-725367267, false) { composer: Composer, changed: Int ->
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      Box(
        modifier = Modifier.background(color = HaloTheme.colors.surface),
      ) {
        // The arguments are positional: the string, 200, then callbacks taking nothing, a Boolean
        // and a String.
        GradeStepComment(
          "", 200, {
          }, { _: Boolean ->
          }, { _: String ->
          },
        )
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}
