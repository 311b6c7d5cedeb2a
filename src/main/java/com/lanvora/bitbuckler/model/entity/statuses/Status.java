/*
 * Immutable commit status record, built either by Gson from JSON or through the constructor,
 * holding a name, key, description, repository, link, state, commit and two timestamps. The
 * constructor passes each argument to e_2.f together with that parameter's name before assigning
 * it. The getters only return the stored fields.
 */
package com.lanvora.bitbuckler.model.entity.statuses;

import com.google.gson.annotations.SerializedName;

import com.lanvora.bitbuckler.model.entity.repository.Commit;
import com.lanvora.bitbuckler.model.entity.repository.Repository;

import java.time.LocalDateTime;

import x7.e_2;

public final class Status {
    private final String name;
    private final String key;
    private final String description;
    private final Repository repository;
    private final String url;
    /**
     * The StatusState rank runs from 0 for FAILED to 3 for SUCCESSFUL, so statuses can be compared
     * through getOrder.
     */
    private final StatusState state;
    private final Commit commit;

    /**
     * Maps the snake_case JSON keys created_on and updated_on onto these camelCase fields.
     */
    @SerializedName("created_on")
    private final LocalDateTime createdOn;

    @SerializedName("updated_on")
    private final LocalDateTime updatedOn;

    /**
     * When renaming a parameter, keep the string passed to e_2.f equal to the new name.
     */
    public Status(String name, String key, String description, Repository repository, String url, StatusState state, Commit commit, LocalDateTime createdOn, LocalDateTime updatedOn) {
        e_2.f(name, "name");
        e_2.f(key, "key");
        e_2.f(description, "description");
        e_2.f(repository, "repository");
        e_2.f(url, "url");
        e_2.f(state, "state");
        e_2.f(commit, "commit");
        e_2.f(createdOn, "createdOn");
        e_2.f(updatedOn, "updatedOn");
        this.name = name;
        this.key = key;
        this.description = description;
        this.repository = repository;
        this.url = url;
        this.state = state;
        this.commit = commit;
        this.createdOn = createdOn;
        this.updatedOn = updatedOn;
    }

    public final Commit getCommit()              { return commit; }
    public final LocalDateTime getCreatedOn()    { return createdOn; }
    public final String getDescription()         { return description; }
    public final String getKey()                 { return key; }
    public final String getName()                { return name; }
    public final Repository getRepository()      { return repository; }
    public final StatusState getState()          { return state; }
    public final LocalDateTime getUpdatedOn()    { return updatedOn; }
    public final String getUrl()                 { return url; }
}
