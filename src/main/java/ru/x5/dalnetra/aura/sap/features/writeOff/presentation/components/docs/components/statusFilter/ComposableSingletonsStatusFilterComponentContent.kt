/*
 * Holds three composable lambdas in one object. The first renders Content with a fixed two-status
 * state and an intent handler that ignores every intent. The other two render the localized
 * cancellation and apply labels as Text.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.components.statusFilter

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evnetra.features.writeoff.presentation.generated.resources.Res
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__apply
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__cancellation
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocStatus

internal object ComposableSingletonsStatusFilterComponentContent {
    /**
     * State is built with only items, so selectedItems keeps the State's own default. The empty
     * onIntent means clicks here change nothing.
     */
    val `lambda$639726950`: @Composable () -> Unit = {
        val state = StatusFilterComponent.State(
            items = listOf(
                DocStatus.CREATED,
                DocStatus.READY_FOR_WRITE_OFF,
            )
        )
        Content(
            state = state,
            onIntent = { },
        )
    }
    val `lambda$-30698531`: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_sap_write_off__cancellation))
    }
    val `lambda$475794895`: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_sap_write_off__apply))
    }
}
