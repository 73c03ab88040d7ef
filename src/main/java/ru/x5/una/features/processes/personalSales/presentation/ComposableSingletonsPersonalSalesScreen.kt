/*
 * Holds composable lambdas as fields of one object, so each is built once and the same instance is
 * reused wherever it is referenced. These are the back-arrow and trash icons, a preview of the
 * sales screen, and a spacer emitted as a list item. The preview wraps a PersonalSalesState in
 * rememberUpdatedState and passes it to PersonalSalesScreenContent together with one String
 * callback and four parameterless ones. Its Loaded list has three sample sales, and the last has
 * null name and count to exercise the nullable fields. Timestamps come from LocalDateTime.now(),
 * so they differ on every render.
 */
package ru.x5.una.features.processes.personalsales.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

import java.time.LocalDateTime

import ru.x5.una.features.processes.personalsales.presentation.model.PersonalSalesState
import ru.x5.una.features.processes.personalsales.presentation.model.SalesListState
import ru.x5.una.features.processes.personalsales.presentation.model.UiPersonalSale
import ru.x5.una.features.products.common.domain.model.ProductUnit
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

internal object ComposableSingletonsPersonalSalesScreen {

    /**
     * Back-arrow icon drawn with Icon's default tint, unlike the trash icon below.
     */
    val lambda1652491037: @Composable () -> Unit = {
        Icon(
            imageVector = UnaTheme.icons.x24.arrowBack,
        )
    }

    /**
     * Trash icon tinted with the theme's secondary content color.
     */
    val lambda685854729: @Composable () -> Unit = {
        Icon(
            imageVector = UnaTheme.icons.x24.trash,
            tint = UnaTheme.colors.contentSecondary,
        )
    }

    // Preview content with sample sales and no-op callbacks
    val lambda705528585: @Composable () -> Unit = {
        PersonalSalesScreenContent(
            rememberUpdatedState(
                newValue = PersonalSalesState(
                    listState = SalesListState.Loaded(
                        list = listOf(
                            UiPersonalSale(
                                id = "0",
                                plu = "000000",
                                unit = ProductUnit.ST,
                                productName = "Мясо",
                                count = 2f,
                                photoThumbnail = null,
                                createdAt = LocalDateTime.now(),
                            ),
                            UiPersonalSale(
                                id = "1",
                                plu = "000000",
                                unit = ProductUnit.ST,
                                productName = "Молоко",
                                count = 2f,
                                photoThumbnail = null,
                                createdAt = LocalDateTime.now(),
                            ),
                            UiPersonalSale(
                                id = "2",
                                plu = "000000",
                                unit = ProductUnit.ST,
                                productName = null,
                                count = null,
                                photoThumbnail = null,
                                createdAt = LocalDateTime.now(),
                            ),
                        )
                    ),
                )
            ),
            { _: String -> },
            {},
            {},
            {},
            {},
        )
    }

    /**
     * Declared on LazyItemScope so it can only be emitted inside a lazy list, where it adds an
     * item of blank space as tall as the theme's fabSpace offset.
     */
    val lambda872903381: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(UnaTheme.dimens.offset.fabSpace))
    }

}
