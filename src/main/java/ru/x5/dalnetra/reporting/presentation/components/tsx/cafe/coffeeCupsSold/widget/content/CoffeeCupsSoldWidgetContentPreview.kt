/*
 * Shows four versions of the coffee-cups-sold widget content one after another inside a flow
 * column, as a preview. Three pass a Content state built from CoffeeCupsWidgetUIModel, and one
 * passes Loading. Every call uses a plain Modifier and empty callbacks, so the navigation and
 * refresh actions do nothing here. Because it extends FlowColumnScope, it can only be called from
 * inside a FlowColumn's content.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.component.CoffeeCupsSoldWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.model.CoffeeCupsWidgetUIModel

@Composable
fun FlowColumnScope.coffeeCupsSoldWidgetContentPreview() {
    // This version and the next have the same figures and period and differ only in the two colour
    // strings, so any visible difference between them comes from colour handling alone.
    CoffeeCupsSoldWidgetContent(
        state = CoffeeCupsSoldWidgetComponent.State.Content(
            data = CoffeeCupsWidgetUIModel(
                periodName = "неделя",
                primaryText = "12567",
                secondaryText = "123",
                widgetColor = "red",
                textColor = "red",
                hasDetail = false
            )
        ),
        modifier = Modifier,
        navigateToDetails = {},
        onRefreshClick = {},
    )

    CoffeeCupsSoldWidgetContent(
        state = CoffeeCupsSoldWidgetComponent.State.Content(
            data = CoffeeCupsWidgetUIModel(
                periodName = "неделя",
                primaryText = "12567",
                secondaryText = "123",
                widgetColor = "green",
                textColor = "green",
                hasDetail = false
            )
        ),
        modifier = Modifier,
        navigateToDetails = {},
        onRefreshClick = {},
    )

    // Every field gets the same string, including both colour fields, to show the widget with
    // values that are not colour names.
    CoffeeCupsSoldWidgetContent(
        state = CoffeeCupsSoldWidgetComponent.State.Content(
            data = CoffeeCupsWidgetUIModel(
                periodName = "н/д",
                primaryText = "н/д",
                secondaryText = "н/д",
                widgetColor = "н/д",
                textColor = "н/д",
                hasDetail = false
            )
        ),
        modifier = Modifier,
        navigateToDetails = {},
        onRefreshClick = {},
    )

    // Loading carries no model, so this shows the widget without any data; hasDetail is false in
    // the other three versions.
    CoffeeCupsSoldWidgetContent(
        state = CoffeeCupsSoldWidgetComponent.State.Loading,
        modifier = Modifier,
        navigateToDetails = {},
        onRefreshClick = {},
    )
}
