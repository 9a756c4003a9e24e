/*
 * JSON model that summarizes log files and trace files. Each section holds a total size and a set
 * of file-name items, serialized under the names in the Json annotations. create gives a
 * ready-to-fill empty brief.
 */
package com.tencent.gaya.foundation.api.comps.tools.logger;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;
import com.tencent.gaya.framework.annotation.Json;

import java.util.HashSet;
import java.util.Set;

public class LogBrief extends JsonModel {

    @Json(name = "log_file") public LogFileModel logFileModel;
    @Json(name = "trace_file") public TraceFileModel traceFileModel;

    /**
     * Leaves both sections null; code building a fresh brief should use create instead.
     */
    public LogBrief() {

    }

    /**
     * Fills both sections with empty HashSets and zero totals, so callers can add items and sizes
     * without null checks.
     */
    public static LogBrief create() {
        LogBrief logBrief = new LogBrief();
        LogFileModel logFileModel = new LogFileModel();
        logFileModel.logItems = new HashSet<>();
        logFileModel.totalSize = 0;
        logBrief.logFileModel = logFileModel;
        TraceFileModel traceFileModel = new TraceFileModel();
        traceFileModel.traceItems = new HashSet<>();
        traceFileModel.totalSize = 0;
        logBrief.traceFileModel = traceFileModel;
        return logBrief;
    }

    public static class Item extends JsonModel {

        /**
         * Defaults to an empty string rather than null.
         */
        @Json(name = "file_name") public String fileName = "";
    }

    public static class LogFileModel extends JsonModel {

        /**
         * Nothing here recomputes totalSize from the items, so whoever adds an item must also
         * update the total.
         */
        @Json(name = "total_size") public long totalSize;
        @Json(name = "log_list") public Set<Item> logItems;
    }

    public static class TraceFileModel extends JsonModel {

        @Json(name = "total_size") public long totalSize;
        @Json(name = "trace_list") public Set<Item> traceItems;
    }
}
