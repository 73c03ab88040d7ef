/*
 * Holds composable lambdas as fields of one object, so each block is created once when the object
 * initializes and every reader of a field gets that same instance. Three fields draw small pieces
 * of content: a title text and two icons. The FlowColumnScope field renders
 * UiObserversRequiredFieldComponent three times with fixed data and empty callbacks. No state is
 * kept between calls, because each lambda only reads resources or builds its lists while
 * composing.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__find_observers_bottom_sheet_title

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.minus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.person
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestObserver

internal object `ComposableSingletons$UiObserversRequiredFieldComponentKt` {

    /**
     * Resolves the title through stringResource at composition time, so the text follows the
     * current resources rather than being fixed when the field is created.
     */
    internal val `lambda$-1410724001`: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_supportRequests_creation__find_observers_bottom_sheet_title))
    }

    /**
     * RowScope is the receiver, so this can only be passed to a slot that provides a RowScope; the
     * body does not use the receiver.
     */
    internal val `lambda$-162580470`: @Composable RowScope.() -> Unit = {
        HaloIcons.X24.person.Icon()
    }

    /**
     * No-receiver slot for the 16-size minus icon, the smaller counterpart of the 24-size person
     * icon above.
     */
    internal val `lambda$-335861728`: @Composable () -> Unit = {
        HaloIcons.X16.minus.Icon()
    }

    /**
     * Shows three cases one after another in the flow column. The first is two observers with a
     * title string in the sixth argument and the flag set to true. The second is an empty list
     * with the flag true and a message in the third argument. The third is five observers with no
     * sixth value and the flag false. Every list is rebuilt on each recomposition, and both
     * callbacks do nothing.
     */
    internal val `lambda$-1440184790`: @Composable FlowColumnScope.() -> Unit = {
        val observers = listOf(
            UiSupportRequestObserver(
                100001L,
                "ivanov@example.com",
                "Иванов Иван Иванович",
                "100001",
                null,
                "Директор",
                null,
            ),
            UiSupportRequestObserver(
                100002L,
                "petrov@example.com",
                "Петров Петр Петрович",
                "100002",
                null,
                "Заместитель",
                null,
            ),
        )
        UiObserversRequiredFieldComponent(observers, true, null, {}, {})
        UiObserversRequiredFieldComponent(emptyList(), true, "Добавьте хотя бы одного наблюдателя", {}, {})
        val observersLong = listOf(
            UiSupportRequestObserver(
                100003L,
                "sidorov@example.com",
                "Сидоров Сидор Сидорович",
                "100003",
                null,
                null,
                null,
            ),
            UiSupportRequestObserver(
                100004L,
                "alekseev@example.com",
                "Алексеев Алексей Алексеевич",
                "100004",
                null,
                null,
                null,
            ),
            UiSupportRequestObserver(
                100005L,
                "nikolaev@example.com",
                "Николаев Николай Николаевич",
                "100005",
                null,
                null,
                null,
            ),
            UiSupportRequestObserver(
                100006L,
                "sergeev@example.com",
                "Сергеев Сергей Сергеевич",
                "100006",
                null,
                null,
                null,
            ),
            UiSupportRequestObserver(
                100007L,
                "dmitriev@example.com",
                "Дмитриев Дмитрий Дмитриевич",
                "100007",
                null,
                null,
                null,
            ),
        )
        UiObserversRequiredFieldComponent(observersLong, false, null, {}, {})
    }
}
