/*
 * Renders a dashboard widget from a component passed in as Any, a navigation callback and a
 * Modifier. Each stored lambda forwards those three arguments, unchanged and in the same order, to
 * a named function. Each of the nine internal functions casts the component to one concrete
 * component type and appends a fixed test tag to the modifier. It then calls that widget's
 * Content, passing the callback through. The component's runtime type must match the function it
 * reaches, because a mismatched cast throws rather than falling back to another widget.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.component.DefaultApelsinCardTSXComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.content.Content as ApelsinCardContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.component.ExpiredProductsWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.content.Content as ExpiredProductsContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.widget.component.LossesWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.widget.content.Content as LossesContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.widget.component.NpsComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.widget.content.Content as NpsContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.widget.component.PriceVerificationComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.widget.content.Content as PriceVerificationContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.widget.component.QuicklyWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.widget.content.Content as QuicklyContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.widget.component.RtoDailyWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.widget.content.Content as RtoDailyContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.widget.component.RtoForecastComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.widget.content.Content as RtoForecastContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.widget.component.WidgetWriteOffComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.widget.content.Content as WriteOffContent

// Composable lambda singletons for the widget entries; each body renders one widget's content
// with a test tag naming the widget.
object `ComposableSingletons$AllWidgetsKt` {
    /**
     * Every field here has this same signature and body, so the field's value adds no logic of its
     * own; whatever it renders is decided entirely by the function it calls.
     */
    private var lambda_122971818: @Composable (Any, () -> Unit, Modifier) -> Unit =
        { component, navigateToDetails, modifier ->
            `lambda_122971818$lambda$0`(component, navigateToDetails, modifier)
        }

    private var lambda_770963093: @Composable (Any, () -> Unit, Modifier) -> Unit =
        { component, navigateToDetails, modifier ->
            `lambda__770963093$lambda$0`(component, navigateToDetails, modifier)
        }

    private var lambda_1664898004: @Composable (Any, () -> Unit, Modifier) -> Unit =
        { component, navigateToDetails, modifier ->
            `lambda__1664898004$lambda$0`(component, navigateToDetails, modifier)
        }

    private var lambda_486542023: @Composable (Any, () -> Unit, Modifier) -> Unit =
        { component, navigateToDetails, modifier ->
            `lambda__486542023$lambda$0`(component, navigateToDetails, modifier)
        }

    private var lambda_564532294: @Composable (Any, () -> Unit, Modifier) -> Unit =
        { component, navigateToDetails, modifier ->
            `lambda__564532294$lambda$0`(component, navigateToDetails, modifier)
        }

    private var lambda_642522565: @Composable (Any, () -> Unit, Modifier) -> Unit =
        { component, navigateToDetails, modifier ->
            `lambda__642522565$lambda$0`(component, navigateToDetails, modifier)
        }

    private var lambda_720512836: @Composable (Any, () -> Unit, Modifier) -> Unit =
        { component, navigateToDetails, modifier ->
            `lambda__720512836$lambda$0`(component, navigateToDetails, modifier)
        }

    private var lambda_798503107: @Composable (Any, () -> Unit, Modifier) -> Unit =
        { component, navigateToDetails, modifier ->
            `lambda__798503107$lambda$0`(component, navigateToDetails, modifier)
        }

    private var lambda_876493378: @Composable (Any, () -> Unit, Modifier) -> Unit =
        { component, navigateToDetails, modifier ->
            `lambda__876493378$lambda$0`(component, navigateToDetails, modifier)
        }

    private var lambda_954483649: @Composable (Any, () -> Unit, Modifier) -> Unit =
        { component, navigateToDetails, modifier ->
            `lambda__954483649$lambda$0`(component, navigateToDetails, modifier)
        }

    private var lambda_1032473920: @Composable (Any, () -> Unit, Modifier) -> Unit =
        { component, navigateToDetails, modifier ->
            `lambda__1032473920$lambda$0`(component, navigateToDetails, modifier)
        }

    private var lambda_1110464191: @Composable (Any, () -> Unit, Modifier) -> Unit =
        { component, navigateToDetails, modifier ->
            `lambda__1110464191$lambda$0`(component, navigateToDetails, modifier)
        }

    private var lambda_1188454462: @Composable (Any, () -> Unit, Modifier) -> Unit =
        { component, navigateToDetails, modifier ->
            `lambda__1188454462$lambda$0`(component, navigateToDetails, modifier)
        }

    /**
     * These fields are vars, but nothing in this object reassigns them, so each keeps the lambda
     * it was initialised with.
     */
    private var lambda_203273536: @Composable (Any, () -> Unit, Modifier) -> Unit =
        { component, navigateToDetails, modifier ->
            `lambda_203273536$lambda$0`(component, navigateToDetails, modifier)
        }

    private var lambda_125283265: @Composable (Any, () -> Unit, Modifier) -> Unit =
        { component, navigateToDetails, modifier ->
            `lambda_125283265$lambda$0`(component, navigateToDetails, modifier)
        }

    private var lambda_47292994: @Composable (Any, () -> Unit, Modifier) -> Unit =
        { component, navigateToDetails, modifier ->
            `lambda_47292994$lambda$0`(component, navigateToDetails, modifier)
        }

    /**
     * The component parameter is non-null Any, so the cast below cannot see null; it throws
     * ClassCastException when the value is any type other than RtoForecastComponent.
     */
    @Composable
    internal fun `lambda_1603274784$lambda$0`(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
        // Content takes the modifier before the callback, the reverse of this function's parameter
        // order, so the arguments are reordered here rather than passed straight through.
        RtoForecastContent(
            component as RtoForecastComponent,
            modifier.testTag("WidgetEntry_RTO_FORECAST_TSX"),
            navigateToDetails
        )
    }

    /**
     * Same pattern as the function above, but it only accepts an RtoDailyWidgetComponent; passing
     * a forecast component here would fail at the cast.
     */
    @Composable
    internal fun `lambda_709339873$lambda$0`(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
        RtoDailyContent(
            component as RtoDailyWidgetComponent,
            modifier.testTag("WidgetEntry_RTO_DAILY_TSX"),
            navigateToDetails
        )
    }

    /**
     * Requires an NpsComponent; the navigation callback is handed to Content untouched, so any
     * navigation the widget triggers comes from the caller's lambda.
     */
    @Composable
    internal fun `lambda__184595038$lambda$0`(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
        NpsContent(
            component as NpsComponent,
            modifier.testTag("WidgetEntry_NPS_TSX"),
            navigateToDetails
        )
    }

    /**
     * Requires a PriceVerificationComponent; like the others it does no layout of its own and
     * emits only what the widget's Content emits.
     */
    @Composable
    internal fun `lambda__1078529949$lambda$0`(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
        PriceVerificationContent(
            component as PriceVerificationComponent,
            modifier.testTag("WidgetEntry_PRICE_VERIFICATION_TSX"),
            navigateToDetails
        )
    }

    /**
     * Requires a LossesWidgetComponent; a component of any other type reaching this function
     * throws at the cast before anything is drawn.
     */
    @Composable
    internal fun `lambda__1972464860$lambda$0`(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
        LossesContent(
            component as LossesWidgetComponent,
            modifier.testTag("WidgetEntry_LOSSES_TSX"),
            navigateToDetails
        )
    }

    /**
     * Requires a WidgetWriteOffComponent, whose type name differs in word order from the other
     * widget components, so it must be matched by that exact name when changing this cast.
     */
    @Composable
    internal fun `lambda_1428567525$lambda$0`(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
        WriteOffContent(
            component as WidgetWriteOffComponent,
            modifier.testTag("WidgetEntry_WRITE_OFF_TSX"),
            navigateToDetails
        )
    }

    /**
     * Requires an ExpiredProductsWidgetComponent; the modifier, tag included, is passed as
     * Content's second argument.
     */
    @Composable
    internal fun `lambda_534632614$lambda$0`(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
        ExpiredProductsContent(
            component as ExpiredProductsWidgetComponent,
            modifier.testTag("WidgetEntry_EXPIRED_PRODUCTS_TSX"),
            navigateToDetails
        )
    }

    /**
     * This is the only function here that casts to a Default-prefixed component type,
     * DefaultApelsinCardTSXComponent. A component of another type that implements a shared
     * interface would still fail this cast.
     */
    @Composable
    internal fun `lambda__359302297$lambda$0`(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
        ApelsinCardContent(
            component as DefaultApelsinCardTSXComponent,
            modifier.testTag("WidgetEntry_APELSIN_TSX"),
            navigateToDetails
        )
    }

    /**
     * Requires a QuicklyWidgetComponent. Together with the eight functions above, it makes nine
     * widget types that each map to exactly one content composable.
     */
    @Composable
    internal fun `lambda__1253237208$lambda$0`(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
        QuicklyContent(
            component as QuicklyWidgetComponent,
            modifier.testTag("WidgetEntry_QUICKLY_TSX"),
            navigateToDetails
        )
    }
}
