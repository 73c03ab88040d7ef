/*
 * Configures IntTextChangedListener for the field with fixed arguments 3, 999 and false.
 */
package ru.x5.mrm.core.utils

import android.widget.EditText

import ru.x5.mrm.core.text.IntTextChangedListener

class IntQuantityTextChangedListener(field: EditText) : IntTextChangedListener(
    field,
    3,
    999,
    false
)
