/*
 * Renders parsed markup as a Compose column of rows: text, groups of images, tables and dividers,
 * with optional list markers and indentation. The string overload parses and caches the document,
 * then delegates to the document overload. That overload turns blocks into layout rows and
 * precomputes each row's first global image index. It then hands the rows to a SubcomposeLayout
 * host, which measures rows on request from collapsePlan and places only the rows the plan
 * returns. When the plan reports overflow, a state flag shows a toggle under the content, and
 * flipping the toggle re-runs the layout in expanded mode.
 */
package ru.x5.dalnetra.aura.common.markup.html

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times

import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.imageBroken

@Composable
fun MarkupContent(
    html: String,
    modifier: Modifier = Modifier,
    options: MarkupParseOptions = MarkupParseOptions.Default,
    style: MarkupStyle = MarkupStyle.default(),
    collapse: MarkupCollapse = MarkupCollapse.None,
    onImageClick: ((url: String, index: Int) -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
) {
    // Parsing is keyed only on html and options, so a change to the style, the collapse mode or
    // the callbacks reuses the cached document.
    val document = remember(html, options) { parseMarkup(html, options) }
    MarkupContent(document, modifier, style, collapse, onImageClick, onLinkClick)
}

@Composable
fun MarkupContent(
    document: MarkupDocument,
    modifier: Modifier = Modifier,
    style: MarkupStyle = MarkupStyle.default(),
    collapse: MarkupCollapse = MarkupCollapse.None,
    onImageClick: ((url: String, index: Int) -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
) {
    // Вертикальный порядок block-узлов уже есть в document.blocks — обходим его
    // в том же порядке, считая "глобальные" номера изображений по всему документу.
    val blocks = document.blocks
    // Options come from the document itself, so nested tables are rendered with the same options
    // that produced the blocks.
    val options = document.options

    // Строки раскладки переиспользуем между рекомпозициями, пока входной список блоков тот же.
    val rows = remember(blocks) { blocks.toLayoutRows() }

    // For an empty document this returns before any state is remembered, so nothing is emitted,
    // not even the toggle.
    if (rows.isEmpty()) return

    // Раскрыто ли (при включённом collapse.Lines). При смене [rows] сбрасываем
    // раскрытие и флаг.
    var expanded by remember(rows) { mutableStateOf(false) }
    // Превысил ли контент лимит строк (подтверждается в layout pass через onOverflow).
    // По нему ниже решаем, показывать ли тогл.
    var needsCollapse by remember(rows) { mutableStateOf(false) }

    // This is null unless collapse is Lines. A null value later forces expanded mode and a zero
    // budget.
    val collapsedLines = (collapse as? MarkupCollapse.Lines)?.maxLines

    // Высота одной строки: lineHeight стиля, иначе fontSize с множителем,
    // иначе запасное значение.
    val textStyle = style.textStyle
    val density = LocalDensity.current
    // The value is in pixels. For example, at density 2 with fontScale 1, a 16sp font and no
    // lineHeight gives 16 × 2 × 1.4 = 44.8px. A 20sp lineHeight gives 40px.
    val lineHeightPx = with(density) {
        if (textStyle.lineHeight.isSpecified) {
            textStyle.lineHeight.toPx()
        } else if (textStyle.fontSize.isSpecified) {
            textStyle.fontSize.toPx() * FALLBACK_LINE_HEIGHT_FACTOR
        } else {
            FALLBACK_LINE_HEIGHT.toPx()
        }
    }

    // Стартовый глобальный индекс изображения для каждого row — чтобы [onImageClick]
    // получал стабильный индекс документа даже при пропуске свёрнутых строк.
    val imageIndexOffsets = remember(rows) {
        // This is a running prefix sum over the image counts of the rows. Counts 0, 2, 1 give the
        // offsets 0, 0, 2, so the third row's image is numbered 2 whether or not the earlier rows
        // are shown.
        var offset = 0
        rows.map { row ->
            val start = offset
            offset += row.content.imageCount()
            start
        }
    }

    // The budget is maxLines × lineHeightPx, truncated by toInt. For example, 3 lines × 44.8px =
    // 134.4, which becomes 134px.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Кастомный layout: считает бюджет по РЕАЛЬНЫМ высотам строк (замеренным),
        // решает, какие строки влезают, подтверждает переполнение через [onOverflow]
        // и сам рисует строки — subcompose-ом поштучно.
        MarkupRowsLayout(
            rows = rows,
            expanded = expanded || collapsedLines == null,
            collapsedBudgetPx = ((collapsedLines ?: 0) * lineHeightPx).toInt(),
            lineHeightPx = lineHeightPx,
            // Вызывается из measure-фазы; guard против повторных присваиваний.
            onOverflow = { if (!needsCollapse) needsCollapse = true },
            modifier = Modifier.fillMaxWidth(),
        ) { index, maxLines, availableWidth ->
            val row = rows[index]
            // The offsets are keyed on the same rows as the list itself, so every index the layout
            // passes has an entry.
            val firstImageIndex = imageIndexOffsets[index]
            // Every row except the first has top padding of blockSpacing inside its own measured
            // height. The collapse budget therefore counts this spacing as part of each row.
            MarkupRowItem(
                row = row,
                maxLines = maxLines,
                availableWidth = availableWidth,
                style = style,
                options = options,
                firstImageIndex = firstImageIndex,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = if (index == 0) 0.dp else style.blockSpacing),
                onImageClick = onImageClick,
                onLinkClick = onLinkClick,
            )
        }

        // Тогл под контентом — только когда есть что сворачивать: [needsCollapse]
        // выставляется в layout pass.
        if (needsCollapse && collapse is MarkupCollapse.Lines) {
            // needsCollapse is reset only when rows change, so the toggle stays visible after
            // expanding and can collapse the content again.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = style.blockSpacing),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The caption depends on the current expanded state. Clicking flips that state,
                // which recomposes the layout with the new expanded value and remeasures the rows.
                Text(
                    text = collapse.toggleCaption(expanded),
                    modifier = Modifier.clickable { expanded = !expanded },
                    color = style.collapseLabelColor,
                    style = style.collapseLabelStyle,
                )
            }
        }
    }
}

/**
 * Кастомный layout-host [MarkupContent]. Строки замеряются через subcompose, [collapsePlan]
 * по их РЕАЛЬНЫМ высотам решает, какие строки видимы и с каким `maxLines`, а переполнение
 * подтверждается через [onOverflow].
 */
@Composable
private fun MarkupRowsLayout(
    rows: List<MarkupLayoutRow>,
    expanded: Boolean,
    collapsedBudgetPx: Int,
    lineHeightPx: Float,
    onOverflow: () -> Unit,
    modifier: Modifier = Modifier,
    rowContent: @Composable (index: Int, maxLines: Int, availableWidth: Dp) -> Unit,
) {
    // SubcomposeLayout: строки композируются и замеряются по запросу [collapsePlan].
    SubcomposeLayout(modifier = modifier) { constraints ->
        val maxWidthPx = constraints.maxWidth
        // Rows receive the full measured width in dp. Each row item then subtracts its own indent
        // and marker width from it.
        val availableWidth = maxWidthPx.toDp()

        // Rows keep the parent's width limits but get unbounded height and no minimum height, so
        // each row reports its natural height to the plan.
        val rowConstraints = constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity)
        // Measurements are keyed by (index, maxLines). The plan can then measure the same row
        // under different line limits, and each limit gets its own subcompose slot.
        val measured = LinkedHashMap<RowSlot, Placeable>()
        // The measure callback composes the row with the requested maxLines, measures it and
        // stores the result. It then returns the height in pixels, which the plan uses for its
        // decisions.
        val plan = collapsePlan(
            rowCount = rows.size,
            expanded = expanded,
            collapsedBudgetPx = collapsedBudgetPx,
            lineHeightPx = lineHeightPx,
            isTruncatable = { index: Int -> rows[index].isTruncatable },
            measure = { index: Int, maxLines: Int ->
                val slot = RowSlot(index, maxLines)
                val placeable = subcompose(slot) {
                    rowContent(index, maxLines, availableWidth)
                }.first().measure(rowConstraints)
                measured[slot] = placeable
                placeable.height
            },
        )

        // This runs during measurement. The callback writes state only while the flag is still
        // false, so later passes do not invalidate again.
        if (plan.overflow) onOverflow()

        // Rows the plan did not keep are measured but never placed. A plan entry with no stored
        // measurement is dropped by mapNotNull.
        val placeables = plan.rows.mapNotNull { measured[RowSlot(it.index, it.maxLines)] }
        // With a bounded width the host takes the full maximum width. Otherwise it takes the
        // widest placed row, or 0 when there are none.
        val width = when {
            constraints.hasBoundedWidth -> maxWidthPx
            else -> placeables.maxOfOrNull { it.width } ?: 0
        }

        // The height comes from the plan, while the rows are stacked top to bottom with no gap.
        // Spacing between rows comes only from each row's own padding.
        layout(width = width, height = plan.totalHeightPx) {
            var y = 0
            placeables.forEach { placeable ->
                placeable.place(0, y)
                y += placeable.height
            }
        }
    }
}

/**
 * Рисует одну строку/блок [MarkupLayoutRow] с опциональным маркером списка.
 *
 * @param maxLines ограничение высоты строки (для collapse). [Int.MAX_VALUE] — без обрезки.
 * @param firstImageIndex глобальный индекс первого изображения в строке — для [onImageClick].
 */
@Composable
fun MarkupRowItem(
    row: MarkupLayoutRow,
    maxLines: Int,
    availableWidth: Dp,
    style: MarkupStyle,
    options: MarkupParseOptions,
    firstImageIndex: Int,
    modifier: Modifier = Modifier,
    onImageClick: ((url: String, index: Int) -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
) {
    val marker = row.marker
    // The indent grows linearly with the nesting level. Level 0 gets no indent.
    val indent = row.indentLevel * LIST_INDENT_STEP
    val markerWidth = if (marker != null) LIST_MARKER_WIDTH else 0.dp
    // Clamped to zero so that a deep indent plus a marker on a narrow row never produces a
    // negative width for image or table sizing.
    val contentWidth = (availableWidth - indent - markerWidth).coerceAtLeast(0.dp)

    Row(
        modifier = modifier.padding(start = indent),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Маркер списка с минимальной шириной [LIST_MARKER_WIDTH].
        if (marker != null) {
            // The minimum width keeps marker columns aligned across list items of the same level.
            Text(
                text = marker,
                modifier = Modifier.widthIn(min = LIST_MARKER_WIDTH),
                style = style.textStyle,
            )
        }
        // Контент занимает оставшуюся ширину строки и прижат к верхнему левому углу.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // contentWidth only informs the sizing of images and tables. The actual layout width
            // comes from the weighted Box.
            MarkupRowBody(
                content = row.content,
                maxLines = maxLines,
                availableWidth = contentWidth,
                style = style,
                options = options,
                firstImageIndex = firstImageIndex,
                onImageClick = onImageClick,
                onLinkClick = onLinkClick,
            )
        }
    }
}

@Composable
private fun MarkupRowBody(
    content: MarkupRowContent,
    maxLines: Int,
    availableWidth: Dp,
    style: MarkupStyle,
    options: MarkupParseOptions,
    firstImageIndex: Int,
    onImageClick: ((url: String, index: Int) -> Unit)?,
    onLinkClick: ((String) -> Unit)?,
) {
    when (content) {
        is MarkupRowContent.Text -> {
            // The styled text is remembered, and the link callback is handed to it so that links
            // in the text can report their targets.
            val annotated = rememberStyledMarkupText(content.text, style, onLinkClick)
            Text(
                text = annotated,
                maxLines = maxLines,
                overflow = if (maxLines != Int.MAX_VALUE) {
                    // An ellipsis is used only when a real line limit is set. Int.MAX_VALUE means
                    // no truncation, so Clip is used instead.
                    TextOverflow.Ellipsis
                } else {
                    TextOverflow.Clip
                },
                style = style.textStyle,
            )
        }
        is MarkupRowContent.Images -> {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(style.blockSpacing),
                verticalArrangement = Arrangement.spacedBy(style.blockSpacing),
            ) {
                // Images are numbered from the row's first global index. For example,
                // firstImageIndex 2 with three images gives the indices 2, 3 and 4.
                content.images.forEachIndexed { offset, image ->
                    val globalIndex = firstImageIndex + offset
                    // Without onImageClick no handler is built, and MarkupImage then adds no
                    // clickable modifier.
                    val clickHandler = onImageClick?.let {
                        { it(image.url, globalIndex) }
                    }
                    MarkupImage(
                        image = image,
                        availableWidth = availableWidth,
                        style = style,
                        onClick = clickHandler,
                    )
                }
            }
        }
        is MarkupRowContent.Table -> {
            // The table receives the row's first image index so that images inside cells continue
            // the document-wide numbering.
            MarkupTable(
                table = content.table,
                availableWidth = availableWidth,
                style = style,
                options = options,
                firstImageIndex = firstImageIndex,
                onImageClick = onImageClick,
                onLinkClick = onLinkClick,
            )
        }
        is MarkupRowContent.Divider -> {
            // The divider's total height is dividerThickness plus twice blockSpacing, because the
            // padding sits outside the coloured area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = style.blockSpacing)
                    .height(style.dividerThickness)
                    .background(style.dividerColor),
            )
        }
    }
}

/**
 * Рисует список [blocks] вертикальной колонкой — для вложенного контента (например, таблиц).
 */
@Composable
fun MarkupBlocksColumn(
    blocks: List<MarkupBlock>,
    availableWidth: Dp,
    style: MarkupStyle,
    options: MarkupParseOptions,
    firstImageIndex: Int,
    modifier: Modifier = Modifier,
    onImageClick: ((url: String, index: Int) -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
) {
    // Nested content is never collapsed. Every row is drawn with Int.MAX_VALUE lines, and spacing
    // comes from the Column arrangement instead of per-row padding.
    val rows = remember(blocks) { blocks.toLayoutRows() }
    // The cursor is a plain local that is recomputed on every composition from firstImageIndex.
    // Indices therefore stay stable as long as the rows stay the same.
    var imageCursor = firstImageIndex
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(style.nestedBlockSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        rows.forEach { row ->
            val rowFirstImage = imageCursor
            imageCursor += row.content.imageCount()
            MarkupRowItem(
                row = row,
                maxLines = Int.MAX_VALUE,
                availableWidth = availableWidth,
                style = style,
                options = options,
                firstImageIndex = rowFirstImage,
                onImageClick = onImageClick,
                onLinkClick = onLinkClick,
            )
        }
    }
}

@Composable
fun MarkupImage(
    image: MarkupBlock.Image,
    availableWidth: Dp,
    style: MarkupStyle,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // Явные dp из атрибутов, при превышении ширины — даунскейл с сохранением
    // пропорций. Без атрибутов — 4:3 на всю доступную ширину.
    val displaySize = imageDisplaySize(image.widthDp, image.heightDp, availableWidth)
    // With ContentScale.Fit, an image whose proportions differ from displaySize is letterboxed,
    // and imageBackground shows in the leftover area.
    val imageState = rememberHaloAsyncImageState(
        imagePath = image.url,
        contentScale = ContentScale.Fit,
    )

    // Clipping comes before the background and the click modifier, so both the background and the
    // click indication stay inside imageShape.
    val baseModifier = modifier
        .size(displaySize)
        .clip(style.imageShape)
        .background(style.imageBackground)

    val clickable = if (onClick != null) {
        baseModifier.clickable(onClick = onClick)
    } else {
        baseModifier
    }

    Box(
        modifier = clickable,
        contentAlignment = Alignment.Center,
    ) {
        // A failed load and a missing image show the same broken-image icon.
        HaloAsyncImage(
            state = imageState,
            modifier = Modifier.fillMaxSize(),
            errorPlaceholder = { BrokenImagePlaceholder(style) },
            noImagePlaceholder = { BrokenImagePlaceholder(style) },
        )
    }
}

@Composable
private fun BrokenImagePlaceholder(style: MarkupStyle) {
    // The icon is decorative, so contentDescription is null.
    Icon(
        imageVector = HaloIcons.X24.imageBroken,
        contentDescription = null,
        tint = style.imagePlaceholderTint,
    )
}

/**
 * Multiplies the font size when the text style has no lineHeight.
 */
private const val FALLBACK_LINE_HEIGHT_FACTOR = 1.4f
/**
 * Used only when the text style specifies neither lineHeight nor fontSize.
 */
private val FALLBACK_LINE_HEIGHT = 20.sp
/**
 * The width-to-height ratio used when one or both image dimensions are missing.
 */
private const val FALLBACK_ASPECT_RATIO = 4f / 3f

/**
 * Вычисляет размер display-изображения:
 *  - явные `widthDp`/`heightDp` — объявленные размеры (недостающий выводится по 4:3);
 *  - если шире доступной — даунскейл с сохранением пропорций.
 * Без атрибутов — 4:3 шириной доступного места.
 */
fun imageDisplaySize(widthDp: Int?, heightDp: Int?, availableWidth: Dp): DpSize {
    // Dp.value gives the width as a plain float in dp, which is compared directly with the
    // declared sizes.
    val maxWidth = availableWidth.value
    val declaredWidth: Float
    val declaredHeight: Float
    // For example, widthDp 400 alone gives 400×300, and heightDp 150 alone gives 200×150. With
    // neither set, the image takes the full width at 4:3, so 320dp gives 320×240.
    when {
        widthDp != null && heightDp != null -> {
            declaredWidth = widthDp.toFloat()
            declaredHeight = heightDp.toFloat()
        }
        widthDp != null -> {
            declaredWidth = widthDp.toFloat()
            declaredHeight = declaredWidth / FALLBACK_ASPECT_RATIO
        }
        heightDp != null -> {
            declaredHeight = heightDp.toFloat()
            declaredWidth = declaredHeight * FALLBACK_ASPECT_RATIO
        }
        else -> {
            declaredWidth = maxWidth
            declaredHeight = maxWidth / FALLBACK_ASPECT_RATIO
        }
    }

    // Only an image wider than the space is scaled, with both sides scaled by the same factor. For
    // example, 400×300 in 320dp becomes 320×240. Narrower images keep their declared size. With
    // zero width no scaling happens, so an image without attributes ends up 0×0.
    return if (maxWidth > 0f && declaredWidth > maxWidth) {
        DpSize(maxWidth.dp, (maxWidth / declaredWidth * declaredHeight).dp)
    } else {
        DpSize(declaredWidth.dp, declaredHeight.dp)
    }
}
