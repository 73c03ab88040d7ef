/*
 * Shows a selectable list of cash recalculation reasons on top of BaseSelectItemComponent. The
 * choices are the fixed RecalculateReason enum constants, given to the base class as items and
 * also returned by getItems. Each reason is shown with a localized string looked up from its
 * resource. Screen lifecycle telemetry is registered when the component is constructed.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.menu.reason

import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.recalculate_cash_reason_title
import com.arkivanov.decompose.ComponentContext
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.utils.eventbus.MessageReceiver
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.RecalculateReason
import ru.x5.aura.mgk.features.maincash.presentation.components.extensions.getResName
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecommon.select.BaseSelectItemComponent
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

class DefaultRecalculateCashReasonComponent(
    componentContext: ComponentContext,
    subscriberId: String,
    bsId: String,

    selectedReason: RecalculateReason? = null,
    onDismiss: () -> Unit = {},

    getMessageReceiver: () -> MessageReceiver
) : BaseSelectItemComponent<RecalculateReason>(
    componentContext = componentContext,
    subscriberId = subscriberId,
    bsId = bsId,
    titleRes = Res.string.recalculate_cash_reason_title,
    selected = selectedReason,
    items = RecalculateReason.entries,
    onDismiss = onDismiss,
    getMessageReceiver = getMessageReceiver
) {

    // Koin's inject delegate resolves the recorder on first access.
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // The lambda defers reading screenTelemetry until the telemetry hook calls it.
        observeScreenLifecycle(
            componentContext = componentContext,
            screenClass = this::class,
            recorderProvider = { screenTelemetry },
        )
    }

    // Returns the same constant list as the items argument, so nothing is loaded.
    override suspend fun getItems(): List<RecalculateReason> = RecalculateReason.entries

    override suspend fun getName(item: RecalculateReason): String {
        // getString is a suspending Compose resources lookup, so the label follows the current
        // locale; getResName supplies the string resource for each reason.
        return getString(item.getResName())
    }
}
