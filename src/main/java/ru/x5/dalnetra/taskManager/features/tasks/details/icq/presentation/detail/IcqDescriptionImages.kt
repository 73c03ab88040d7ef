package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.text.MatchResult
import kotlin.text.Regex
import kotlin.text.RegexOption

// HTML-картинки в описании опроса (`<img src="…">`) загружаются через переданный `load`, затем
// полученные локальные пути подставляются в `src`, чтобы WebView рендерил их как обычные картинки.
// Подготовительный слой — чистые функции; сама загрузка передаётся в [resolveDescriptionImages] через `load`.

private const val IMG_TAG_PREFIX = "<img"
private const val COMMENT_START = "<!--"
private const val COMMENT_END = "-->"

/**
 * Group 1 requires whitespace before src, so data-src or xsrc are not matched. The value comes
 * from group 3 (double quotes), 4 (single quotes) or 5 (unquoted).
 */
private val SRC_ATTR_REGEX =
    Regex("""(\s)(src\s*=\s*)(?:"([^"]*)"|'([^']*)'|([^\s>]+))""", RegexOption.IGNORE_CASE)
private val ENTITY_REGEX = Regex("""&(#[xX]?[0-9a-fA-F]+|[a-zA-Z]+);""")
private val NAMED_ENTITIES = mapOf(
    "amp" to "&",
    "lt" to "<",
    "gt" to ">",
    "quot" to "\"",
    "apos" to "'",
    "nbsp" to "\u00A0",
)

/**
 * Заглушка, которой заменяется `src` картинки, если её локальный путь не удалось получить
 * (таймаут, ошибка или `load` вернул null).
 */
const val UNAVAILABLE_IMAGE_SRC = "file:///icq/description-image-unavailable"

/**
 * Лимит ожидания подготовки файлов картинок. Пути, полученные до его истечения, подставляются,
 * остальные картинки заменяются заглушкой.
 */
val DESCRIPTION_IMAGES_TIMEOUT: Duration = 10.toDuration(DurationUnit.SECONDS)

/**
 * Диапазоны тегов `<img …>` (включая закрывающую `>`); содержимое HTML-комментариев пропускается.
 */
private fun imageTagRanges(html: String): List<IntRange> {
    val ranges = ArrayList<IntRange>()
    var i = 0
    while (i < html.length) {
        val lt = html.indexOf('<', i)
        if (lt < 0) break
        when {
            html.startsWith(COMMENT_START, lt) -> {
                val end = html.indexOf(COMMENT_END, lt + COMMENT_START.length)
                // An unclosed comment hides the rest of the string, so no <img> after it is found.
                i = if (end < 0) html.length else end + COMMENT_END.length
            }
            isImageTagStart(html, lt) -> {
                val end = tagEndExclusive(html, lt + IMG_TAG_PREFIX.length)
                ranges += lt until end
                i = end
            }
            else -> i = lt + 1
        }
    }
    return ranges
}

private fun isImageTagStart(html: String, lt: Int): Boolean {
    if (!html.regionMatches(lt, IMG_TAG_PREFIX, 0, IMG_TAG_PREFIX.length, ignoreCase = true)) return false
    val next = html.getOrNull(lt + IMG_TAG_PREFIX.length) ?: return true
    // The name still counts as <img if the string ends there or the next character is a space, '/'
    // or '>'.
    return !next.isLetterOrDigit() && next != '_' // не `<imgfoo`
}

/** Индекс за закрывающей `>` тега (уважая кавычки), либо `length` если тег не закрыт. */
private fun tagEndExclusive(html: String, from: Int): Int {
    var quote: Char? = null
    for (idx in from until html.length) {
        val c = html[idx]
        when {
            // Inside a quoted value '>' does not close the tag, e.g. alt="a>b".
            quote != null -> if (c == quote) quote = null
            c == '"' || c == '\'' -> quote = c
            c == '>' -> return idx + 1
        }
    }
    return html.length
}

/** Значение `src` из regex-совпадения (`"…"`, `'…'`, либо без кавычек), декодированное от HTML-сущностей. */
private fun srcValue(match: MatchResult): String {
    // Only one of groups 3–5 takes part and the others are empty, so src="" gives an empty string.
    val raw = match.groupValues[3].ifEmpty {
        match.groupValues[4].ifEmpty { match.groupValues[5] }
    }
    return decodeHtmlEntities(raw)
}

/** Декодирует числовые (`&#10;`, `&#xA;`) и основные именованные (`&amp;` и т.п.) HTML-сущности. */
private fun decodeHtmlEntities(html: String): String {
    if ('&' !in html) return html
    return ENTITY_REGEX.replace(html) { match ->
        val body = match.groupValues[1]
        // An entity that fails to parse or is not in NAMED_ENTITIES is kept verbatim.
        when {
            // E.g. &#x41; drops "#x", parses "41" in base 16 to 65 and yields "A".
            body.startsWith("#x", ignoreCase = true) ->
                body.drop(2).toIntOrNull(16)?.toChar()?.toString()
            body.startsWith("#") -> body.drop(1).toIntOrNull()?.toChar()?.toString()
            else -> NAMED_ENTITIES[body.lowercase()]
        } ?: match.value
    }
}

/**
 * Уникальные значения `src` всех `<img>` в [html]: с декодированными HTML-сущностями,
 * без пустых, без повторов.
 */
fun descriptionImageSources(html: String): List<String> =
    imageTagRanges(html)
        .mapNotNull { range -> SRC_ATTR_REGEX.find(html.substring(range))?.let { srcValue(it) } }
        .filter { it.isNotBlank() }
        .distinct()

/** Экранирует значение HTML-атрибута (минимум для `&` и `"`). */
private fun escapeAttributeValue(value: String): String =
    value.replace("&", "&amp;").replace("\"", "&quot;")

/**
 * Заменяет `src` каждой `<img>` на локальный путь из [resolved]; не найденные URL помечает
 * [UNAVAILABLE_IMAGE_SRC].
 */
fun withLocalImageSources(html: String, resolved: Map<String, String>): String {
    val ranges = imageTagRanges(html)
    if (ranges.isEmpty()) return html
    val result = StringBuilder(html.length)
    var last = 0
    for (range in ranges) {
        result.append(html, last, range.first)
        val tag = html.substring(range)
        // Every src in the tag is rewritten. The lookup key is the decoded value, the same form
        // descriptionImageSources returns.
        val rewritten = SRC_ATTR_REGEX.replace(tag) { match ->
            val sourceKey = srcValue(match)
            // A blank src stays empty instead of getting the placeholder.
            val replacement = if (sourceKey.isBlank()) {
                ""
            } else {
                resolved[sourceKey] ?: UNAVAILABLE_IMAGE_SRC
            }
            // The value is always written double-quoted and re-escaped, so a path with & or "
            // stays inside the attribute.
            match.groupValues[1] + match.groupValues[2] + "\"" + escapeAttributeValue(replacement) + "\""
        }
        result.append(rewritten)
        // range.last is inclusive, so copying resumes right after the tag's '>'.
        last = range.last + 1
    }
    result.append(html, last, html.length)
    return result.toString()
}

/**
 * Параллельно загружает все уникальные источники картинок через `load: suspend (url) -> path?`
 * с общим тайм-аутом [timeout]. Полученные пути записываются в `resolved` по мере готовности,
 * поэтому тайм-аут не теряет уже загруженные.
 * Возвращает [htmls] с подставленными путями/заглушками.
 */
suspend fun resolveDescriptionImages(
    htmls: List<String>,
    timeout: Duration = DESCRIPTION_IMAGES_TIMEOUT,
    load: suspend (String) -> String?,
): List<String> = coroutineScope {
    // Deduplicated across all htmls, so a URL shared by several descriptions is loaded once.
    val sources = htmls.flatMap(::descriptionImageSources).distinct()
    // Without images, load is never called and the input is returned unchanged.
    if (sources.isEmpty()) return@coroutineScope htmls
    val resolved = LinkedHashMap<String, String>()
    // On timeout, loads still running are cancelled. Paths already stored in resolved are kept,
    // and the other URLs get UNAVAILABLE_IMAGE_SRC.
    withTimeoutOrNull(timeout) {
        sources
            .map { async { load(it)?.let { path -> resolved[it] = path } } }
            .awaitAll()
    }
    htmls.map { withLocalImageSources(it, resolved) }
}
