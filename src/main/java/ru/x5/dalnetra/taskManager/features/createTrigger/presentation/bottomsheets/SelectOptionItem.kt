package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.bottomsheets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.bottomsheets.SelectOptionFormComponent.State
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.NameOptionTrigger

/**
 * One option of the sheet as a radio row: checked while it is the form's selected value (matched by
 * name), and a tap hands the option to onClickOption.
 */
@Composable
internal fun SelectOptionItem(
    option: NameOptionTrigger,
    onClickOption: (NameOptionTrigger) -> Unit,
    state: State,
) {
    HaloRadioButtonListSelect(
        onClick = { onClickOption(option) },
        selected = state.selectedValue?.name == option.name,
    ) {
        Text(text = option.title)
    }
}
