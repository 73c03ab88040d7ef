// Stand-in for the app's backends: the reporting routes: the store, region and employee reports that the reporting widgets and their details read, answered from the start data's `reporting` document; the shelf-check tasks that the OOS details create, kept.
package backend.standin

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.net.URLEncoder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.IsoFields
import java.util.Locale

/**
 * The report folders of the reporting APIs, each followed in the path by the id of the org unit
 * or employee that the report is about (a store's SAP code, a region's id, a personnel number).
 * The analytics folder is named by the environment (`test-dtwt-analytics` outside production);
 * the start data names it `dtwt-analytics` for all of them.
 */
private val REPORT_FOLDERS = mapOf(
    "aura-dashboards/api-mob/store" to "aura-dashboards/api-mob/store",
    "aura-dashboards/api-mob/region-ts5" to "aura-dashboards/api-mob/region-ts5",
    "aura-dashboards/api-mob/region-tsx" to "aura-dashboards/api-mob/region-tsx",
    "aura-dashboards/api/store" to "aura-dashboards/api/store",
    "aura-dashboards/api/employee" to "aura-dashboards/api/employee",
    "digital-assistant/api/stores" to "digital-assistant/api/stores",
    "dtwt-analytics/store" to "dtwt-analytics/store",
    "test-dtwt-analytics/store" to "dtwt-analytics/store",
)

/** The reports that name no org unit. */
private val PLAIN_REPORTS = listOf("api/statistics/verification")

/** Report paths go at most this many folders deep below the id. */
private const val REPORT_DEPTH = 4

/**
 * The report: the `reports` entry of the reporting data part whose key the path holds (the longest), else the
 * entry of the `reporting` document, first the one written for that id (`<folder>/<id>/<report>`),
 * then the one for every id (`<folder>/<report>`); the report's path without its trailing slash.
 * No entry: 404, as for a report that the server does not have.
 */
private fun Call.report(folder: String, id: String?, report: String): Answer {
    val given = if (data.has("reports")) data["reports"].jsonObject else JsonObject(emptyMap())
    given.keys.filter { path.contains(it.trim('/')) }.maxByOrNull { it.length }?.let { return json(asked(given.getValue(it))) }
    val reports = data["reporting"].jsonObject
    val general = listOf(folder, report).filter { it.isNotEmpty() }.joinToString("/")
    val entry = id?.let { reports["$folder/$it/$report"] } ?: reports[general]
    return entry?.let { json(asked(it)) } ?: json(buildJsonObject { put("message", "no report $general") }, status = 404)
}

/**
 * A report's rows (`result.data`) as the request asks for them: those of the dates asked (`start_dt` to `end_dt`, or the
 * `month` of a day, by the row's day, [day]; a row without one is of every date), sorted ([sorted]), a chart's x axis
 * named by them, and, when the report is paged (`result.pagination`), the page `page` of `page_size` rows, with the
 * pagination counted. A page of the digital assistant's reports (`count`, `next`, `previous`, `results`) is sorted and
 * paged alike, its links to the pages around.
 */
fun Call.asked(report: JsonElement): JsonElement {
    val whole = report as? JsonObject ?: return report
    val page = query("page")?.toIntOrNull()?.takeIf { it > 0 } ?: 1
    (whole["results"] as? JsonArray)?.let { results ->
        val rows = sorted(results.map { it as? JsonObject ?: return report })
        val size = query("page_size")?.toIntOrNull()?.takeIf { it > 0 } ?: rows.size.coerceAtLeast(1)
        fun link(to: Int) = JsonPrimitive("https://$host/$path?" + (query + ("page" to listOf("$to"))).flatMap { (name, values) ->
            values.map { "${URLEncoder.encode(name, Charsets.UTF_8)}=${URLEncoder.encode(it, Charsets.UTF_8)}" }
        }.joinToString("&"))
        return JsonObject(whole + mapOf(
            "count" to JsonPrimitive(rows.size), "next" to if (page * size < rows.size) link(page + 1) else JsonNull,
            "previous" to if (page > 1) link(page - 1) else JsonNull, "results" to JsonArray(rows.drop((page - 1) * size).take(size)),
        ))
    }
    val result = whole["result"] as? JsonObject ?: return report
    val (from, to) = query("start_dt")?.let(::isoDay) to query("end_dt")?.let(::isoDay)
    val month = query("month")?.let(::isoDay)?.take(7)
    val rows = sorted((result["data"] as? JsonArray)?.map { it as? JsonObject ?: return report }
        ?.filter { row -> row.day()?.let { (from == null || it >= from) && (to == null || it <= to) && (month == null || it.startsWith(month)) } ?: true }
        ?: return report)
    // a chart's x axis names its points: the months (`month_name`) of the rows shown, where the rows name them
    (result["chart"] as? JsonObject)?.takeIf { rows.any { it.containsKey("month_name") } }?.let { chart ->
        val axis = JsonObject((chart["xAxis"] as? JsonObject).orEmpty() + ("data" to JsonArray(rows.mapNotNull { it["month_name"] })))
        return JsonObject(whole + ("result" to JsonObject(result + mapOf("data" to JsonArray(rows), "chart" to JsonObject(chart + ("xAxis" to axis))))))
    }
    val pagination = result["pagination"] as? JsonObject ?: return JsonObject(whole + ("result" to JsonObject(result + ("data" to JsonArray(rows)))))
    val size = query("page_size")?.toIntOrNull()?.takeIf { it > 0 } ?: rows.size.coerceAtLeast(1)
    val shown = rows.drop((page - 1) * size).take(size)
    val counted = buildJsonObject {
        put("page", page)
        put(if ("size" in pagination) "size" else "page_size", size)
        put("count", shown.size)
        put("total", rows.size)
        put("is_first", page == 1)
        put("is_last", page * size >= rows.size)
    }
    return JsonObject(whole + ("result" to JsonObject(result + mapOf("data" to JsonArray(shown), "pagination" to JsonObject(pagination + counted)))))
}

/**
 * [rows] sorted as asked: by `order` (a field, `-` before it for descending; repeated, the first decides), by `ordering`
 * (the same, comma-separated) or by `sort_by` and `direction`. Rows that lack the field keep their order.
 */
private fun Call.sorted(rows: List<JsonObject>): List<JsonObject> {
    val orders = query["order"].orEmpty().ifEmpty { query["ordering"].orEmpty().flatMap { it.split(',') }.filter { it.isNotBlank() } }
        .ifEmpty { listOfNotNull(query("sort_by")?.let { if (query("direction") == "desc") "-$it" else it }) }
    val comparator = orders.map { order ->
        val field = order.removePrefix("-")
        // numbers as numbers, the rest as text
        val byField = Comparator<JsonObject> { a, b ->
            val (x, y) = a.text(field) to b.text(field)
            val (dx, dy) = x?.toDoubleOrNull() to y?.toDoubleOrNull()
            if (dx != null && dy != null) dx.compareTo(dy) else compareValues(x, y)
        }
        if (order.startsWith("-")) byField.reversed() else byField
    }.reduceOrNull { first, next -> first.then(next) }
    return comparator?.let { rows.sortedWith(it) } ?: rows
}

/** A report row's day: its first field named as a date (`..._dt`, `..._date`, `date_...`) that holds one. */
private fun JsonObject.day(): String? = entries.filter { (key, _) -> key.endsWith("_dt") || key.endsWith("_date") || key.startsWith("date_") }
    .firstNotNullOfOrNull { (_, value) -> (value as? JsonPrimitive)?.content?.let(::isoDay) }

/** The day (yyyy-MM-dd) that [text] begins with, written yyyy-MM-dd or dd.MM.yyyy (a time may follow); null when none. */
private fun isoDay(text: String): String? = Regex("""^\d{4}-\d{2}-\d{2}""").find(text)?.value
    ?: Regex("""^(\d{2})\.(\d{2})\.(\d{4})""").find(text)?.destructured?.let { (day, month, year) -> "$year-$month-$day" }

/**
 * The reports' calendar of [slice] (`day`, `week`, `month`, `year`) up to [today]: the periods newest first (the current one
 * first), [depth] of them after the [skip] newest, oldest first when [reversed]; each with its first and last day (as
 * instants) and its label. Null for a slice that the calendar does not have.
 */
private fun calendar(slice: String, skip: Int, depth: Int, reversed: Boolean, today: LocalDate): JsonObject? {
    val current = when (slice) {
        "day" -> today
        "week" -> today.with(DayOfWeek.MONDAY)
        "month" -> today.withDayOfMonth(1)
        "year" -> today.withDayOfYear(1)
        else -> return null
    }
    val periods = (skip until skip + depth).map { back ->
        val start = when (slice) {
            "day" -> current.minusDays(back.toLong())
            "week" -> current.minusWeeks(back.toLong())
            "month" -> current.minusMonths(back.toLong())
            else -> current.minusYears(back.toLong())
        }
        val end = when (slice) {
            "day" -> start
            "week" -> start.plusDays(6)
            "month" -> start.plusMonths(1).minusDays(1)
            else -> start.plusYears(1).minusDays(1)
        }
        val (number, label) = when (slice) {
            "day" -> start.dayOfMonth to start.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            "week" -> start.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR).let { it to "$it неделя" }
            "month" -> start.monthValue to DateTimeFormatter.ofPattern("LLLL yyyy", Locale.forLanguageTag("ru")).format(start)
                .replaceFirstChar { it.uppercase() }
            else -> start.year to "${start.year}"
        }
        buildJsonObject {
            put("current_dt", "${today}T00:00:00Z")
            put("depth", back)
            put("start_dt", "${start}T00:00:00Z")
            put("end_dt", "${end}T00:00:00Z")
            put("number", number)
            put("humanized", label)
            put("insight_style", label)
            put("mrm_style", label)
            put("aura_style", label)
        }
    }
    return buildJsonObject {
        put("code", 200)
        put("message", "ok")
        put("result", buildJsonObject {
            put("slice", slice)
            put(slice, JsonArray(if (reversed) periods.reversed() else periods))
        })
    }
}

val reportingRoutes: Routes.() -> Unit = {
    // The reports' rows of `today` (the reports open on the current period): of the start's day; of `month-N` (named
    // `month_name-N`, labelled `month_label-N`): the first day (the short name, the full name) of the month N months before the start's.
    val today = LocalDate.now()
    val monthsBefore = Regex(""":"month(_name|_label)?-(\d+)"""")
    val shortMonth = DateTimeFormatter.ofPattern("LLL", Locale.forLanguageTag("ru"))
    val fullMonth = DateTimeFormatter.ofPattern("LLLL", Locale.forLanguageTag("ru"))
    for (name in listOf("reporting", "reports")) if (data.has(name)) data[name] = standInJson.parseToJsonElement(
        data[name].toString().replace(":\"today\"", ":\"$today\"").replace(monthsBefore) { match ->
            val month = today.withDayOfMonth(1).minusMonths(match.groupValues[2].toLong())
            ":\"" + when (match.groupValues[1]) {
                "" -> "$month"
                "_name" -> shortMonth.format(month).take(3)
                else -> fullMonth.format(month).replaceFirstChar { it.uppercase() }
            } + "\""
        },
    )
    // The calendar whose periods the report screens send as their dates (`start_dt`, `end_dt`).
    for (path in listOf("aura-dashboards/api/utils/calendar", "aura-dashboards/api/utils/calendar/")) get(path) {
        calendar(query("slice").orEmpty(), query("skip")?.toIntOrNull() ?: 0, query("depth")?.toIntOrNull() ?: 1, query("reversed") == "true", today)
            ?.let { json(it) } ?: json(buildJsonObject { put("message", "no calendar ${query("slice")}") }, status = 404)
    }
    for ((prefix, folder) in REPORT_FOLDERS) {
        for (depth in 1..REPORT_DEPTH) {
            val names = (1..depth).map { "r$it" }
            val pattern = "$prefix/{id}/" + names.joinToString("/") { "{$it}" }
            val answer: Call.() -> Answer = { report(folder, param("id"), names.joinToString("/") { param(it) }) }
            get(pattern, answer)
            get("$pattern/", answer)
        }
    }
    for (report in PLAIN_REPORTS) {
        get(report) { report(report, null, "") }
        get("$report/") { report(report, null, "") }
    }

    // A shelf-check task for the PLUs that the OOS details picked: kept with its store and an id
    // under `check-shelf-tasks`.
    post("aura-tasks/api/v1/stores/{sap}/tasks/check-shelf/") {
        val task = buildJsonObject {
            put("id", data.nextId())
            put("store_sap_id", param("sap"))
            body<JsonObject>().forEach { (key, value) -> put(key, value) }
        }
        data.update<JsonArray>("check-shelf-tasks") { JsonArray(it + task) }
        json(task, status = 201)
    }
}
