/*
 * Applies FloatTextChangedListener to a weight field with a fixed set of arguments.
 */
package ru.x5.mrm.core.utils

import android.widget.EditText
import ru.x5.mrm.core.text.FloatTextChangedListener

class WeightTextChangedListener(field: EditText) : FloatTextChangedListener(
    field, 2, 3, 99.999f, false
)
