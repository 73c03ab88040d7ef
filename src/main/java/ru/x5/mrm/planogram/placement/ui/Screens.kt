/*
 * Screen identifier; @Keep keeps the enum during code shrinking.
 */
package ru.x5.mrm.planogram.placement.ui

import androidx.annotation.Keep

@Keep
enum class Screens {
    PLANOGRAM_PLACEMENT,
}
