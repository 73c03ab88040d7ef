/*
 * Configures FloatTextChangedListener for the field with fixed arguments 5, 2, 99999.99f and
 * false.
 */
package ru.x5.mrm.core.utils

import android.widget.EditText

import ru.x5.mrm.core.text.FloatTextChangedListener

class PriceTextChangedListener(field: EditText) : FloatTextChangedListener(
    field,
    5,
    2,
    99999.99f,
    false
)
