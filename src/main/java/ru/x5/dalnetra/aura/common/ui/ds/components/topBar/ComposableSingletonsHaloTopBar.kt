/*
 * Holds one shared composable lambda instance per field for the HaloTopBar samples. Each is
 * created once by composableLambdaInstance under its own integer key, so recompositions reuse the
 * same object. Icon lambdas draw a single 24-size icon from HaloIcons. Button lambdas remember a
 * no-op click handler and wrap an icon lambda in HaloIconButton, and row-scoped lambdas place one
 * or three of those buttons; several lambdas draw nothing. The FlowColumnScope lambda at the
 * bottom renders four HaloTopBar variants whose slot arguments point at the other fields. Every
 * body runs in the same order: source marker, skip check, guarded trace start, content, guarded
 * trace end, or skipToGroupEnd when skipped.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.topBar

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon_cf5BqRc
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.getArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.getMenuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.getPlus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.getSearch

/**
 * Properties of this object are initialized top to bottom when the object is first accessed, and
 * later fields read earlier ones: button lambdas pass icon fields, and the sample lambda passes
 * button and row fields. A field referenced from another initializer must therefore be declared
 * above it, or the reading initializer sees an uninitialized null reference.
 */
object `ComposableSingletons$HaloTopBarKt` {
  
  /**
   * Draws no content: the body only runs the skip check and the paired trace calls. The same key
   * is given to composableLambdaInstance and to traceEventStart, and each field in this object
   * uses a different key.
   */
  internal val `lambda$_2024712141`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -2024712141,
    false,
    { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C:HaloTopBar.kt#j1trp7")
      // The low two bits of $changed decide whether the body may be skipped. shouldExecute
      // receives false only when ($changed and 3) is exactly 2, and the composer may then skip.
      // For example, $changed = 2 gives 2, which equals 2, so the body may be skipped; $changed =
      // 0 or 1 gives a value other than 2, so the body runs. The second argument passes the lowest
      // bit on its own.
      if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
        // Start and end are each guarded by isTraceInProgress, so the work is spent only while
        // tracing is active and a started event is closed after the content.
        if (isTraceInProgress()) {
          traceEventStart(
            -2024712141,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$-2024712141.<anonymous> (HaloTopBar.kt:73)",
          )
        }
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        // On a skip, skipToGroupEnd moves the composer past this group and leaves its previously
        // emitted output in place instead of re-running the body.
        `$composer`.skipToGroupEnd()
      }
      Unit
    },
  ) as Function2<Composer, Int, Unit>
  
  /**
   * Row-scoped lambda that also draws nothing and ignores its RowScope. Because the scope occupies
   * the first parameter position, the skip mask is 17 rather than 3.
   */
  internal val `lambda$1815993493`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    1815993493,
    false,
    { scope: RowScope, `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C:HaloTopBar.kt#j1trp7")
      // With mask 17, only a result of 16 allows skipping. For example, $changed = 16 gives 16, so
      // shouldExecute gets false; $changed = 17 gives 17 and the body runs; $changed = 0 gives 0
      // and the body runs.
      if (`$composer`.shouldExecute((`$changed` and 17) != 16, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            1815993493,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$1815993493.<anonymous> (HaloTopBar.kt:74)",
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
  ) as Function3<RowScope, Composer, Int, Unit>
  
  /**
   * Another content-free lambda without a scope; apart from its key and trace label, it behaves
   * exactly like the first field.
   */
  internal val `lambda$400033019`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    400033019,
    false,
    { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C:HaloTopBar.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            400033019,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$400033019.<anonymous> (HaloTopBar.kt:76)",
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
  ) as Function2<Composer, Int, Unit>
  
  /**
   * Title renderer: receives the title string and draws it through Text, tagged HaloTopBar_Title
   * for UI tests. Unlike the other fields, it has a real input, so it works out its own change
   * bits before the skip check.
   */
  internal val `lambda$_327918703`: Function3<String, Composer, Int, Unit> = composableLambdaInstance(
    -327918703,
    false,
    { it: String, `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "CN(it)93@3980L231:HaloTopBar.kt#j1trp7")
      // dirty starts from the caller's bits. When the caller supplied nothing for the string (the
      // bits under mask 6 are zero), the composer compares it with the value from the last pass
      // and adds 4 if it differs or 2 if it is the same.
      var dirty = `$changed`
      if ((`$changed` and 6) == 0) {
        dirty = dirty or (if (`$composer`.changed(it)) 4 else 2)
      }
      // Mask 19 covers the string's bits, bit 16 and the force bit, and only 18 allows skipping.
      // For example, $changed = 16 with an unchanged title gives dirty = 18, so the body may be
      // skipped. With a changed title, dirty = 20, 20 and 19 = 16, and the text is drawn again.
      if (`$composer`.shouldExecute((dirty and 19) != 18, dirty and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            -327918703,
            dirty,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$-327918703.<anonymous> (HaloTopBar.kt:93)",
          )
        }
        // The ellipsis overflow together with the maxLines value 1 further down keeps the title on
        // one line and cuts long titles with an ellipsis instead of wrapping.
        val ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8()
        // The first change mask forwards the string's own bits from dirty (dirty and 0xe), so Text
        // can skip work when the title has not changed.
        Text_Nvy7gAk(
          it, Modifier.testTag("HaloTopBar_Title"), 0L, null,
          0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, null, `$composer`,
          (dirty and 0xe) or 0x30, 24960, 241660,
        )
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        `$composer`.skipToGroupEnd()
      }
      Unit
    },
  ) as Function3<String, Composer, Int, Unit>
  
  /**
   * Draws nothing; same skip and trace shape as the other empty no-scope lambdas.
   */
  internal val `lambda$_754586584`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -754586584,
    false,
    { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C:HaloTopBar.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            -754586584,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$-754586584.<anonymous> (HaloTopBar.kt:134)",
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
  ) as Function2<Composer, Int, Unit>
  
  /**
   * Draws nothing; like the previous field, it differs only in key and trace label.
   */
  internal val `lambda$_659111754`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -659111754,
    false,
    { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C:HaloTopBar.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            -659111754,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$-659111754.<anonymous> (HaloTopBar.kt:135)",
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
  ) as Function2<Composer, Int, Unit>
  
  /**
   * Row-scoped and empty, with the same mask-17 skip rule as the earlier row lambda.
   */
  internal val `lambda$1302470410`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    1302470410,
    false,
    { scope: RowScope, `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C:HaloTopBar.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 17) != 16, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            1302470410,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$1302470410.<anonymous> (HaloTopBar.kt:136)",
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
  ) as Function3<RowScope, Composer, Int, Unit>
  
  /**
   * Draws nothing; another content-free lambda without a scope.
   */
  internal val `lambda$1790567152`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1790567152,
    false,
    { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C:HaloTopBar.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            1790567152,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$1790567152.<anonymous> (HaloTopBar.kt:138)",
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
  ) as Function2<Composer, Int, Unit>
  
  /**
   * Draws only the 24-size arrow-left icon; it is the content of the back button in the next
   * field.
   */
  internal val `lambda$_1113042973`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1113042973,
    false,
    { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C209@8224L6:HaloTopBar.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            -1113042973,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$-1113042973.<anonymous> (HaloTopBar.kt:209)",
          )
        }
        // The icon is read from HaloIcons.X24 on every execution of this body; nothing is cached
        // here.
        Icon_cf5BqRc(HaloIcons.X24.getArrowLeft(), null, 0L, null, `$composer`, 0, 7)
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
   * Back button: HaloIconButton with a remembered no-op click handler and the arrow-left icon
   * field above as its content.
   */
  internal val `lambda$839942685`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    839942685,
    false,
    { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C209@8194L2,209@8169L63:HaloTopBar.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            839942685,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$839942685.<anonymous> (HaloTopBar.kt:209)",
          )
        }
        // Remember block. On the first composition the slot holds Composer.Empty, so a no-op
        // handler is created and stored. Later passes read the stored instance back, so
        // HaloIconButton receives the same onClick object each time instead of a new lambda.
        sourceInformationMarkerStart(`$composer`, -268929985, "CC(remember):HaloTopBar.kt#9igjgp")
        var onClick = `$composer`.rememberedValue()
        if (onClick === Composer.Empty) {
          val value: () -> Unit = {}
          `$composer`.updateRememberedValue(value)
          onClick = value
        }
        sourceInformationMarkerEnd(`$composer`)
        // The content is the shared icon field rather than a fresh lambda, so this argument is the
        // same object on every recomposition.
        HaloIconButton(
          onClick as () -> Unit, null, false, null, null, null, `lambda$_1113042973`, `$composer`,
          1572870, 62,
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
   * Draws the 24-size plus icon, the content of the first button in the three-button row below.
   */
  internal val `lambda$1299908686`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1299908686,
    false,
    { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C212@8338L6:HaloTopBar.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            1299908686,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$1299908686.<anonymous> (HaloTopBar.kt:212)",
          )
        }
        Icon_cf5BqRc(HaloIcons.X24.getPlus(), null, 0L, null, `$composer`, 0, 7)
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
   * Draws the 24-size search icon, the content of the second button in that row.
   */
  internal val `lambda$_1900557371`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1900557371,
    false,
    { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C213@8415L6:HaloTopBar.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            -1900557371,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$-1900557371.<anonymous> (HaloTopBar.kt:213)",
          )
        }
        Icon_cf5BqRc(HaloIcons.X24.getSearch(), null, 0L, null, `$composer`, 0, 7)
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
   * Draws the 24-size menu-kebab icon, the content of the third button in that row.
   */
  internal val `lambda$1393354054`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1393354054,
    false,
    { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C214@8495L6:HaloTopBar.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            1393354054,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$1393354054.<anonymous> (HaloTopBar.kt:214)",
          )
        }
        Icon_cf5BqRc(HaloIcons.X24.getMenuKebab(), null, 0L, null, `$composer`, 0, 7)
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
   * Three-button action row: plus, search and menu buttons, placed in that order. Each button has
   * its own remembered no-op handler, and the RowScope is not used.
   */
  internal val `lambda$_20007084`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    -20007084,
    false,
    { scope: RowScope, `$composer`: Composer, `$changed`: Int ->
      sourceInformation(
        `$composer`,
        "C212@8313L2,212@8288L58,213@8388L2,213@8363L60,214@8465L2,214@8440L63:HaloTopBar.kt#j1trp7",
      )
      if (`$composer`.shouldExecute((`$changed` and 17) != 16, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            -20007084,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$-20007084.<anonymous> (HaloTopBar.kt:212)",
          )
        }
        // Each handler is remembered in its own marked group, and the stored values are read back
        // in call order. The three handlers therefore live in separate slots, and each button
        // keeps its own stable instance.
        sourceInformationMarkerStart(`$composer`, -2046937162, "CC(remember):HaloTopBar.kt#9igjgp")
        var onPlusClick = `$composer`.rememberedValue()
        if (onPlusClick === Composer.Empty) {
          val value: () -> Unit = {}
          `$composer`.updateRememberedValue(value)
          onPlusClick = value
        }
        sourceInformationMarkerEnd(`$composer`)
        // The plus button's content is the plus icon field, declared above this row so it is
        // already initialized here.
        HaloIconButton(
          onPlusClick as () -> Unit, null, false, null, null, null, `lambda$1299908686`, `$composer`,
          1572870, 62,
        )
        sourceInformationMarkerStart(`$composer`, -2046934762, "CC(remember):HaloTopBar.kt#9igjgp")
        var onSearchClick = `$composer`.rememberedValue()
        if (onSearchClick === Composer.Empty) {
          val value: () -> Unit = {}
          `$composer`.updateRememberedValue(value)
          onSearchClick = value
        }
        sourceInformationMarkerEnd(`$composer`)
        // The search button follows the same remember-then-wrap pattern with the search icon
        // field.
        HaloIconButton(
          onSearchClick as () -> Unit, null, false, null, null, null, `lambda$_1900557371`, `$composer`,
          1572870, 62,
        )
        sourceInformationMarkerStart(`$composer`, -2046932298, "CC(remember):HaloTopBar.kt#9igjgp")
        var onMenuClick = `$composer`.rememberedValue()
        if (onMenuClick === Composer.Empty) {
          val value: () -> Unit = {}
          `$composer`.updateRememberedValue(value)
          onMenuClick = value
        }
        sourceInformationMarkerEnd(`$composer`)
        // The menu button is the last in the row and uses the kebab icon field.
        HaloIconButton(
          onMenuClick as () -> Unit, null, false, null, null, null, `lambda$1393354054`, `$composer`,
          1572870, 62,
        )
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        `$composer`.skipToGroupEnd()
      }
      Unit
    },
  ) as Function3<RowScope, Composer, Int, Unit>
  
  /**
   * Draws the arrow-left icon for the back button of the second sample bar.
   */
  internal val `lambda$823481996`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    823481996,
    false,
    { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C223@8791L6:HaloTopBar.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            823481996,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$823481996.<anonymous> (HaloTopBar.kt:223)",
          )
        }
        Icon_cf5BqRc(HaloIcons.X24.getArrowLeft(), null, 0L, null, `$composer`, 0, 7)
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
   * Back button for the second sample bar: a remembered no-op handler around the arrow-left icon
   * field just above.
   */
  internal val `lambda$741990982`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    741990982,
    false,
    { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C222@8741L2,222@8716L99:HaloTopBar.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            741990982,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$741990982.<anonymous> (HaloTopBar.kt:222)",
          )
        }
        sourceInformationMarkerStart(`$composer`, 88763944, "CC(remember):HaloTopBar.kt#9igjgp")
        var onClick = `$composer`.rememberedValue()
        if (onClick === Composer.Empty) {
          val value: () -> Unit = {}
          `$composer`.updateRememberedValue(value)
          onClick = value
        }
        sourceInformationMarkerEnd(`$composer`)
        HaloIconButton(
          onClick as () -> Unit, null, false, null, null, null, `lambda$823481996`, `$composer`,
          1572870, 62,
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
   * Draws the search icon used by the single-action row below.
   */
  internal val `lambda$387686455`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    387686455,
    false,
    { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C227@8923L6:HaloTopBar.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            387686455,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$387686455.<anonymous> (HaloTopBar.kt:227)",
          )
        }
        Icon_cf5BqRc(HaloIcons.X24.getSearch(), null, 0L, null, `$composer`, 0, 7)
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
   * Action row with a single search button, used by the second sample bar; it follows the same
   * remember pattern as the three-button rows.
   */
  internal val `lambda$_1036016195`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    -1036016195,
    false,
    { scope: RowScope, `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C227@8896L2,227@8871L60:HaloTopBar.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 17) != 16, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            -1036016195,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$-1036016195.<anonymous> (HaloTopBar.kt:227)",
          )
        }
        sourceInformationMarkerStart(`$composer`, 820850655, "CC(remember):HaloTopBar.kt#9igjgp")
        var onClick = `$composer`.rememberedValue()
        if (onClick === Composer.Empty) {
          val value: () -> Unit = {}
          `$composer`.updateRememberedValue(value)
          onClick = value
        }
        sourceInformationMarkerEnd(`$composer`)
        HaloIconButton(
          onClick as () -> Unit, null, false, null, null, null, `lambda$387686455`, `$composer`,
          1572870, 62,
        )
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        `$composer`.skipToGroupEnd()
      }
      Unit
    },
  ) as Function3<RowScope, Composer, Int, Unit>
  
  /**
   * Draws the arrow-left icon for the third sample bar's button.
   */
  internal val `lambda$_1153927635`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1153927635,
    false,
    { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C234@9100L6:HaloTopBar.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            -1153927635,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$-1153927635.<anonymous> (HaloTopBar.kt:234)",
          )
        }
        Icon_cf5BqRc(HaloIcons.X24.getArrowLeft(), null, 0L, null, `$composer`, 0, 7)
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
   * Button for the third sample bar, wrapping the arrow-left icon field above with a remembered
   * no-op handler.
   */
  internal val `lambda$_1235418649`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1235418649,
    false,
    { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C233@9050L2,233@9025L99:HaloTopBar.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            -1235418649,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$-1235418649.<anonymous> (HaloTopBar.kt:233)",
          )
        }
        sourceInformationMarkerStart(`$composer`, -1826346615, "CC(remember):HaloTopBar.kt#9igjgp")
        var onClick = `$composer`.rememberedValue()
        if (onClick === Composer.Empty) {
          val value: () -> Unit = {}
          `$composer`.updateRememberedValue(value)
          onClick = value
        }
        sourceInformationMarkerEnd(`$composer`)
        HaloIconButton(
          onClick as () -> Unit, null, false, null, null, null, `lambda$_1153927635`, `$composer`,
          1572870, 62,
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
   * Plus icon for the third sample bar's action row.
   */
  internal val `lambda$1668233719`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1668233719,
    false,
    { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C238@9230L6:HaloTopBar.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            1668233719,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$1668233719.<anonymous> (HaloTopBar.kt:238)",
          )
        }
        Icon_cf5BqRc(HaloIcons.X24.getPlus(), null, 0L, null, `$composer`, 0, 7)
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
   * Search icon for the third sample bar's action row.
   */
  internal val `lambda$1216936878`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1216936878,
    false,
    { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C239@9307L6:HaloTopBar.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            1216936878,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$1216936878.<anonymous> (HaloTopBar.kt:239)",
          )
        }
        Icon_cf5BqRc(HaloIcons.X24.getSearch(), null, 0L, null, `$composer`, 0, 7)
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
   * Menu-kebab icon for the third sample bar's action row.
   */
  internal val `lambda$1274919151`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1274919151,
    false,
    { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C240@9387L6:HaloTopBar.kt#j1trp7")
      if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            1274919151,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$1274919151.<anonymous> (HaloTopBar.kt:240)",
          )
        }
        Icon_cf5BqRc(HaloIcons.X24.getMenuKebab(), null, 0L, null, `$composer`, 0, 7)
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
   * Second three-button row (plus, search, menu) with its own remembered handlers. It behaves like
   * the earlier row but is a separate instance with separate keys.
   */
  internal val `lambda$244531069`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    244531069,
    false,
    { scope: RowScope, `$composer`: Composer, `$changed`: Int ->
      sourceInformation(
        `$composer`,
        "C238@9205L2,238@9180L58,239@9280L2,239@9255L60,240@9357L2,240@9332L63:HaloTopBar.kt#j1trp7",
      )
      if (`$composer`.shouldExecute((`$changed` and 17) != 16, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            244531069,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$244531069.<anonymous> (HaloTopBar.kt:238)",
          )
        }
        sourceInformationMarkerStart(`$composer`, -1228842593, "CC(remember):HaloTopBar.kt#9igjgp")
        var onPlusClick = `$composer`.rememberedValue()
        if (onPlusClick === Composer.Empty) {
          val value: () -> Unit = {}
          `$composer`.updateRememberedValue(value)
          onPlusClick = value
        }
        sourceInformationMarkerEnd(`$composer`)
        HaloIconButton(
          onPlusClick as () -> Unit, null, false, null, null, null, `lambda$1668233719`, `$composer`,
          1572870, 62,
        )
        sourceInformationMarkerStart(`$composer`, -1228840193, "CC(remember):HaloTopBar.kt#9igjgp")
        var onSearchClick = `$composer`.rememberedValue()
        if (onSearchClick === Composer.Empty) {
          val value: () -> Unit = {}
          `$composer`.updateRememberedValue(value)
          onSearchClick = value
        }
        sourceInformationMarkerEnd(`$composer`)
        HaloIconButton(
          onSearchClick as () -> Unit, null, false, null, null, null, `lambda$1216936878`, `$composer`,
          1572870, 62,
        )
        sourceInformationMarkerStart(`$composer`, -1228837729, "CC(remember):HaloTopBar.kt#9igjgp")
        var onMenuClick = `$composer`.rememberedValue()
        if (onMenuClick === Composer.Empty) {
          val value: () -> Unit = {}
          `$composer`.updateRememberedValue(value)
          onMenuClick = value
        }
        sourceInformationMarkerEnd(`$composer`)
        HaloIconButton(
          onMenuClick as () -> Unit, null, false, null, null, null, `lambda$1274919151`, `$composer`,
          1572870, 62,
        )
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        `$composer`.skipToGroupEnd()
      }
      Unit
    },
  ) as Function3<RowScope, Composer, Int, Unit>
  
  /**
   * Entry point of the samples: inside a FlowColumnScope, it calls HaloTopBar four times, each
   * time combining the fields above differently. It uses the row-scope skip rule, with mask 17.
   */
  internal val `lambda$_842843193`: Function3<FlowColumnScope, Composer, Int, Unit> = composableLambdaInstance(
    -842843193,
    false,
    { scope: FlowColumnScope, `$composer`: Composer, `$changed`: Int ->
      sourceInformation(
        `$composer`,
        "C205@8038L490,218@8538L418,231@8966L454,244@9430L54:HaloTopBar.kt#j1trp7",
      )
      if (`$composer`.shouldExecute((`$changed` and 17) != 16, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(
            -842843193,
            `$changed`,
            -1,
            "ru.x5.dalnetra.aura.common.ui.ds.components.topBar.ComposableSingletons\$HaloTopBarKt.lambda$-842843193.<anonymous> (HaloTopBar.kt:205)",
          )
        }
        // First bar: a title string, a subtitle string, the first back button and the first
        // three-button action row.
        HaloTopBar(
            "Заголовок", null,
            "Подзаголовок", `lambda$839942685`,
          `lambda$_20007084`, false, null, null, null, `$composer`, 28038, 482,
        )
        // Second bar: a long title and a long escaped subtitle string, with the second back button
        // and the single-search row.
        HaloTopBar(
            "Заголовок прям совсем длинный",
            null,
            "\u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043e\u043a \u043f\u0440\u044f\u043c \u0441\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u0432\u0441\u0435\u043c \u0434\u043b\u0438\u043d\u043d\u044b\u0439",
          `lambda$741990982`, `lambda$_1036016195`, false, null, null, null, `$composer`, 28038, 482,
        )
        // Third bar: the title string is null, the button lambda goes in the second argument
        // position and the second three-button row in the fourth. This call passes fewer arguments
        // and different masks than the other three.
        HaloTopBar(
          null, `lambda$_1235418649`, null, `lambda$244531069`, false, null, null, null,
            `$composer`, 3120, 245,
        )
        // Fourth bar: a title string only, with every slot null.
        HaloTopBar("Заголовок", null, null, null, null, false, null, null, null, `$composer`, 6, 510)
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
