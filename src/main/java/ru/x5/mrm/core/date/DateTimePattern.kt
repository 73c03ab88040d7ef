/*
 * Names each supported date-time layout as an enum constant whose pattern string is handed to a
 * formatter. The entry names spell out the pattern, with a double underscore marking two spaces
 * between date and time.
 */
package ru.x5.mrm.core.date

@Suppress("EnumEntryName")
enum class DateTimePattern(val pattern: String) {
    /**
     * Six S letters: SimpleDateFormat reads S as a millisecond count, while java.time reads it as
     * a fraction of a second.
     */
    YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"),
    YYYY_MM_DD_T_HH_MM_SS_SSS_Z("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    YYYY_MM_DD_T_HH_MM_SS_Z("yyyy-MM-dd'T'HH:mm:ss'Z'"),
    YYYY_MM_DD_HH_MM_SS_S("yyyy-MM-dd HH:mm:ss.S"),
    YYYY_MM_DD_T_HH_MM("yyyy-MM-dd'T'HH:mm"),
    YYYY_MM_DD("yyyy-MM-dd"),
    HH_MM("HH:mm"),

    DD_MM_HH_MM("dd.MM HH:mm"),
    DD_MM_YY_HH_MM("dd.MM.yy HH:mm"),
    DD_MM_YY__HH_MM("dd.MM.yy  HH:mm"),
    DD_MM_YYYY_HH_MM("dd.MM.yyyy HH:mm"),
    DD_MM_YYYY__HH_MM("dd.MM.yyyy  HH:mm"),
    DD_MM_YY("dd.MM.yy"),
    DD_MM_YYYY("dd.MM.yyyy"),
    DD_MM("dd.MM"),
    DD_MMMM("dd MMMM"),
    D_MMMM("d MMMM"),
    DD_MMM_HH_MM("dd MMM HH:mm"),
    DD_MMM_YYYY_HH_MM("dd MMM yyyy HH:mm"),
    LLLL_YYYY("LLLL yyyy"),

    DD_MM_YYYY_HYPHEN("dd-MM-yyyy"),

    DD_MM_YYYY_HH_MM_SS("dd.MM.yyyy HH:mm:ss"),

    YYYY_MM_DD_HH_MM_SS("yyyy.MM.dd HH:mm:ss"),

    YY("yy"),

    YYYYMMDD("yyyyMMdd"),
    ;
}
