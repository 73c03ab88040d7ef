/*
 * Holds three composable lambdas, each rendering TextFieldPreview at one
 * UnaTextFieldDefaults.TextFieldSize, NORMAL, LOW or TINY. As object fields, each lambda is built
 * once and reused.
 */
package ru.x5.una.ui.components.v2.textField

import androidx.compose.runtime.Composable

internal object ComposableSingletonsUnaTextFieldKt {
  internal val `lambda-294604537`: @Composable () -> Unit = {
      TextFieldPreview(textFieldSize = UnaTextFieldDefaults.TextFieldSize.NORMAL)
    }

  internal val `lambda-1680744444`: @Composable () -> Unit = {
      TextFieldPreview(textFieldSize = UnaTextFieldDefaults.TextFieldSize.LOW)
    }

  internal val `lambda-364688704`: @Composable () -> Unit = {
      TextFieldPreview(textFieldSize = UnaTextFieldDefaults.TextFieldSize.TINY)
    }
}
