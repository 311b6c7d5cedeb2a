package com.lanvora.bitbuckler.model.entity.source;

import bb.b_2;

/**
 * Each constant is tagged with the snake_case string shown beside it.
 */
public enum SourceType {
    @b_2("commit_directory") COMMIT_DIRECTORY,
    @b_2("commit_file") COMMIT_FILE;
}
