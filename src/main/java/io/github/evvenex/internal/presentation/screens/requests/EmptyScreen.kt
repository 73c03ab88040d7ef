/*
 * Draws a centred placeholder for an empty list: an icon above one line of text, both in the
 * theme's outline colour, filling all the space it is given inside 32 dp padding. It keeps no
 * state, so each call shows only what its two arguments say.
 */
package io.github.evvenex.internal.presentation.screens.requests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * What a list shows while it holds nothing.
 */
class EmptyScreen {
    @Composable
    fun Screen(icon: Painter, description: String) {
        Column(
            modifier = Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // contentDescription is null, so accessibility services skip the icon and rely on the
            // text below it.
            Icon(icon, contentDescription = null, modifier = Modifier.size(64.dp), tint = MaterialTheme.colorScheme.outline)
            Text(description, textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.outline)
        }
    }
}
