/*
 * Configures FloatTextChangedListener for the field with fixed arguments 3, 2, 100f and false.
 */
package ru.x5.mrm.core.utils

import android.widget.EditText

import ru.x5.mrm.core.text.FloatTextChangedListener

class PercentTextChangedListener(
    field: EditText
) : FloatTextChangedListener(
    field,
    3,
    2,
    100f,
    false
)
