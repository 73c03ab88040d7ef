package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.platform.core.formatting.time.now

private val ICON_CONTAINER_SIZE: Dp = 56.dp

/**
 * State is collected inside the content lambda, so each new state emission recomposes the toolbar
 * and the page together.
 */
@Composable
fun ReclamationIncomingsListComponent.Content(
    modifier: Modifier = Modifier,
) =
    BaseScreenComponentContent(
        component = this@Content,
        content = {
            val state by this@Content.state.collectAsState()
            ToolbarPage(
                modifier = modifier,
                title = stringResource(Res.string.tracking_start_title_path),
                notificationsCount = 0,
                currentUser = 0,
                showProfileBadge = state.noCurrentCodeOrb,
                actions = {
                    InformationButtonAction(onClick = onClickInformation)
                },
                onBackClick = null,
                onProfileClick = onProfileClick,
                onNavigationClick = onNotificationsClick,
                bottomBar = {
                    if (state.noCurrentCodeOrb) {
                        // Shown only when noCurrentCodeOrb is set, the same flag that drives the
                        // profile badge and PageContent, so all three stay in step. Clicked links
                        // are forwarded unchanged to onClickLink.
                        LinkableMarkdownLabel(
                            markdown = stringResource(Strings.receipts_edo_empty_code_description),
                            onClickLink = {
                                onClickLink(it)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                        )
                    }
                }
            ) {
                PageContent(
                    receipts = state.receipts,
                    notificationsCount = 0,
                    currentUser = 0,
                    noCurrentCodeOrb = state.noCurrentCodeOrb,
                    contentPadding = PaddingValues(16.dp),
                    onProfileClick = onProfileClick,
                    onNotificationsClick = onNotificationsClick,
                    onActionClick = onActionClick,
                    onEmptyAction = onEmptyAction,
                    onClickLabel = onClickLabel,
                )
            }
        }
    )

/**
 * Arguments are positional, so their order must match the Receipt constructor exactly.
 * LocalDate.now() runs once, when this top-level value is first initialized, so both dates stay
 * fixed from then on; the first is one month and two days before that day.
 */
private val mockReceipt = Receipt(
    0L,
    null,
    Receipt.Type(Receipt.Codes.OR, "Внешние"),
    "202319931161",
    0,
    "9912233910",
    Receipt.AlcoholTypeCode.EMPTY,
    "Внешние",
    false,
    null,
    LocalDate.now().minus(DatePeriod(0, 1, 2)),
    null,
    LocalDate.now(),
    0,
    null,
    null,
    Receipt.StatusCode.OPENED,
    null,
    false,
    false,
    null,
    null,
    false,
    0,
    0,
    null,
    null,
    false,
    null,
    null,
    false,
    emptyList(),
    null,
    false,
    false,
    null,
    null,
    null,
    null
)

private val mockTransportViolation1 = Receipt.TransportViolation("Нарушение на рейсе", null, "")

private val mockTransportViolation2 =
    Receipt.TransportViolation("Нарушение температуры на рейсе", null, "")

private val mockContactlessAcceptanceShort = Receipt.ContactlessAcceptanceShort(
    "БКП",
    "Бесконтактная приемка. Погрузочно - разгрузочные работы выполняет водитель."
)

/**
 * Each entry copies the shared base and overrides only its id and the one feature it shows, so ids
 * 1 to 4 stay distinct and every other field is identical across entries.
 */
internal val mockReceipts: List<Receipt> = listOf(
    mockReceipt.copy(
        id = 1L,
        supplierName = "ООО \"Мир бакалеи\"",
        transportViolations = listOf(
            mockTransportViolation1
        )
    ),
    mockReceipt.copy(
        id = 2L,
        supplierName = "ООО \"Хлебпром\"",
        contactlessAcceptanceShort = mockContactlessAcceptanceShort
    ),
    mockReceipt.copy(
        id = 3L,
        supplierName = "ООО \"Хлебпром\"",
        alcoholTypeCode = Receipt.AlcoholTypeCode.A,
        isElectronicOrbizCode = true
    ),
    mockReceipt.copy(
        id = 4L,
        transportViolations = listOf(
            mockTransportViolation1,
            mockTransportViolation2
        )
    ),
)
