/*
 * Holds composable content lambdas (label, hint and placeholder texts, prefix and suffix texts,
 * and pairs of icons) as fields of one singleton object. The last field, lambda90145596, lays out
 * a sample set of HaloTextField variants in a FlowColumnScope, passing the other fields in as slot
 * content. Its first four fields share one remembered text value, so typing in any of them updates
 * all four. The rest show fixed text with change handlers that do nothing, covering a range row
 * and the error, non-modifiable and disabled states.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.textField

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.haloTemplateIcon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.text
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Several fields have identical content, such as the two "prefix" texts, but each field other than
 * lambda90145596 is passed to exactly one call inside lambda90145596. Editing one of these shared
 * texts therefore changes only one field in the layout.
 */
object ComposableSingletonsHaloTextFieldKt {
  internal val lambda1970147333: @Composable () -> Unit = {
    Text(text = "prefix")
  }

  internal val lambda619737223: @Composable () -> Unit = {
    Text(text = "suffix")
  }

  /**
   * The RowScope receiver places both icons inside the row that HaloTextField gives its icon slot.
   * This pair is the trailing icon of the third field.
   */
  internal val lambda100938669: @Composable RowScope.() -> Unit = {
    HaloIcons.X24.text.Icon()
    HaloIcons.X24.haloTemplateIcon.Icon()
  }

  internal val lambda884182667: @Composable RowScope.() -> Unit = {
    HaloIcons.X24.haloTemplateIcon.Icon()
    HaloIcons.X24.haloTemplateIcon.Icon()
  }

  internal val lambdaMinus613541596: @Composable () -> Unit = {
    Text(text = "prefix")
  }

  internal val lambda858736997: @Composable () -> Unit = {
    Text(text = "Placeholder")
  }

  internal val lambdaMinus1963951706: @Composable () -> Unit = {
    Text(text = "suffix")
  }

  internal val lambda1812217036: @Composable RowScope.() -> Unit = {
    HaloIcons.X24.text.Icon()
    HaloIcons.X24.haloTemplateIcon.Icon()
  }

  /**
   * The fields from here to the next comment are the prefix and suffix texts of the two fields in
   * the side-by-side row.
   */
  internal val lambdaMinus1248469479: @Composable () -> Unit = {
    Text(text = "от")
  }

  internal val lambda2024473499: @Composable () -> Unit = {
    Text(text = "шт.")
  }

  internal val lambda1662222466: @Composable () -> Unit = {
    Text(text = "до")
  }

  internal val lambdaMinus1250603644: @Composable () -> Unit = {
    Text(text = "шт.")
  }

  /**
   * This text and the three after it are the hint and placeholder slots for the error,
   * non-modifiable and disabled fields at the end of the layout.
   */
  internal val lambdaMinus1846820415: @Composable () -> Unit = {
    Text(text = "Введены не цифры")
  }

  internal val lambdaMinus135542048: @Composable () -> Unit = {
    Text(text = "Скопируйте цифры")
  }

  internal val lambda1697604802: @Composable () -> Unit = {
    Text(text = "00 00 00")
  }

  internal val lambda1575736319: @Composable () -> Unit = {
    Text(text = "Ввод недоступен")
  }

  internal val lambda1604722490: @Composable () -> Unit = {
    Text(text = "Label")
  }

  internal val lambdaMinus154637381: @Composable () -> Unit = {
    Text(text = "hint")
  }

  internal val lambdaMinus974409853: @Composable () -> Unit = {
    Text(text = "hint")
  }

  internal val lambdaMinus1137749698: @Composable () -> Unit = {
    Text(text = "Add text here...")
  }

  internal val lambda137000483: @Composable () -> Unit = {
    Text(text = "Full-width text field without hint")
  }

  internal val lambda736868514: @Composable () -> Unit = {
    Text(text = "hint")
  }

  internal val lambda1731147559: @Composable () -> Unit = {
    Text(text = "Placeholder")
  }

  internal val lambda1848278850: @Composable () -> Unit = {
    Text(text = "HaloTextField with prefix, suffix and icons")
  }

  internal val lambdaMinus735410079: @Composable () -> Unit = {
    Text(text = "Multiline HaloTextField with prefix, suffix and icons")
  }

  /**
   * This is the leading icon pair of the third field; lambda884182667 plays the same role for the
   * fourth, multiline field.
   */
  internal val lambdaMinus827095700: @Composable RowScope.() -> Unit = {
    HaloIcons.X24.haloTemplateIcon.Icon()
    HaloIcons.X24.haloTemplateIcon.Icon()
  }

  internal val lambdaMinus852541370: @Composable () -> Unit = {
    Text(text = "Placeholder")
  }

  /**
   * The value is held with remember, so it survives recomposition. It starts empty, and every one
   * of the four editable fields below both reads it and writes it through onTextChange. For
   * example, typing "a" into the multiline field sets the value to "a", and all four fields then
   * show "a".
   */
  internal val lambda90145596: @Composable FlowColumnScope.() -> Unit = {
    var text by remember { mutableStateOf("") }

    HaloTextField(
      text = text,
      onTextChange = { text = it },
      label = lambda1604722490,
      hint = lambdaMinus154637381,
      placeholder = lambdaMinus1137749698,
    )

    HaloTextField(
      text = text,
      onTextChange = { text = it },
      modifier = Modifier.fillMaxWidth(),
      label = lambda137000483,
      placeholder = lambda1731147559,
    )

    HaloTextField(
      text = text,
      onTextChange = { text = it },
      label = lambda1848278850,
      hint = lambdaMinus974409853,
      leadingIcon = lambdaMinus827095700,
      leadingText = lambda1970147333,
      placeholder = lambdaMinus852541370,
      trailingText = lambda619737223,
      trailingIcon = lambda100938669,
    )

    HaloTextField(
      text = text,
      onTextChange = { text = it },
      label = lambdaMinus735410079,
      hint = lambda736868514,
      leadingIcon = lambda884182667,
      leadingText = lambdaMinus613541596,
      placeholder = lambda858736997,
      trailingText = lambdaMinus1963951706,
      trailingIcon = lambda1812217036,
      lineLimits = TextFieldLineLimits.MultiLine(),
    )

    Row(
      horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The text is a literal and the change handler ignores its argument, so the field always
      // shows "10" whatever the user types. The Row sets the two fields apart by the theme's m2
      // spacing and centres them vertically.
      HaloTextField(
        text = "10",
        onTextChange = { },
        leadingText = lambdaMinus1248469479,
        trailingText = lambda2024473499,
      )

      // This field works the same way as the one before it, fixed at "100". It uses its own prefix
      // and suffix lambdas.
      HaloTextField(
        text = "100",
        onTextChange = { },
        leadingText = lambda1662222466,
        trailingText = lambdaMinus1250603644,
      )
    }

    HaloTextField(
      text = "Hmm...",
      state = HaloTextFieldState.ERROR,
      onTextChange = { },
      hint = lambdaMinus1846820415,
    )

    HaloTextField(
      text = "12 34 56",
      state = HaloTextFieldState.NON_MODIFIABLE,
      onTextChange = { },
      hint = lambdaMinus135542048,
    )

    HaloTextField(
      text = "",
      state = HaloTextFieldState.DISABLED,
      onTextChange = { },
      hint = lambda1575736319,
      placeholder = lambda1697604802,
    )
  }
}
