/*
 * Shows one markdown application on a screen, identified by its id. On every lifecycle start it
 * replaces the subscription to that application's updates and, at the same time, launches a load
 * with update from GK; while the load runs it sets a loading flag, and on failure it posts a
 * snackbar. Each emitted MarkdownApplication is mapped into State: a title chosen by state id, a
 * date-time string, approval steps, the raw products and formatted product view items. Intents
 * route back or to the state history, or toggle one product's expansion by plu, and later
 * emissions keep that expansion.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.components

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__application
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__big_trade_stock
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__expiry_expiration_date
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__new_application
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__remains_after_promo

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.toLocalDateTime

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.text.decimalFormat
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.mapper.MarkdownApprovalToStep
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.components.MarkdownIndigoViewApplicationComponent.Intent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.components.MarkdownIndigoViewApplicationComponent.Route
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.components.MarkdownIndigoViewApplicationComponent.State
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.model.ApprovalStepsViewItem
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.model.MarkdownApplicationViewProductViewItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.CommentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplication
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.LoadApplicationWithUpdateFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.SubscribeOnApplicationUseCase

@Deprecated("")
class DefaultMarkdownIndigoViewApplicationComponent(
    componentContext: ComponentContext,
    private val applicationId: Int,
    initialState: State = State(),
    onRoute: (Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, UiEffect, Route>(
    componentContext,
    initialState,
    onRoute
), MarkdownIndigoViewApplicationComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val loadApplicationUseCase: LoadApplicationWithUpdateFromGkUseCase by inject()
    private val subscribeOnApplicationUseCase: SubscribeOnApplicationUseCase by inject()
    /**
     * Holds the collection started by the latest handleLoad, so that the next start can cancel it;
     * it is null until the first start.
     */
    private var subscriptionJob: Job? = null

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
        // Runs on every start of the lifecycle, not only the first, so each return to the started
        // state restarts the subscription and launches another reload.
        lifecycle.doOnStart(isOneTime = false) { handleLoad(applicationId) }
    }

    /**
     * Every Intent case goes to a private handler; only ExpandItem carries data and changes state.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Back -> handleBack()
            Intent.StepsClick -> handleStepsClick()
            is Intent.ExpandItem -> handleExpandItem(intent)
        }
    }

    private fun handleLoad(applicationId: Int) {
        // Cancelling first keeps at most one collector per component, so repeated starts do not
        // stack subscriptions that each rewrite the state.
        subscriptionJob?.cancel()
        subscriptionJob = launch {
            // Collects until the next start or until the component's scope ends. Each emission
            // rebuilds the whole screen state, and expansion flags in productViewItems are kept
            // for items whose plu was already shown.
            subscribeOnApplicationUseCase(applicationId).collect { update(it) }
        }

        // A separate coroutine from the subscription, so the load runs alongside it. Its result is
        // discarded here, and only failures are acted on.
        launch {
            runCatching { withLoading { loadApplicationUseCase(applicationId) } }
                .onFailure { error ->
                    Logger.e("", error)
                    // ensureActive throws if this coroutine was itself cancelled, so a real
                    // cancellation propagates instead of reaching the snackbar handler. A
                    // CancellationException raised while the coroutine is still active falls
                    // through like any other error.
                    if (error is CancellationException) coroutineContext.ensureActive()
                }
                .legacyHandleGkError { postMessage(SnackbarMessage(it.errorMessage)) }
        }
    }

    private fun handleBack() {
        route(Route.Back)
    }

    private fun handleStepsClick() {
        route(Route.StateHistory(applicationId))
    }

    private fun handleExpandItem(intent: Intent.ExpandItem) {
        // Every item whose plu equals the intent's plu gets the flag. Products with a null plu are
        // all mapped to the empty string, so toggling one of them toggles them all.
        updateState { it.copy(productViewItems = it.productViewItems.map { if (it.plu == intent.plu) it.copy(isExpanded = intent.isExpanded) else it }) }
    }

    /**
     * Called for every emission of the subscription. It replaces all derived fields together, so
     * title, steps and items always come from the same application.
     */
    private fun update(application: MarkdownApplication) {
       updateState {
           it.copy(
                title = getTitle(application),
                creationDate = getCreationDate(),
                steps = MarkdownApprovalToStep(application.approvals),
                products = application.products,
                productViewItems = createProduct(application).map { item ->
                    item.copy(isExpanded = it.productViewItems.firstOrNull { old -> old.plu == item.plu }?.isExpanded ?: item.isExpanded)
                }
           )
       }
    }

    /**
     * getString is a suspend call, so it is wrapped in the project's runBlocking helper and
     * getTitle can be called from the non-suspend updateState lambda.
     */
    private fun getTitle(application: MarkdownApplication): String = runBlocking {
        when(application.state.id) {
            // States 1, 2 and 3 all get the same new-application text. Any other id gets the
            // application text followed by extId, or by an em dash when extId is null.
            APPLICATION_STATE_NEW_ID, APPLICATION_STATE_APPROVED_ID, APPLICATION_STATE_DECLINED_ID -> getString(Res.string.features_markdown_indigo__new_application)

            else -> {
                val applicationText = getString(Res.string.features_markdown_indigo__application)
                "$applicationText ${application.extId ?: "—"}"
            }
        }
    }

    /**
     * Formats the current moment in the system's default time zone, not a time taken from the
     * application, as "<date> в <time>". Each emission therefore refreshes it.
     */
    private fun getCreationDate(): String = runBlocking {
        val dateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        val dateText = dateTime.date.format(LocalDateTimeFormat.dd_MM_yyyy)
        val timeText = dateTime.time.format(LocalDateTimeFormat.hh_mm)
        "$dateText в $timeText"
    }

    private fun createProduct(application: MarkdownApplication): List<MarkdownApplicationViewProductViewItem> = application.products.map { createProductViewItem(it) }

    /**
     * Builds a mixed list: one steps item, then a header string with the product count, then one
     * view item per product, in product order.
     */
    private fun createItems(application: MarkdownApplication): List<Any> {
        val steps = MarkdownApprovalToStep(application.approvals)
        val products = application.products.map { createProductViewItem(it) }

        return listOf(
            ApprovalStepsViewItem(steps),
            "Товары (${application.products.size})"
        ) + products
    }

    /**
     * Matches the comment against the localized texts for the three known reasons. The comparison
     * is exact, so any other wording, or the same text in a different locale, yields OTHER.
     */
    private suspend fun getCommentTypeFromComment(comment: String): CommentType {

        if(comment == getString(Res.string.features_markdown_indigo__expiry_expiration_date)) {
            return CommentType.EXPIRATION_DATE
        }
        if(comment == getString(Res.string.features_markdown_indigo__big_trade_stock)) {
            return CommentType.BIG_TRADE_STOCK
        }
        if(comment == getString(Res.string.features_markdown_indigo__remains_after_promo)) {
            return CommentType.REMAINS_AFTER_PROMO
        }

        return CommentType.OTHER
    }

    /**
     * Turns missing values into display defaults. A null plu or name becomes an empty string, and
     * a null quantity becomes "0". A null percent or price still keeps its unit sign, giving " %"
     * or " ₽", while stock and expiration date stay null.
     */
    private fun createProductViewItem(product: MarkdownApplicationProduct): MarkdownApplicationViewProductViewItem {

        val markdownQuantity = getMarkdownQuantityString(product.markdownQuantity, product.unit)
        val expirationDate = product.expirationDate?.date?.format(LocalDateTimeFormat.dd_MM_yyyy)
        // Commas in the formatter's output are replaced with dots, so a result like "12,50" is
        // shown as "12.50".
        val currentPrice = product.currentPrice?.let { priceFormatter().format(it).replace(",",".") }
        val newPrice = product.newPrice?.let { priceFormatter().format(it).replace(",",".") }
        val commentType = product.comment
        val stock = getStockString(product.stock, product.unit)
        println("state " + product.state?.name)

        return MarkdownApplicationViewProductViewItem(
            plu = product.plu ?: "",
            pluString = product.plu ?: "",
            name = product.name ?: "",
            photoUrl = product.photoUrl,
            markdownQuantity = markdownQuantity ?: "0",
            state = product.state?.name,
            stateColorType = product.state?.type,
            expirationDate = expirationDate,
            markdownPercent = "${product.markdownPercent?.let { decimalFormat("##0").format(it) } ?: ""} %",
            currentPrice = "${currentPrice ?: ""} ₽",
            newPrice = "${newPrice ?: ""} ₽",
            stock = stock,
            comment = commentType,
        )
    }


    /**
     * A null value gives null. Without a unit, the shared quantity formatter is used with commas
     * turned into dots. With a unit, kilograms show up to three fraction digits and other units
     * show whole numbers, followed by the unit's text.
     */
    private fun getMarkdownQuantityString(value: Float?, unit: ProductUnit?): String? = when {
        value == null -> null
        unit == null -> quantityFormatter().format(value).replace(",", ".")
        else -> {
            // Only the unit code is compared, so any unit whose code equals KG's gets the
            // fractional pattern. For example, 2.3456 kg keeps at most three fraction digits,
            // while 3.0 pieces is shown as a whole number.
            val format = if (unit.code == ProductUnit.KG.code) "#,##0.###" else "#,###"
            decimalFormat(format, ' ').format(value) + " " + unit.getStringValue()
        }
    }

    /**
     * Follows the same rules as getMarkdownQuantityString, applied to stock. Its null result
     * reaches the view item unchanged.
     */
    private fun getStockString(value: Float?, unit: ProductUnit?): String? = when {
        value == null -> null
        unit == null -> quantityFormatter().format(value).replace(",", ".")
        else -> {
            val format = if (unit.code == ProductUnit.KG.code) "#,##0.###" else "#,###"
            decimalFormat(format, ' ').format(value) + " " + unit.getStringValue()
        }
    }

    /**
     * The finally block clears isLoading even when block throws or the coroutine is cancelled, so
     * the indicator cannot stay on after a failed load.
     */
    private inline fun <R> withLoading(block: () -> R): R = try {
        updateState { it.copy(isLoading = true) }
        block()
    } finally {
        updateState { it.copy(isLoading = false) }
    }

    companion object {
        /**
         * Application state ids that getTitle compares against application.state.id.
         */
        const val APPLICATION_STATE_NEW_ID = 1
        const val APPLICATION_STATE_APPROVED_ID = 2
        const val APPLICATION_STATE_DECLINED_ID = 3
    }
}
