/*
 * Holds the three colors a top bar uses: container, content, and additional content.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.topBar

import androidx.compose.ui.graphics.Color

data class HaloTopBarColors(val container: Color, val content: Color, val additionalContent: Color)
