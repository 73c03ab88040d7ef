package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent

// Wraps the reclamation pallets screen body in the shared base screen scaffold.
@Composable
fun ReclamationPalletsComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        // The label keeps the first argument bound to the component, whatever receiver the lambda
        // supplies.
        contentBody(this@Content, modifier, this)
    }
}
