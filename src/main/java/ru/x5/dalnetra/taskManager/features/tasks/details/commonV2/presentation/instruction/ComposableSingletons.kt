package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import evmebex.features.tasks.details.commonv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__instruction_ok_button

/** Текст кнопки подтверждения инструкции */
internal val instructionOkButtonText: @Composable () -> Unit = {
    Text(stringResource(Res.string.features_task_manager_tasks_common_v2__instruction_ok_button))
}

/** Превью содержимого инструкции с примером текста */
internal val instructionContentPreview: @Composable () -> Unit = {
    Content(
        InstructionComponent.State(
            instruction = "Для завершения задачи:\n1. Найдите товар.\n2. Подтвердите наличие: сканируйте или отметьте вручную (весовые).\n3. Если отсутствует на полке — проверьте склад.\n4. Не найденный на складе — отметьте как отсутствующий",
        )
    )
}
