// Stand-in for the UCP push SDK's log levels, as they appear in its log file.
package com.zaltatec.studio.sdk.log_file;

public enum Level { DBG, INF, WRN, ERR }
