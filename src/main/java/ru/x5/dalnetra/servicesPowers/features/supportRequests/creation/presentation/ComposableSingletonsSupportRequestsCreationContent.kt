/*
 * Holds fixed composable lambdas for the support request creation screen. They cover an
 * exclamation icon, a back-arrow icon, two down-chevron icons, text labels and two field titles,
 * and all text comes from the feature's generated string resources. Each lambda is a val assigned
 * once when the object is initialized, so every reference gets the same instance. The preview
 * lambda builds a SupportRequestsCreationComponent.State with a three-level catalog path (ids 1, 2
 * and 3, each level pointing to its parent) and a theme with id 3 that matches the last level,
 * then passes that state to ScreenContent. The object shares no mutable state and needs no
 * particular order of calls.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__choose_inventory_number
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__choose_theme
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__create_request
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__describe_your_problem
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__inventory_number
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__theme

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.exclamation
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestObserver
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestOption
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

/** Composable lambdas shared by the support request creation screen and its preview. */
internal object `ComposableSingletons$SupportRequestsCreationContentKt` {

    /**
     * Only the icon vector is passed. Any other Icon parameters keep their declared defaults, so
     * size and colour come from wherever Icon gets them.
     */
    internal val `lambda$151559526`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.exclamation)
    }

    /**
     * The resource string is wrapped in an AnnotatedString, so this picks the Text overload that
     * takes annotated text. The same wrapping is used for the inventory number prompt at the end
     * of the object. stringResource is read while composing, so the text follows the resource
     * configuration active at that moment.
     */
    internal val `lambda$-47351870`: @Composable () -> Unit = {
        Text(AnnotatedString(stringResource(Res.string.features_supportRequests_creation__choose_theme)))
    }

    /**
     * This passes the plain String to Text, unlike the theme and inventory number prompts, which
     * wrap theirs in an AnnotatedString. The string is looked up again each time this lambda
     * composes.
     */
    internal val `lambda$130642309`: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_supportRequests_creation__describe_your_problem))
    }

    /**
     * Draws the back-arrow icon from the 24-size icon set, passing nothing but the vector.
     */
    internal val `lambda$203706209`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.arrowLeft)
    }

    /**
     * Label for creating the request, resolved from the feature's string resources each time the
     * lambda composes.
     */
    internal val `lambda$-231882487`: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_supportRequests_creation__create_request))
    }

    // Preview: a template containing one field of every supported type, all callbacks are no-ops.
    internal val `lambda$-235439032`: @Composable FlowColumnScope.() -> Unit = {
        val state = SupportRequestsCreationComponent.State(
            false,
            null,
            listOf(
                UiSupportRequestsCatalogLevel(1, null, "IT-поддержка", true),
                UiSupportRequestsCatalogLevel(2, 1, "Доступы", true),
                UiSupportRequestsCatalogLevel(3, 2, "VPN", false),
            ),
            UiSupportRequestsCatalogTheme(3, "VPN", 2),
            false,
            UiSupportRequestTemplate(
                1234,
                "VPN",
                true,
                "Описание заявки",
                null,
                true,
                listOf(
                    UiSupportRequestObserver(42L, "observer1@mail.example", "Тестов Тест", "123"),
                    UiSupportRequestObserver(43L, "observer2@mail.example", "Примерова Ольга", "123"),
                ),
                null,
                listOf(
                    UiSupportRequestTemplateField.UiTextFieldData(1, "Логин", null, "testov", null, "Введите логин", true),
                    UiSupportRequestTemplateField.UiNumberInputFieldData(2, "Табельный номер", null, "123456", null, "Номер", false),
                    UiSupportRequestTemplateField.UiLimitedNumberInputFieldData(3, "Код подразделения", null, "42", null, "Код", true, 6, 4),
                    UiSupportRequestTemplateField.UiTextMultiInputFieldData(
                        4, "Серийные номера", null, "Введите номер", listOf("SN-001", "SN-002"), false, null,
                        null, null, null, false, null, listOf(false, true),
                    ),
                    UiSupportRequestTemplateField.UiSelectFieldData(
                        5, "Тип запроса", null,
                        listOf(
                            UiSupportRequestOption("Новый", "NEW"),
                            UiSupportRequestOption("Восстановление", "RESTORE"),
                            UiSupportRequestOption("Удаление", "DELETE"),
                        ),
                        "Новый", null, "Выберите тип", true,
                    ),
                    UiSupportRequestTemplateField.UiMultiSelectFieldData(
                        6, "Ресурсы", null,
                        listOf(
                            UiSupportRequestOption("Файловый сервер", "FILES"),
                            UiSupportRequestOption("Почта", "MAIL"),
                            UiSupportRequestOption("1С", "1C"),
                        ),
                        listOf("Почта"), null, "Выберите ресурсы", false,
                    ),
                    UiSupportRequestTemplateField.UiTableMultiSelectFieldData(
                        7, "Склады", null, listOf("Склад А", "Склад Б", "Склад В"), setOf("Склад А"), null,
                        "Выберите склады", false,
                    ),
                    UiSupportRequestTemplateField.UiCheckboxFieldData(
                        8, "Срочность", null,
                        listOf(
                            UiSupportRequestOption("Срочно", "URGENT"),
                            UiSupportRequestOption("Не срочно", "NOT_URGENT"),
                        ),
                        "Срочно", null, null, false, false,
                    ),
                    UiSupportRequestTemplateField.UiDateFieldData(9, "Дата начала", null, LocalDate(2026, 5, 10), null, "дд.мм.гггг", true),
                    UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData(10, "Дата окончания", null, LocalDate(2026, 5, 20), null, "дд.мм.гггг", false),
                    UiSupportRequestTemplateField.UiDateTimeFieldData(11, "Дата и время события", null, LocalDateTime(2026, 5, 7, 9, 0), null, "дд.мм.гггг чч:мм", false),
                    UiSupportRequestTemplateField.UiDateTimeRangeFieldData(
                        12, "Период работ", null, LocalDateTime(2026, 5, 11, 8, 0), LocalDateTime(2026, 5, 20, 18, 0),
                        null, null, false,
                    ),
                    UiSupportRequestTemplateField.UiDateNoTimeRangeFieldData(
                        13, "Период отсутствия", null, LocalDate(2026, 6, 1), LocalDate(2026, 6, 10), null, null, false,
                    ),
                    UiSupportRequestTemplateField.UiDateToBriefDescriptionFieldData(14, "Дата события (в заголовок)", null, LocalDate(2026, 5, 8), null, null, false),
                    UiSupportRequestTemplateField.UiTextToBriefDescriptionFieldData(15, "Краткое описание (в заголовок)", null, "Нет доступа к VPN", null, "Кратко опишите", true),
                    UiSupportRequestTemplateField.UiSelectToBriefDescriptionFieldData(
                        16, "Категория (в заголовок)", null,
                        listOf(
                            UiSupportRequestOption("CONN", "Подключение"),
                            UiSupportRequestOption("DISCONN", "Отключение"),
                        ),
                        "CONN", null, null, false,
                    ),
                    UiSupportRequestTemplateField.UiInfoFieldData(17, "<b>Инструкция:</b> Для подключения VPN обратитесь к администратору.", null, true),
                    UiSupportRequestTemplateField.UiTextWithTitleFieldData(18, "Статус", null, "Активен"),
                    UiSupportRequestTemplateField.UiObserversRequiredFieldData(
                        19, "Наблюдатели", null,
                        listOf(
                            UiSupportRequestObserver(42L, "observer1@mail.example", "Тестов Тест", "123"),
                            UiSupportRequestObserver(43L, "observer2@mail.example", "Примерова Ольга", "123"),
                        ),
                        null, true,
                    ),
                    UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData(
                        20, "Руководитель (HR)", null, "1-ASUD.TestovT", null, "Выберите сотрудника", false,
                    ),
                ),
            ),
            null,
            null,
            false,
            false,
        )
        ScreenContent(
            state,
            `lambda$525110441`,
            {},
            {},
            {},
            {},
            { _, _ -> },
            { _, _ -> },
            { _, _ -> },
            { _, _ -> },
            { _, _ -> },
            { _, _ -> },
            { _, _ -> },
            { _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            { _, _ -> },
            {},
            { _, _ -> },
            { _, _ -> },
            { _, _, _ -> },
            {},
            { _, _ -> },
            { _, _ -> },
            { _, _, _ -> },
            {},
            { _, _ -> },
            { _, _ -> },
            { _, _ -> },
            { _, _ -> },
            { _, _ -> },
            {},
            {},
        )
    }

    /**
     * The preview passes this empty slot lambda as the second argument of ScreenContent, so that
     * slot renders nothing. The preview reads this property only when the preview lambda runs, and
     * object initialization has assigned it by then, so declaring it after the preview does not
     * leave a null reference.
     */
    internal val `lambda$525110441`: @Composable () -> Unit = {}

    /**
     * The RowScope receiver means this lambda can only be invoked where a RowScope is available,
     * although the body uses no RowScope member. It is identical in body to the chevron lambda
     * further down, but the two are kept as separate values, so each reference site holds its own
     * instance.
     */
    internal val `lambda$880245636`: @Composable RowScope.() -> Unit = {
        Icon(HaloIcons.X24.chevron1Down)
    }

    /**
     * Field title for the theme, read from the feature's string resources. It passes true as the
     * first argument, while the inventory number title passes false. That flag is the only
     * difference between the two apart from the string.
     */
    internal val `lambda$-1704460127`: @Composable () -> Unit = {
        SupportRequestFieldTitle(true, stringResource(Res.string.features_supportRequests_creation__theme))
    }

    /**
     * Field title for the inventory number. It is built the same way as the theme title, but with
     * false as the first argument of SupportRequestFieldTitle.
     */
    internal val `lambda$1833151854`: @Composable () -> Unit = {
        SupportRequestFieldTitle(false, stringResource(Res.string.features_supportRequests_creation__inventory_number))
    }

    /**
     * A second down-chevron lambda with a RowScope receiver, with the same body as the earlier
     * one. Changing one of them does not change the other.
     */
    internal val `lambda$-1867363913`: @Composable RowScope.() -> Unit = {
        Icon(HaloIcons.X24.chevron1Down)
    }

    /**
     * Prompt for choosing an inventory number, wrapped in an AnnotatedString just like the theme
     * prompt, so both go through the same Text overload.
     */
    internal val `lambda$1950788623`: @Composable () -> Unit = {
        Text(AnnotatedString(stringResource(Res.string.features_supportRequests_creation__choose_inventory_number)))
    }
}
