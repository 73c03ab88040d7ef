/*
 * Maps the names of named HTML entities to the text they stand for, so the parser can turn a
 * reference such as &amp; into its character. The table is a fixed set of common typographic,
 * currency, math and arrow entities; anything not listed is unknown to it. The parser reaches the
 * table only through entityResolver, never through the map itself.
 */
package ru.x5.dalnetra.platform.core.markup.html.internal.parser

/** The named HTML entities that texts use, by name; numeric ones (&#160;) the parser reads itself. */
internal object HtmlEntities {
    private val entities: Map<String, String> = mapOf(
        "nbsp" to "\u00A0", "amp" to "&", "lt" to "<", "gt" to ">", "quot" to "\"", "apos" to "'",
        "laquo" to "\u00AB", "raquo" to "\u00BB", "lsaquo" to "\u2039", "rsaquo" to "\u203A",
        "lsquo" to "\u2018", "rsquo" to "\u2019", "sbquo" to "\u201A",
        "ldquo" to "\u201C", "rdquo" to "\u201D", "bdquo" to "\u201E",
        "ndash" to "\u2013", "mdash" to "\u2014", "hellip" to "\u2026", "bull" to "\u2022", "middot" to "\u00B7",
        "shy" to "\u00AD", "ensp" to "\u2002", "emsp" to "\u2003", "thinsp" to "\u2009",
        "copy" to "\u00A9", "reg" to "\u00AE", "trade" to "\u2122", "sect" to "\u00A7", "para" to "\u00B6",
        "deg" to "\u00B0", "plusmn" to "\u00B1", "times" to "\u00D7", "divide" to "\u00F7", "minus" to "\u2212",
        "le" to "\u2264", "ge" to "\u2265", "ne" to "\u2260", "asymp" to "\u2248", "infin" to "\u221E",
        "frac14" to "\u00BC", "frac12" to "\u00BD", "frac34" to "\u00BE",
        "sup1" to "\u00B9", "sup2" to "\u00B2", "sup3" to "\u00B3", "micro" to "\u00B5", "prime" to "\u2032",
        "cent" to "\u00A2", "pound" to "\u00A3", "yen" to "\u00A5", "euro" to "\u20AC", "curren" to "\u00A4",
        "larr" to "\u2190", "uarr" to "\u2191", "rarr" to "\u2192", "darr" to "\u2193", "harr" to "\u2194",
        "iexcl" to "\u00A1", "iquest" to "\u00BF", "numero" to "\u2116",
    )

    /**
     * Exact, case-sensitive lookup: "amp" gives "&", while "AMP" or any name missing from the
     * table gives null, which the caller must handle.
     */
    val entityResolver: (String) -> String? = { name -> entities[name] }
}
