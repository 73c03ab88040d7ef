/*
 * Design-time preview of four UnaListItem variants stacked in a padded column under UnaTheme, each
 * given an empty click handler so it renders as clickable.
 */
package ru.x5.una.kmp.ui.components.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.theme.UnaTheme

@Composable
@Preview
private fun UnaListItemPreview() {
    UnaTheme {
        Column(modifier = Modifier.padding(16.dp)) {
            // Title with a composable suffix slot and no subtitle.
            UnaListItem(
                title = AnnotatedString("Основное"),
                suffix = { Text("3 шт.") },
                modifier = Modifier.padding(bottom = 16.dp),
                onClick = { },
            )
            // Title plus subtitle, with no suffix.
            UnaListItem(
                title = AnnotatedString("15%"),
                subtitle = AnnotatedString("скидка"),
                modifier = Modifier.padding(bottom = 16.dp),
                onClick = { },
            )
            // Subtitle holding a masked card number.
            UnaListItem(
                title = AnnotatedString("CloudPayments"),
                subtitle = AnnotatedString("**** 2222"),
                modifier = Modifier.padding(bottom = 16.dp),
                onClick = { },
            )
            // Title-only variant, which still keeps the bottom padding.
            UnaListItem(
                title = AnnotatedString("Выбрать метод оплаты"),
                modifier = Modifier.padding(bottom = 16.dp),
                onClick = { },
            )
        }
    }
}
