/*
 * Keeps fixed composable lambdas as vals of an internal object, so each one is created once and
 * the same instance is passed on every recomposition. `lambda-4` is the entry point: a full-width
 * column on the surface colour, with vertical padding of dimens.dp16 and dimens.dp8 spacing,
 * holding two `UnaHorizontalBreadcrumbs` examples. Each example hands one of the slot lambdas
 * (`lambda-2` or `lambda-3`) to the `breadcrumb` parameter, and that lambda decides how each item
 * is drawn. Both slot lambdas take an index and an item but ignore the index, so item content
 * alone decides what is shown.
 */
package ru.x5.una.ui.components.v2.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.components.v2.button.UnaBasicButtonDefaults
import ru.x5.una.ui.components.v2.button.UnaBasicTinyButton
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Chevron1Right
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Элементы, содержащие инициализированные экземпляры лямбд
 */
internal object ComposableSingletonsUnaHorizontalBreadcrumbsKt {

    /**
     * Экземпляр лямбды со значком шеврона
     *
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        UnaIcons.x24.Chevron1Right.Icon()
    }
    /**
     * Экземпляр лямбды, используемый для аргументов `breadcrumb`
     *
     */
    internal val `lambda-2`: @Composable (Int, String) -> Unit = { _,
        item ->
        Text(
            text = item,
            style = UnaThemeV2.typography.bodyMedium,
            color = UnaThemeV2.colors.contentPrimary,
        )
    }
    /**
     * Экземпляр лямбды, используемый для аргументов `breadcrumb`
     *
     */
    internal val `lambda-3`: @Composable (Int, Pair<String, Int>) -> Unit = { _,
        item ->
        UnaBasicTinyButton(
            text = AnnotatedString(item.first),
            modifier = Modifier,
            onClick = { },
            colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
            borderWidth = 1.dp,
            elevation = UnaThemeV2.elevations.noShadow
        )
    }
    /**
     * Экземпляр лямбды с примерами `UnaHorizontalBreadcrumbs`
     *
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            modifier = Modifier
                .fillMaxWidth()
                .background(UnaThemeV2.colors.surface)
                .padding(vertical = UnaThemeV2.dimens.dp16),
        ) {
            // The first example uses a plain read-only list of five strings. `lambda-2` draws each
            // string as Text in bodyMedium with the contentPrimary colour, so the type of the
            // items here is String. Both examples share the same full-width modifier and
            // horizontal content padding of dimens.side, so they differ only in their item type
            // and in how each item is drawn.
            UnaHorizontalBreadcrumbs(
                items = listOf(
                    "One",
                    "Two",
                    "Three",
                    "Four",
                    "Five",
                ),
                breadcrumb = `lambda-2`,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = UnaThemeV2.dimens.side),
            )
            // The second example pairs each label with a number, for example "Three" to 3.
            // toMutableStateList turns the pairs into a snapshot state list, so Compose observes
            // any later additions or removals on that list. `lambda-3` shows only item.first, as a
            // tiny secondary button with a 1.dp border and no shadow. The number in each pair
            // never reaches the screen, so two pairs with the same label would look identical.
            UnaHorizontalBreadcrumbs(
                items = listOf(
                    "One" to 1,
                    "Two" to 2,
                    "Three" to 3,
                    "Four" to 4,
                    "Five" to 5,
                ).toMutableStateList(),
                breadcrumb = `lambda-3`,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = UnaThemeV2.dimens.side),
            )
        }
    }
}
