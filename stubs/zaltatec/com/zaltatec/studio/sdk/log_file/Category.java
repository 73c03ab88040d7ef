// Stand-in for the UCP push SDK's log categories: configuration, database, scheduler, SDK, system, server exchange.
package com.zaltatec.studio.sdk.log_file;

public enum Category { CNF, DBF, SCH, SDK, SYS, UCP }
