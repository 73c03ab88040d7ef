/*
 * A single-member sealed Button type whose one singleton, Apply, reports the constant name APPLY.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class ReclamationInfoButton : Button() {
    data object Apply : ReclamationInfoButton() {
        override val name = "APPLY"
    }
}
