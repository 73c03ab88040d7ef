/*
 * Configures IntTextChangedListener for the field with fixed arguments 2, 99 and false.
 */
package ru.x5.mrm.core.utils

import android.widget.EditText

import ru.x5.mrm.core.text.IntTextChangedListener

class IntQuantityTwoNumberTextChangedListener(field: EditText) : IntTextChangedListener(
    field,
    2,
    99,
    false
)
