/*
 * Holds reusable composable lambdas: an arrow-left icon, a skeleton placeholder column, an action
 * label, and three sample renderings of NotificationDetailsComponentContent. Each sample builds
 * one NotificationsDetailsComponent state and passes it with three empty lambdas, so any
 * interaction in the rendered content does nothing. The skeleton draws one short title bar, then
 * two long and three shorter text bars, all with placeholder shading always visible.
 */
package ru.x5.dalnetra.aura.features.notifications.details.presentation.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import aura.features.notifications.details.presentation.generated.resources.Res
import aura.features.notifications.details.presentation.generated.resources.action

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.notifications.details.presentation.model.UiNotificationDetails

/**
 * Keeping these lambdas as object-level vals creates each one once, so every caller gets the same
 * instance.
 */
object ComposableSingletonsNotificationDetailsComponentContentKt {
  /**
   * Passes a null content description, so the arrow carries no text label of its own.
   */
  val arrowLeftIcon: @Composable () -> Unit = { Icon(HaloIcons.X24.ArrowLeft, contentDescription = null) }

  // Skeleton of a title line followed by text lines
  val placeholderColumn: @Composable ColumnScope.() -> Unit = {
    Box(
      Modifier.padding(bottom = HaloTheme.spacings.m10).size(width = 78.dp, height = 12.dp)
        .placeholder(visible = true, shape = RoundedCornerShape(10.dp), contentPadding = PaddingValues(0.dp))
    )
    repeat(2) {  _ ->
      Box(
        Modifier.padding(bottom = HaloTheme.spacings.m8).size(width = 283.dp, height = 10.dp)
          .placeholder(visible = true, shape = RoundedCornerShape(15.dp), contentPadding = PaddingValues(0.dp))
      )
    }

    repeat(3) {  _ ->
      Box(
        Modifier.padding(bottom = HaloTheme.spacings.m8).size(width = 222.dp, height = 10.dp)
          .placeholder(visible = true, shape = RoundedCornerShape(15.dp), contentPadding = PaddingValues(0.dp))
      )
    }
  }

  /**
   * Looks up the action label from the module's generated string resources when it is composed.
   */
  val actionText: @Composable () -> Unit = { Text(stringResource(Res.string.action)) }

  /**
   * Uses a Success state with isInProgress set to true, so the details are shown with the
   * in-progress flag on; trimIndent strips the raw string's shared leading indentation so the
   * description lines start flush.
   */
  val successContent: @Composable () -> Unit = {
    val state = NotificationsDetailsComponent.State.Success(
      details = UiNotificationDetails(
        title = "Заголовок",
        description = """
              ШК 5Post 10000001614138
              № заказа LP456711189,
              № клиента 9999945689,
              № мешка 40886465464545
              Партнер - Алиэкспресс
              Ожидаемая дата приемки 24.11.2022. На эту дату создан инцидент "Посылка не принята" № 123456.""".trimIndent()
      ),
      isInProgress = true
    )

    NotificationDetailsComponentContent(
      state,
      {},
      {},
      {}
    )
  }

  /**
   * Loading carries no data, so the shared state object is passed directly.
   */
  val loadingContent: @Composable () -> Unit = {
    val state = NotificationsDetailsComponent.State.Loading

    NotificationDetailsComponentContent(
      state,
      {},
      {},
      {}
    )
  }

  /**
   * Error also carries no payload and is passed the same way as Loading.
   */
  val errorContent: @Composable () -> Unit = {
    val state = NotificationsDetailsComponent.State.Error

    NotificationDetailsComponentContent(
      state,
      {},
      {},
      {}
    )
  }
}
