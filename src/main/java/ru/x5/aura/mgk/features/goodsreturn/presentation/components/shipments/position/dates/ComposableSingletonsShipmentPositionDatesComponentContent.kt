/*
 * Holds reusable composable lambdas for the shipment position dates screen: an error-tinted close
 * icon, three text labels read from string resources, and five fixed-state renderings of
 * DatesContent. The icon and label lambdas take no parameters, so each is one stored instance that
 * callers can reuse rather than building a new lambda on every recomposition. The DatesContent
 * lambdas each build a ShipmentPositionDatesComponent.State with tabId 1 and
 * previewDatesPosition(). They vary only the two date field states and the error message, and pass
 * empty callbacks, so no input or submit changes what they show.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.dates

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_dates_apply
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_dates_expiration_date
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_dates_production_date
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CloseCircled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object ComposableSingletonsShipmentPositionDatesComponentContent {
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        // With contentDescription set to null, accessibility services treat the icon as
        // decorative; its only signal is the theme's error tint.
        Icon(
            imageVector = HaloIcons.X24.CloseCircled,
            contentDescription = null,
            tint = HaloTheme.colors.error,
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = @Composable {
        // stringResource resolves the text during composition, so the label follows the current
        // locale and resource configuration.
        Text(text = stringResource(Res.string.shipment_position_dates_production_date))
    }
    internal val `lambda-3`: @Composable () -> Unit = @Composable {
        Text(text = stringResource(Res.string.shipment_position_dates_expiration_date))
    }
    internal val `lambda-4`: @Composable () -> Unit = @Composable {
        Text(text = stringResource(Res.string.shipment_position_dates_apply))
    }

    // Preview contents
    internal val `lambda-5`: @Composable () -> Unit = @Composable {
        // Both fields hold valid Date values, with the expiration date five months after the
        // production date.
        DatesContent(
            state = ShipmentPositionDatesComponent.State(
                tabId = 1,
                datesPosition = previewDatesPosition(),
                productionDate = HaloDateTextFieldState.Date(LocalDate(2026, 1, 10)),
                expirationDate = HaloDateTextFieldState.Date(LocalDate(2026, 6, 10)),
            ),
            onProductionDateChange = {},
            onExpirationDateChange = {},
            onSubmit = {},
        )
    }

    internal val `lambda-6`: @Composable () -> Unit = @Composable {
        // Only the production date is filled and expiration stays Empty, showing a partly entered
        // form.
        DatesContent(
            state = ShipmentPositionDatesComponent.State(
                tabId = 1,
                datesPosition = previewDatesPosition(),
                productionDate = HaloDateTextFieldState.Date(LocalDate(2026, 1, 10)),
                expirationDate = HaloDateTextFieldState.Empty,
            ),
            onProductionDateChange = {},
            onExpirationDateChange = {},
            onSubmit = {},
        )
    }

    internal val `lambda-7`: @Composable () -> Unit = @Composable {
        // Here the expiration date is five months before the production date and is wrapped in
        // DateLessThanAllowed, the field state for a date below the permitted bound.
        DatesContent(
            state = ShipmentPositionDatesComponent.State(
                tabId = 1,
                datesPosition = previewDatesPosition(),
                productionDate = HaloDateTextFieldState.Date(LocalDate(2025, 6, 10)),
                expirationDate = HaloDateTextFieldState.DateLessThanAllowed(LocalDate(2025, 1, 10)),
            ),
            onProductionDateChange = {},
            onExpirationDateChange = {},
            onSubmit = {},
        )
    }

    internal val `lambda-8`: @Composable () -> Unit = @Composable {
        // Neither date is entered, so both fields render their Empty state.
        DatesContent(
            state = ShipmentPositionDatesComponent.State(
                tabId = 1,
                datesPosition = previewDatesPosition(),
                productionDate = HaloDateTextFieldState.Empty,
                expirationDate = HaloDateTextFieldState.Empty,
            ),
            onProductionDateChange = {},
            onExpirationDateChange = {},
            onSubmit = {},
        )
    }

    internal val `lambda-9`: @Composable () -> Unit = @Composable {
        // Uses the same valid dates as lambda-5 but adds a non-null errorMessage, so the failure
        // text is shown alongside fully filled fields.
        DatesContent(
            state = ShipmentPositionDatesComponent.State(
                tabId = 1,
                datesPosition = previewDatesPosition(),
                productionDate = HaloDateTextFieldState.Date(LocalDate(2026, 1, 10)),
                expirationDate = HaloDateTextFieldState.Date(LocalDate(2026, 6, 10)),
                errorMessage = "Не удалось сохранить даты",
            ),
            onProductionDateChange = {},
            onExpirationDateChange = {},
            onSubmit = {},
        )
    }
}
