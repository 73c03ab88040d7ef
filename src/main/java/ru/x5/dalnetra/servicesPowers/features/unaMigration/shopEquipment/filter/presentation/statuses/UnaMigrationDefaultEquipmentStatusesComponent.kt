/*
 * Drives a screen for picking equipment statuses to filter by. On first start it copies the chosen
 * status ids passed in into a working list and rebuilds the chip list from the state types,
 * marking the chosen ones active. Each click adds or removes one id and rebuilds the chips again.
 * Saving writes the ids and a comma-joined lowercase title into state and routes that result out,
 * while Back routes away without saving.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.statuses

import evnetra.features.shopequipment.filter.presentation.generated.resources.Res
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__detail_active
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__detail_inactive
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__detail_planned
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.text.toDefaultLowerCase
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateState
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.models.StatusItem
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.model.UnaMigrationEquipmentStateType

/**
 * Компонент выбора статусов оборудования.
 *
 * @param componentContext Контекст компонента
 * @param onRoute Обработчик навигационных событий
 */
public class UnaMigrationDefaultEquipmentStatusesComponent(
    componentContext: ComponentContext,
    private val initialChosenStatuses: List<Int>,
    onRoute: (UnaMigrationEquipmentStatusesComponent.Route) -> Unit,
) : DefaultScreenMviComponent<
        UnaMigrationEquipmentStatusesComponent.Intent,
        UnaMigrationEquipmentStatusesComponent.State,
        UnaMigrationEquipmentStatusesComponent.Effect,
        UnaMigrationEquipmentStatusesComponent.Route
        >(
    componentContext,
    UnaMigrationEquipmentStatusesComponent.State(),
    onRoute
), UnaMigrationEquipmentStatusesComponent {

    /** Телеметрия жизненного цикла экрана. */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    // Working selection shared by the click and save handlers. It is empty until first start, when
    // it is replaced by a copy of initialChosenStatuses, so clicks never change the caller's list.
    private var chosenStatusesIds = mutableListOf<Int>()

    /**
     * Инициализация компонента
     */
    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        // isOneTime = true runs handleInit only on the first start. A later stop and start of the
        // lifecycle therefore keeps the user's unsaved picks instead of resetting them to the
        // initial list.
        doOnStart(isOneTime = true) { handleInit() }
    }

    /**
     * Обработка намерений пользователя.
     *
     * @param intent Действие пользователя
     */
    override fun handleIntent(intent: UnaMigrationEquipmentStatusesComponent.Intent) {
        when (intent) {
            is UnaMigrationEquipmentStatusesComponent.Intent.StatusClick -> handleStatusClick(intent)
            is UnaMigrationEquipmentStatusesComponent.Intent.SaveStatus -> handleSave()
            is UnaMigrationEquipmentStatusesComponent.Intent.Back -> route(UnaMigrationEquipmentStatusesComponent.Route.Back)
        }
    }

    /**
     * Обработка инициализации:
     * выставляем чипсы с учётом уже выбранных
     */
    private fun handleInit() {
        chosenStatusesIds = initialChosenStatuses.toMutableList()
        updateState {
            updateStatusesFilter(it, chosenStatusesIds)
        }
    }

    /**
     * Обработка нажатия на чипс статуса с учётом уже выбранных
     */
    private fun handleStatusClick(intent: UnaMigrationEquipmentStatusesComponent.Intent.StatusClick) {
        if (intent.isChecked) {
            // A checked chip adds its id only when some UnaMigrationEquipmentStateType entry has
            // that id, so an unknown id leaves the selection unchanged.
            UnaMigrationEquipmentStateType.entries.find { it.id == intent.statusId }
                ?.let { chosenStatusesIds.add(it.id) }
        } else {
            chosenStatusesIds.remove(intent.statusId)
        }
        // The whole chip list is rebuilt from the working list after every click rather than
        // toggling a single item.
        updateState {
            updateStatusesFilter(it, chosenStatusesIds)
        }
    }

    /**
     * Обработка нажатия на кнопку сохранения чипсов
     */
    private fun handleSave() {
        // State is updated first so that the route below can read back the saved ids and the
        // generated title.
        updateState {
            saveChosenStatuses(it, chosenStatusesIds)
        }

        // The result is taken from state.value, not from chosenStatusesIds. orEmpty turns a null
        // chosenStatuses into an empty list.
        route(
            UnaMigrationEquipmentStatusesComponent.Route.Result(
                chosenStatuses = state.value.chosenStatuses.orEmpty(),
                statusFilterTitle = state.value.statusFilterTitle
            )
        )
    }

    /**
     * Обновление списка чипсов статусов с учётом выбранных
     */
    private fun updateStatusesFilter(
        state: UnaMigrationEquipmentStatusesComponent.State,
        chosenStatuses: List<Int>,
    ): UnaMigrationEquipmentStatusesComponent.State {
        // Builds one item per enum entry, in declaration order. For example, if only ACTIVE's id
        // is chosen, the list holds PLANNED, ACTIVE and INACTIVE, and only ACTIVE is marked
        // active.
        val statusItems = UnaMigrationEquipmentStateType.entries.map {
            StatusItem(
                id = it.id,
                name = getStateName(it),
                active = chosenStatuses.contains(it.id)
            )
        }
        return state.copy(
            statuses = statusItems,
            chosenStatuses = chosenStatuses
        )
    }

    /**
     * Сохранение выбранных статусов и заголовка фильтра
     */
    private fun saveChosenStatuses(
        state: UnaMigrationEquipmentStatusesComponent.State,
        chosenStatuses: List<Int>
    ): UnaMigrationEquipmentStatusesComponent.State {
        return state.copy(
            chosenStatuses = chosenStatuses,
            statusFilterTitle = statusListToTitle(chosenStatuses)
        )
    }

    /**
     * Преобразование id статусов в заголовок
     */
    private fun statusListToTitle(chosenStatuses: List<Int>?): String {
        // The title follows enum order, not click order. Picking INACTIVE and then PLANNED gives
        // PLANNED's name, then ", ", then INACTIVE's name. An empty or null selection gives an
        // empty string.
        return UnaMigrationEquipmentStateType.entries
            .filter { chosenStatuses?.contains(it.id) == true }
            .joinToString(separator = ", ") { type: UnaMigrationEquipmentStateType ->
                getStateName(type)
            }
    }

    /**
     * Преобразование enum типа статуса в его обозначение
     */
    private fun getStateName(type: UnaMigrationEquipmentStateType?): String {
        // getString is a suspend function, so it is called inside runBlocking so that this plain
        // function can return the text directly. It runs once for each entry on every rebuild.
        return runBlocking {
            when (type) {
                // The null branch yields a lowercased dash. Every caller in this class passes a
                // non-null enum value.
                null -> "—".toDefaultLowerCase()
                UnaMigrationEquipmentStateType.PLANNED -> getString(resource = Res.string.features_equipment_filter__detail_planned).toDefaultLowerCase()
                UnaMigrationEquipmentStateType.ACTIVE -> getString(resource = Res.string.features_equipment_filter__detail_active).toDefaultLowerCase()
                UnaMigrationEquipmentStateType.INACTIVE -> getString(resource = Res.string.features_equipment_filter__detail_inactive).toDefaultLowerCase()
            }
        }
    }
}
