/*
 * Two kinds of source entry, read by Gson from the JSON names commit_directory and commit_file.
 */
package com.lanvora.bitbuckler.model.entity.source;

import com.google.gson.annotations.SerializedName;

public enum SourceType {
    @SerializedName("commit_directory") COMMIT_DIRECTORY,
    @SerializedName("commit_file") COMMIT_FILE;
}
