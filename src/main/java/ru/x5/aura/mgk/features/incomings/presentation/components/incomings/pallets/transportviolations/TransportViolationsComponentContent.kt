/*
 * Renders the transport-violations screen for an incoming as a Compose extension on
 * TransportViolationsComponent, reading its State and sending its Intents. Content wraps
 * everything in BaseScreenComponentContent, whose scope supplies uiState, postIntent and snackbar.
 * The Scaffold passes the current state value down to the bottom bar and to the main list. The
 * list shows a header with the supplier and transport identifiers, then one card per violation
 * detail, with a dash wherever a value is missing. Both the top-bar back arrow and the bottom
 * button post the same BackClick intent, and previews at the end render the list and both button
 * variants from fixed sample data.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.transportviolations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.ic_epn_arrow_back
import brilerel.features.incomings.presentation.generated.resources.incomings_transport_violations_dialog_close
import brilerel.features.incomings.presentation.generated.resources.incomings_transport_violations_header_id_route
import brilerel.features.incomings.presentation.generated.resources.incomings_transport_violations_header_vehicle_number
import brilerel.features.incomings.presentation.generated.resources.incomings_transport_violations_header_way_bill_number
import brilerel.features.incomings.presentation.generated.resources.incomings_transport_violations_informed
import brilerel.features.incomings.presentation.generated.resources.incomings_transport_violations_title
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.incomings.domain.model.TransportViolationParameters
import ru.x5.aura.mgk.features.incomings.domain.model.TransportViolationParameters.TransportViolationDetail
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.transportviolations.TransportViolationsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.transportviolations.TransportViolationsComponent.State
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyBottom

/**
 * Entry point of the screen; because it is an extension on TransportViolationsComponent it is
 * called on a component instance, and the modifier parameter is applied only to the Scaffold.
 */
@Composable
fun TransportViolationsComponent.Content(
    modifier: Modifier = Modifier
) {
    // uiState, postIntent and snackbar used below come from this wrapper's scope, so the Scaffold
    // has to stay inside it.
    BaseScreenComponentContent {
        // The Scaffold container uses the theme surface color, while the header and cards below
        // use surfaceContainerLow, which sets them apart from the background.
        val surface = HaloTheme.colors.surface

        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    onBackClick = { postIntent(Intent.BackClick) }
                )
            },
            bottomBar = {
                BottomBar(
                    state = uiState.value,
                    onClose = { postIntent(Intent.BackClick) }
                )
            },
            snackbarHost = snackbar,
            containerColor = surface,

        ) { paddingValues ->
            val modifierPadding = Modifier.padding(paddingValues)
            // The Scaffold padding becomes a fresh modifier so the list is inset below the top bar
            // and above the bottom bar; the Content modifier is not reused here because it already
            // sized the Scaffold.
            MainContent(
                state = uiState.value,
                modifier = modifierPadding
            )
        }
    }
}

/**
 * Stateless top bar that shows the fixed screen title and a back arrow wired to the given
 * callback.
 */
@Composable
private fun TopBar(
    onBackClick: () -> Unit
) {
    val title = stringResource(Res.string.incomings_transport_violations_title)
    // These three theme colors are passed without parameter names, so their order must match the
    // parameter order of HaloTopBarDefaults.colors.
    val colors = HaloTopBarDefaults.colors(
        HaloTheme.colors.surfaceContainerLow,
        HaloTheme.colors.onSurface,
        HaloTheme.colors.outlineVariant
    )

    HaloTopBar(
        title = title,
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick
            ) {
                // contentDescription is null, so the arrow icon itself carries no accessibility
                // label.
                Icon(
                    painter = painterResource(Res.drawable.ic_epn_arrow_back),
                    contentDescription = null
                )
            }
        },
        colors = colors
    )
}

/**
 * Single action button whose label depends on whether the incoming is archived and which is
 * disabled while the state reports loading; for example, isArchive = true and isLoading = false
 * gives an enabled close label.
 */
@Composable
private fun BottomBar(
    state: State,
    onClose: () -> Unit
) {
    // Archived incomings are only closed; active ones are acknowledged
    val buttonRes = if (state.isArchive) {
        Res.string.incomings_transport_violations_dialog_close
    } else {
        Res.string.incomings_transport_violations_informed
    }

    // While isLoading is true this button cannot post BackClick; the top-bar arrow has no such
    // check.
    val buttonEnabled = !state.isLoading

    HaloFixedButtonBar {
        // The bar's content scope provides weight, and weight(1f) lets the only button take the
        // available width.
        HaloPrimaryLargeButton(
            onClick = onClose,
            modifier = Modifier.weight(1f),
            enabled = buttonEnabled
        ) {
            Text(text = stringResource(buttonRes))
        }
    }
}

/**
 * Builds the scrolling list: the header and a spacer always come first, then one card per
 * violation; with the four sample details that makes six items, and with null parameters or a null
 * detail list only the first two remain.
 */
@Composable
private fun MainContent(
    state: State,
    modifier: Modifier = Modifier
) {
    val transportViolationParameters = state.transportViolationParameters

    LazyColumn(
        modifier = modifier.fillMaxSize()
    ) {
        item {
            Header(state = state)
        }

        item {
            Spacer(modifier = Modifier.height(0.dp))
        }

        // The two safe calls treat a missing parameters object and a missing detail list the same
        // way: no cards are added, but the header still shows.
        transportViolationParameters?.transportViolationsDetails?.let { violations ->
            items(violations) { violation ->
                ViolationCard(
                    violationDetail = violation
                )
            }
        }
    }
}

/**
 * Header block with rounded bottom corners; each field falls back to the dash string when the
 * parameters object or that field is null, so a null parameters object shows four dashes.
 */
@Composable
private fun Header(state: State) {
    val transportViolationParameters = state.transportViolationParameters
    // Resolved once and reused by all four fallbacks below.
    val emptyDash = stringResource(Res.string.txt_empty_dash)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.large.onlyBottom())
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val supplierName = transportViolationParameters?.supplierName ?: emptyDash

        // Long supplier names are cut after two lines with an ellipsis, which keeps the header
        // height bounded.
        Text(
            text = supplierName,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

        // Vehicle number and route id each take weight(1f), so they split the row width in half
        // regardless of text length.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val vehicleNumber = transportViolationParameters?.vehicleNumber ?: emptyDash
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.incomings_transport_violations_header_vehicle_number),
                value = vehicleNumber
            )

            val idRoute = transportViolationParameters?.idRoute ?: emptyDash
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.incomings_transport_violations_header_id_route),
                value = idRoute
            )
        }

        // The waybill number sits on its own line below the row, with vertical padding separating
        // it from the row and from the bottom edge of the header.
        val waybillNumber = transportViolationParameters?.waybillNumber ?: emptyDash
        ValueDescriptionText(
            modifier = Modifier.padding(vertical = HaloTheme.spacings.m8),
            title = stringResource(Res.string.incomings_transport_violations_header_way_bill_number),
            value = waybillNumber
        )
    }
}

/**
 * Card for one violation detail: the name and message always render, while the date line and the
 * information line appear only when their values are non-null.
 */
@Composable
private fun ViolationCard(
    violationDetail: TransportViolationDetail,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.medium)
            .background(HaloTheme.colors.surfaceContainerLow),
        shape = HaloTheme.shapes.medium,
        color = HaloTheme.colors.surfaceContainerLow
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
        ) {
            // Unlike in the header, the dash string is resolved here only when name is null.
            val name = violationDetail.name ?: stringResource(Res.string.txt_empty_dash)
            Text(
                text = name,
                style = HaloTheme.typography.titleMedium,
                color = LocalContentColor.current
            )

            // The date line is skipped entirely when violationDateTime is null, leaving no empty
            // row.
            violationDetail.violationDateTime?.let { dateTimeValue ->
                val dateTime = remember(dateTimeValue) {
                    // Keyed on the date value, so formatting runs again only when a different
                    // value arrives rather than on every recomposition.
                    LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.format(dateTimeValue)
                }
                // The date is drawn in the theme error color, unlike the other card texts.
                Text(
                    text = dateTime,
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.error
                )
            }

            // Extra space on top of the column's m2 spacing sets the message apart from the name
            // and date.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
            Text(
                text = violationDetail.message,
                style = HaloTheme.typography.bodyMedium,
                color = LocalContentColor.current
            )

            // The spacer is inside the let, so when information is null neither the gap nor the
            // text is added.
            violationDetail.information?.let { information ->
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
                Text(
                    text = information,
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.outlineVariant
                )
            }
        }
    }
}

/**
 * Preview of the list alone with a non-archived, loaded state; the Scaffold and both bars are not
 * included.
 */
@Preview
@Composable
private fun MainContentPreview() {
    HaloTheme {
        MainContent(
            state = State(
                incomingId = 1L,
                isLoading = false,
                isArchive = false,
                transportViolationParameters = createMockTransportViolations()
            )
        )
    }
}

/**
 * isArchive = false selects the acknowledgement label, and isLoading = false keeps the button
 * enabled.
 */
@Preview
@Composable
private fun BottomBarInformedPreview() {
    HaloTheme {
        BottomBar(
            state = State(
                incomingId = 1L,
                isLoading = false,
                isArchive = false,
                transportViolationParameters = createMockTransportViolations()
            ),
            onClose = {}
        )
    }
}

/**
 * Same state as the previous preview except isArchive = true, which selects the close label.
 */
@Preview
@Composable
private fun BottomBarClosePreview() {
    HaloTheme {
        BottomBar(
            state = State(
                incomingId = 1L,
                isLoading = false,
                isArchive = true,
                transportViolationParameters = createMockTransportViolations()
            ),
            onClose = {}
        )
    }
}

/**
 * Sample data for previews: two details carry the current time and two have a null date, and one
 * has null information, so both optional branches of ViolationCard appear; the dates come from
 * LocalDateTime.now(), so they differ on each render.
 */
private fun createMockTransportViolations(): TransportViolationParameters {
    return TransportViolationParameters(
        transportViolationsDetails = listOf(
            TransportViolationDetail(
                violationDateTime = LocalDateTime.now(),
                name = "Нарушение температуры на рейсе",
                message = "Зафиксировано критичное нарушение температуры в кузове. Проверьте температуру товаров паллет(ы) № SSCC *2364, *3452.",
                information = "При наличии нарушений создайте акт по качеству."
            ),
            TransportViolationDetail(
                violationDateTime = null,
                name = "Пломба повреждена в другом магазине",
                message = "На магазине № 00273658 зафиксировано нарушение пломбы, необходимо выполнить приемку с пересчетом и изменение температуры.",
                information = null
            ),
            TransportViolationDetail(
                violationDateTime = LocalDateTime.now(),
                name = "Нарушение на рейсе",
                message = "Остановка в неположенном месте и изменение температуры.",
                information = "По данному поступлению можно создать акт по количеству с причиной выставления «Нарушение на рейсе»"
            ),
            TransportViolationDetail(
                violationDateTime = null,
                name = "Отсутствие мониторинга температуры на рейсе",
                message = "В рейсе отсутствует/не работает мониторинг температуры в кузове. Проверьте температуру товаров в паллетах ФРЕШ.",
                information = "При наличии нарушений создайте акт по качеству."
            )
        ),
        waybillNumber = "202319931161",
        idRoute = "87867",
        vehicleNumber = "А314КВ 777",
        supplierName = "140, РЦ «АгроПродуктыОптимизация»"
    )
}
