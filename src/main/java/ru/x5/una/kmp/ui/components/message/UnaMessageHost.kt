package ru.x5.una.kmp.ui.components.message

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Close
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * A message without an action closes by itself after this long; one with an action stays until
 * it is handled.
 */
private const val SHORT_MESSAGE_MILLIS = 4_000L

/**
 * Shows the message that [hostState] currently holds, with its action and close buttons.
 */
@Composable
fun UnaMessageHost(
    hostState: UnaMessageHostState,
    modifier: Modifier = Modifier,
) {
    val data = hostState.currentMessageData ?: return
    LaunchedEffect(data) {
        if (data.actionLabel == null) {
            delay(SHORT_MESSAGE_MILLIS)
            data.dismiss()
        }
    }
    UnaMessage(
        modifier = modifier.padding(horizontal = UnaTheme.dimens.dp16),
        text = { Text(text = data.message) },
        leadingAction = data.actionLabel?.let { label ->
            { TextButton(onClick = data::performAction) { Text(text = label) } }
        },
        trailingActions = if (data.withDismissAction) {
            { IconButton(onClick = data::dismiss) { UnaIcons.x24.Close.Icon() } }
        } else {
            null
        },
    )
}
