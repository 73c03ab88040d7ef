/*
 * Supplies two shared composable lambdas for the HaloTopBar search extension. One draws the
 * localized search placeholder text from string resources. The other renders one sample HaloTopBar
 * per string in a two-item list, with its boolean flag set to true. Each bar's content is a
 * remembered lambda that shows HaloTopBarSearchExtension_cd68TDI with that string and no-op search
 * and close handlers.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.topBar

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.search_placeholder

object `ComposableSingletons$HaloTopBarSearchExtensionKt` {
  
  /**
   * Placeholder content: looks up search_placeholder through stringResource each time the body
   * runs and shows the result in Text with no modifier.
   */
  internal val `lambda$_415150270`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -415150270,
    false,
    { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C54@2576L45,54@2571L51:HaloTopBarSearchExtension.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            -415150270,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarSearchExtensionKt.lambda$-415150270.<anonymous> (HaloTopBarSearchExtension.kt:54)",
          )
        }
        Text_Nvy7gAk(
          stringResource(Res.string.search_placeholder, `$composer`, 0),
          null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
          `$composer`, 0, 0, 262142,
        )
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        `$composer`.skipToGroupEnd()
      }
      Unit
    },
  ) as Function2<Composer, Int, Unit>
  
  /**
   * Sample lambda. The marker string records a repeated call site because the HaloTopBar call sits
   * inside a forEach loop.
   */
  internal val `lambda$866144669`: Function3<FlowColumnScope, Composer, Int, Unit> = composableLambdaInstance(
    866144669,
    false,
    { scope: FlowColumnScope, `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C*100@4093L206,98@4015L299:HaloTopBarSearchExtension.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 17) != 16, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            866144669,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarSearchExtensionKt.lambda$866144669.<anonymous> (HaloTopBarSearchExtension.kt:97)",
          )
        }
        // One HaloTopBar is emitted per list entry. The bars differ only in the string handed to
        // the search extension, so both strings are shown together.
        listOf("", "Hmm...").forEach { text: String ->
          HaloTopBar(
            null, null, null, null,
            true,
            rememberComposableLambda(
              -1560330567,
              true,
              { `$composer1`: Composer, `$changed1`: Int ->
                sourceInformation(
                  `$composer1`,
                  "C103@4218L2,104@4256L2,101@4115L166:HaloTopBarSearchExtension.kt#j1trp7",
                )
                // Same skip rule as the no-scope lambdas: only ($changed1 and 3) == 2 lets the
                // composer skip this inner content.
                if (`$composer1`.shouldExecute((`$changed1` and 3) != 2, `$changed1` and 1)) {
                  if (isTraceInProgress()) {
                    traceEventStart(
                      -1560330567,
                      `$changed1`,
                      -1,
                      "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarSearchExtensionKt.lambda$866144669.<anonymous>.<anonymous>.<anonymous> (HaloTopBarSearchExtension.kt:101)",
                    )
                  }
                  sourceInformationMarkerStart(
                    `$composer1`, -534084581,
                    "CC(remember):HaloTopBarSearchExtension.kt#9igjgp",
                  )
                  // The search handler takes the query string and ignores it. It is remembered so
                  // the extension receives the same instance on every pass.
                  var onSearch = `$composer1`.rememberedValue()
                  if (onSearch === Composer.Empty) {
                    val value: (String) -> Unit = { }
                    `$composer1`.updateRememberedValue(value)
                    onSearch = value
                  }
                  sourceInformationMarkerEnd(`$composer1`)
                  sourceInformationMarkerStart(
                    `$composer1`, -534083365,
                    "CC(remember):HaloTopBarSearchExtension.kt#9igjgp",
                  )
                  // The close handler is a separate remembered no-op, stored in its own slot after
                  // the search handler.
                  var onClose = `$composer1`.rememberedValue()
                  if (onClose === Composer.Empty) {
                    val value: () -> Unit = { }
                    `$composer1`.updateRememberedValue(value)
                    onClose = value
                  }
                  sourceInformationMarkerEnd(`$composer1`)
                  // The loop variable text is captured here, so this content cannot be a shared
                  // field of the object. It is built with rememberComposableLambda inside the loop
                  // instead.
                  HaloTopBarSearchExtension_cd68TDI(
                    text,
                    onSearch as (String) -> Unit,
                    onClose as () -> Unit,
                    null, null, 0L, null,
                    `$composer1`, 432, 120,
                  )
                  if (isTraceInProgress()) {
                    traceEventEnd()
                  }
                } else {
                  `$composer1`.skipToGroupEnd()
                }
                Unit
              },
              `$composer`,
              54,
            ) as Function2<Composer, Int, Unit>,
            null, null,
            `$composer`, 221184, 207,
          )
        }
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        `$composer`.skipToGroupEnd()
      }
      Unit
    },
  ) as Function3<FlowColumnScope, Composer, Int, Unit>
}
