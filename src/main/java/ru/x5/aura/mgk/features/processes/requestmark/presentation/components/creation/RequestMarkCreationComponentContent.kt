package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldColors
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private val EXCISE_IMAGE_HEIGHT = 100.dp

private val NULL_SENTINEL = ByteArray(0)

// Colours for the read-only fields of the creation form: no border, low surface background.
@Composable
private fun creationTextFieldColors(): HaloTextFieldColors = HaloTextFieldDefaults.colors(
    disabledContainerColor = HaloTheme.colors.surfaceContainerLow,
    disabledBorderColor = Color.Transparent,
)

// Colours for the editable fields of the creation form.
@Composable
private fun editableTextFieldColors(): HaloTextFieldColors = HaloTextFieldDefaults.colors(
    containerColor = HaloTheme.colors.surfaceContainerLow,
    textColor = HaloTheme.colors.onSurface,
)

/**
 * Entry point for the creation screen: the shared base screen wrapper is built around this
 * component, with the form drawn inside it.
 */
@Composable
fun RequestMarkCreationComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        // this@Content passes the extension receiver by label, so the component stays this one
        // even if the lambda brings its own receiver.
        RequestMarkCreationContent(
            component = this@Content,
            modifier = modifier,
        )
    }
}
