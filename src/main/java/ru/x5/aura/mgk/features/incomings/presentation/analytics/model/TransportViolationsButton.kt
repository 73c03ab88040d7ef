/*
 * Declares a sealed, internal Button subtype grouping transport violations analytics buttons.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class TransportViolationsButton : Button()
