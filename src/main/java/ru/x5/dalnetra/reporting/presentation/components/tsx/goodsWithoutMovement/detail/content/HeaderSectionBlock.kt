package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.content

import ru.x5.dalnetra.reporting.presentation.components.common.ui.PreviewLight
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_without_movement_detail_date
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_without_movement_detail_food
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_without_movement_detail_fresh
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_without_movement_detail_non_food
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_without_movement_detail_total
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.component.GoodsWithoutMovementHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementHeaderUi

/**
 * Заголовочный блок — информация об обновлении и общие показатели.
 *
 * Содержит:
 * - блок с информацией об обновлении данных;
 * - заголовок;
 * - метрики: всего товаров, свежий/продовольственный/непродовольственный ассортимент.
 *
 * @param headerState состояние данных: [GoodsWithoutMovementHeaderState.Loading] — скелетоны,
 *   [GoodsWithoutMovementHeaderState.Error] — ничего не отображается, [GoodsWithoutMovementHeaderState.Content] — контент
 * @param onRetry коллбэк повторной загрузки (сейчас не используется)
 * @param widgetType тип виджета
 */
@Composable
fun HeaderSectionBlock(
    headerState: GoodsWithoutMovementHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.GOODS_WITHOUT_MOVEMENT_TSX,
) {
    // Each header state maps to one layout. Error emits nothing, so the block takes no space, and
    // no retry control is drawn here.
    when (headerState) {
        is GoodsWithoutMovementHeaderState.Loading -> {
            HeaderLoading(widgetType)
        }

        is GoodsWithoutMovementHeaderState.Error -> {

        }

        is GoodsWithoutMovementHeaderState.Content -> {
            val data = headerState.data
            // The update label is drawn here rather than in WidgetInfoBlock, so WidgetInfoBlock
            // holds only the headline and the metrics. The update-check text is always the fixed
            // "every day" string, whatever the data holds.
            UpdateDataBlockDeprecated(
                updatedAt = data.updatedAt,
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType
            )
            WidgetInfoBlock(data, widgetType)
        }
    }

}

/**
 * Отображает основной контент [GoodsWithoutMovementHeaderUi]:
 * заголовок
 * и метрики: всего товаров, свежий, продовольственный, непродовольственный ассортимент.
 *
 * @param data данные для отображения
 * @param widgetType тип виджета для заголовка и метрик-локаторов
 * @param modifier модификатор для карточки метрик
 */
@Composable
fun WidgetInfoBlock(
    data: GoodsWithoutMovementHeaderUi,
    widgetType: WidgetType = WidgetType.GOODS_WITHOUT_MOVEMENT_TSX,
    modifier: Modifier = Modifier
) {
    Headline(
        widgetType = widgetType,
        text = stringResource(Res.string.goods_without_movement_detail_date)
    )
    // The caller's modifier comes first, so its settings apply outside the full width and the
    // 16/12/16 dp padding added here.
    MetricCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp
            ),

    ) {
        // The metrics run total, fresh, food, non-food. HeaderLoading lists the same labels in the
        // same order, so only the values change when content replaces the skeleton.
        MetricItem(
            metricName = stringResource(Res.string.goods_without_movement_detail_total),
            widgetType = widgetType
        ) {
            Row() {
                // Values are shown exactly as given, already formatted (for example "1 234");
                // nothing is formatted or checked here.
                Text(
                    text = data.totalAll,
                    modifier = Modifier.metricItemLocator(
                        widgetType = widgetType,
                        additionalString = "TotalAll"
                    ),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }
        MetricItem(
            metricName = stringResource(Res.string.goods_without_movement_detail_fresh),
            widgetType = widgetType
        ) {
            Text(
                text = data.totalFresh,
                modifier = Modifier.metricItemLocator(
                    widgetType = widgetType,
                    additionalString = "TotalFresh"
                ),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )
        }
        MetricItem(
            metricName = stringResource(Res.string.goods_without_movement_detail_food),
            widgetType = widgetType
        ) {
            Text(
                text = data.totalFood,
                modifier = Modifier.metricItemLocator(
                    widgetType = widgetType,
                    additionalString = "TotalFood"
                ),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )
        }
        MetricItem(
            metricName = stringResource(Res.string.goods_without_movement_detail_non_food),
            widgetType = widgetType
        ) {
            Text(
                text = data.totalNonFood,
                modifier = Modifier.metricItemLocator(
                    widgetType = widgetType,
                    additionalString = "TotalNonFood"
                ),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }


}

/**
 * Отображает состояние загрузки заголовочного блока:
 * скелетон лейбла обновления, скелетон заголовка, метрики со скелетонами.
 *
 * @param widgetType тип виджета, передаваемый в скелетоны
 */
@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    // This mirrors the Content layout in order: update label, headline, metric card. It keeps the
    // block's shape steady while loading.
    Column {
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The shimmer receives the same "every day" text that the loaded update label uses.
            UpdateInfoShimmer(stringResource(Res.string.every_day), widgetType = widgetType)
        }
        // This fixed 200×30 dp placeholder takes the headline's place until data arrives.
        Placeholder(
            modifier = Modifier
                .padding(HaloTheme.spacings.m8)
                .width(200.dp)
                .height(30.dp)
        )
        // The padding here uses the theme spacing m8 and no top padding, unlike the 16/12/16 dp on
        // the loaded card.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8
                ),


            ) {
            // The labels stay readable and only the values shimmer, so each label keeps its place
            // when content arrives.
            MetricItemShimmer(
                metricName = stringResource(Res.string.goods_without_movement_detail_total), widgetType = widgetType
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.goods_without_movement_detail_fresh), widgetType = widgetType
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.goods_without_movement_detail_food), widgetType = widgetType
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.goods_without_movement_detail_non_food), widgetType = widgetType
            )

        }
    }
}

@PreviewLight
@Composable
private fun HeaderSectionBlockPreview() {
    HaloTheme {
        // This preview calls WidgetInfoBlock directly, so the update label is not drawn and
        // updatedAt is not shown.
        WidgetInfoBlock(
            data = GoodsWithoutMovementHeaderUi(
                updatedAt = "10:00",
                period = "вчера",
                totalAll = "1 234",
                totalFresh = "567",
                totalFood = "432",
                totalNonFood = "235"
            )
        )
    }
}

@PreviewLight
@Composable
private fun HeaderSectionBlockLoadingPreview() {
    HaloTheme {
        // The default widget type is passed explicitly because HeaderLoading has no default.
        HeaderLoading(WidgetType.GOODS_WITHOUT_MOVEMENT_TSX)
    }

}
