/*
 * Component in the tools_fs module, declared as depending on SDKFunc and SDKJobs. It extends
 * FileFinder with lookup of a FileSharePrefer by name, and with moving a file from one path to
 * another, reported through a MigrationListener.
 */
package com.tencent.gaya.foundation.api.comps.tools;

import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.foundation.api.comps.tools.files.FileSharePrefer;
import com.tencent.gaya.foundation.api.comps.tools.files.MigrationListener;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.annotation.SDKComp;

@SDKComp(
        module = "tools_fs",
        dependencies = {
                SDKFunc.class,
                SDKJobs.class,
                SDKJobs.class,
        })
public interface SDKFileFinder extends FileFinder, Component {

    // The options come from OpenSDK bound to this component, typed as FileFinder.Options.
    static FileFinder.Options newOptions() {
        return OpenSDK.newKVOptions(0, SDKFileFinder.class, FileFinder.Options.class);
    }

    FileSharePrefer getFileSharePrefer(String prefer);

    // Returns void, so the outcome reaches the caller only through the listener.
    void migrateFile(String src, String dst, MigrationListener listener);
}
