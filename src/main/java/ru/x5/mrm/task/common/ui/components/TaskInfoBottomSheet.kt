package ru.x5.mrm.task.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.common.ui.model.UiTaskInfo

@Deprecated("use TaskInfoPanel")
@Composable
fun TaskInfoBottomSheet(data: UiTaskInfo) {
    val stringState = stringResource(id = R.string.state)
    val stringLeft = stringResource(id = R.string.left)
    val stringPriority = stringResource(id = R.string.priority)
    val stringDepartment = stringResource(id = R.string.department)
    val stringCreationDate = stringResource(id = R.string.creation_date)
    val stringDoUntil = stringResource(id = R.string.do_until)
    val stringAuthor = stringResource(id = R.string.author)
    val stringExecutor = stringResource(id = R.string.executor)

    val dayShort = stringResource(id = R.string.day_short)
    val hourShort = stringResource(id = R.string.hour_short)
    val minuteShort = stringResource(id = R.string.minute_short)

    val dayInMillis = TimeUnit.DAYS.toMillis(1)
    val hourInMillis = TimeUnit.HOURS.toMillis(1)
    val minuteInMillis = TimeUnit.MINUTES.toMillis(1)

    // The text starts empty, so the "left" line shows no time until the effect's first pass.
    val remainTime = remember { mutableStateOf("") }

    // Restarted whenever the deadline changes; keeps the remaining-time text up to date
    LaunchedEffect(data.deadLine) {
        launch {
            while (isActive) {
                // Once the deadline has passed, left is negative and every part comes out
                // negative, because Kotlin / and % keep the dividend's sign. For example,
                // -90,061,000 ms gives -1 -1 -1.
                val left = Duration.between(LocalDateTime.now(), data.deadLine).toMillis()
                val days = left / dayInMillis
                // For example, 90,061,000 ms gives 1 day, 1 hour and 1 minute. The leftover
                // seconds are dropped.
                val hours = left % dayInMillis / hourInMillis
                val minutes = left % hourInMillis / minuteInMillis
                remainTime.value = "$days $dayShort $hours $hourShort $minutes $minuteShort"
                // The ticks count from when the effect started, not from minute boundaries, so the
                // text can lag the clock by up to a minute.
                delay(minuteInMillis)
            }
        }
    }

    Surface(
        modifier = Modifier
            .background(AppTheme.colors.surface)
    ) {
        Column {
            Text(text = stringState)
            Text(text = "$stringLeft ${remainTime.value}")
            Text(text = stringPriority)
            Text(text = stringDepartment)
            Text(text = stringCreationDate)
            Text(text = "$stringDoUntil ${data.deadLine}")
            Text(text = stringAuthor)
            Text(text = stringExecutor)
        }
    }
}
