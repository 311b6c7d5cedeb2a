/*
 * Stand-in for the code-hosting service's REST API 2.0 and OAuth endpoints, used by the app's runs
 * and tests. This part is the in-memory store filled from seed.json, answered in the API's JSON shapes.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

final class Store {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'+00:00'");

    final String base;
    final JsonObject consumer;
    final String me;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final JsonArray emails;
    final Map<String, JsonObject> workspaces = new LinkedHashMap<>();
    final Map<String, Repo> repos = new LinkedHashMap<>();
    /** Comments per "workspace/repo/scope/id" (scope pullrequests, issues, or commit with the full hash). */
    final Map<String, List<JsonObject>> comments = new LinkedHashMap<>();
    private int nextCommentId = 1;

    Store(String base) throws IOException {
        this.base = base;
        JsonObject seed;
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json not found beside " + ApiServer.class.getName());
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        consumer = seed.getAsJsonObject("consumer");
        me = str(seed, "me");
        emails = seed.getAsJsonArray("emails");
        for (JsonElement user : seed.getAsJsonArray("users")) users.put(str(user, "nickname"), user.getAsJsonObject());
        for (JsonElement workspace : seed.getAsJsonArray("workspaces")) workspaces.put(str(workspace, "slug"), workspace.getAsJsonObject());
        for (JsonElement repo : seed.getAsJsonArray("repositories")) loadRepo(repo.getAsJsonObject());
    }

    /**
     * A seed commit lists the files it adds or changes (text, {"base64": ...}, or null to delete)
     * over its first parent: the commit before it unless "parents" names others (a merge starts from
     * both parents merged). Refs, statuses and pull requests name commits by seed id.
     */
    private void loadRepo(JsonObject seed) {
        Repo repo = new Repo(str(seed, "workspace"), str(seed, "slug"), seed);
        repos.put(repo.fullName(), repo);
        Repo.Commit previous = null;
        for (JsonElement element : seed.getAsJsonArray("commits")) {
            JsonObject c = element.getAsJsonObject();
            List<String> parents = new ArrayList<>();
            if (c.has("parents")) for (JsonElement p : c.getAsJsonArray("parents")) parents.add(repo.labels.get(p.getAsString()));
            else if (previous != null) parents.add(previous.hash());
            TreeMap<String, byte[]> tree = parents.size() > 1 ? repo.mergedTree(parents.get(0), parents.get(1))
                    : new TreeMap<>(parents.isEmpty() ? Map.of() : repo.commits.get(parents.get(0)).tree());
            if (c.has("files")) for (Map.Entry<String, JsonElement> file : c.getAsJsonObject("files").entrySet()) {
                JsonElement data = file.getValue();
                if (data.isJsonNull()) tree.remove(file.getKey());
                else tree.put(file.getKey(), data.isJsonObject() ? Base64.getMimeDecoder().decode(str(data, "base64"))
                        : data.getAsString().getBytes(StandardCharsets.UTF_8));
            }
            previous = repo.add(str(c, "id"), parents, str(c, "author"), str(c, "date"), str(c, "message"), tree);
        }
        if (!seed.has("branches")) repo.branches.put(mainBranch(repo), previous.hash());
        for (String kind : new String[] {"branches", "tags"}) if (seed.has(kind)) for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject(kind).entrySet()) {
            (kind.equals("tags") ? repo.tags : repo.branches).put(e.getKey(), repo.labels.get(e.getValue().getAsString()));
        }
        for (JsonElement s : array(seed, "statuses")) repo.statuses.add(with(s.getAsJsonObject(), "commit", repo.labels.get(str(s, "commit"))));
        if (seed.has("commit_comments")) for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("commit_comments").entrySet()) {
            loadComments(repo, "commit/" + repo.labels.get(e.getKey()), e.getValue());
        }
        for (JsonElement i : array(seed, "issues")) {
            repo.issues.put(i.getAsJsonObject().get("id").getAsInt(), i.getAsJsonObject());
            loadComments(repo, "issues/" + i.getAsJsonObject().get("id"), i.getAsJsonObject().remove("comments"));
        }
        for (JsonElement p : array(seed, "pullrequests")) {
            JsonObject pr = p.getAsJsonObject();
            for (String side : new String[] {"source", "destination"}) {
                JsonObject end = pr.getAsJsonObject(side);
                end.addProperty("commit", end.has("commit") ? repo.labels.get(str(end, "commit")) : repo.branches.get(str(end, "branch")));
            }
            if (pr.has("merge_commit")) pr.addProperty("merge_commit", repo.labels.get(str(pr, "merge_commit")));
            repo.pullRequests.put(pr.get("id").getAsInt(), pr);
            loadComments(repo, "pullrequests/" + pr.get("id"), pr.remove("comments"));
        }
    }

    private void loadComments(Repo repo, String key, JsonElement list) {
        List<JsonObject> thread = comments.computeIfAbsent(repo.fullName() + "/" + key, k -> new ArrayList<>());
        if (list != null) for (JsonElement c : list.getAsJsonArray()) {
            thread.add(c.getAsJsonObject());
            nextCommentId = Math.max(nextCommentId, c.getAsJsonObject().get("id").getAsInt() + 1);
        }
    }

    int newCommentId() {
        return nextCommentId++;
    }

    /** A user by nickname, account_id or uuid (with or without braces); null when unknown. */
    JsonObject findUser(String key) {
        String bare = key.replaceAll("[{}]", "");
        for (JsonObject user : users.values()) {
            if (key.equals(str(user, "nickname")) || key.equals(str(user, "account_id")) || bare.equalsIgnoreCase(str(user, "uuid").replaceAll("[{}]", ""))) return user;
        }
        return null;
    }

    static String mainBranch(Repo repo) {
        return opt(repo.meta, "mainbranch", "main");
    }

    // ---- JSON shapes ----

    /** A user's JSON, or null for none. */
    JsonObject user(String nickname) {
        JsonObject seed = users.get(nickname);
        return nickname == null ? null : obj("type", "user", "uuid", str(seed, "uuid"), "account_id", str(seed, "account_id"), "nickname", nickname,
                "display_name", str(seed, "display_name"), "links", links("2.0/users/" + str(seed, "uuid"), nickname + "/", nickname));
    }

    JsonObject workspace(String slug) {
        JsonObject seed = workspaces.get(slug);
        // Every workspace is reported with is_private true, whatever the seed says, where the
        // service gives each workspace its own setting.
        return obj("type", "workspace", "uuid", uuid("workspace:" + slug), "slug", slug, "name", str(seed, "name"), "is_private", true,
                "created_on", iso(str(seed, "created_on")), "links", links("2.0/workspaces/" + slug, slug + "/", slug));
    }

    JsonObject project(String workspace, String key) {
        for (JsonElement p : workspaces.get(workspace).getAsJsonArray("projects")) {
            // Projects are likewise always reported as private here, whatever the seed holds.
            if (key.equals(str(p, "key"))) return obj("type", "project", "uuid", uuid("project:" + workspace + "/" + key), "key", key,
                    "name", str(p, "name"), "description", str(p, "description"), "is_private", true, "workspace", workspace(workspace),
                    "links", links("2.0/workspaces/" + workspace + "/projects/" + key, workspace + "/workspace/projects/" + key, "project-" + key));
        }
        return null;
    }

    JsonObject repoRef(Repo repo) {
        return obj("type", "repository", "uuid", uuid("repository:" + repo.fullName()), "full_name", repo.fullName(),
                "name", opt(repo.meta, "name", repo.slug), "slug", repo.slug,
                "links", links("2.0/repositories/" + repo.fullName(), repo.fullName(), "repo-" + repo.slug));
    }

    JsonObject repository(Repo repo) {
        long size = 0;
        for (byte[] data : repo.commits.get(repo.branches.get(mainBranch(repo))).tree().values()) size += data.length;
        // Repositories are always private here, and the language falls back to an empty string
        // when the seed names none.
        return with(repoRef(repo), "description", opt(repo.meta, "description", ""), "is_private", true, "language", opt(repo.meta, "language", ""), "size", size, "created_on", iso(str(repo.meta, "created_on")),
                "updated_on", iso(str(repo.meta, "updated_on")), "mainbranch", obj("type", "branch", "name", mainBranch(repo)),
                "project", project(repo.workspace, str(repo.meta, "project")), "workspace", workspace(repo.workspace));
    }

    JsonObject commitRef(Repo repo, String hash) {
        return obj("type", "commit", "hash", hash, "links", links("2.0/repositories/" + repo.fullName() + "/commit/" + hash,
                repo.fullName() + "/commits/" + hash, null));
    }

    /** Authors that are users are written "Name <nickname@example.com>"; other seed authors are raw text. */
    JsonObject commit(Repo repo, Repo.Commit commit) {
        boolean known = users.containsKey(commit.author());
        JsonArray parents = new JsonArray();
        for (String parent : commit.parents()) parents.add(commitRef(repo, parent));
        return with(commitRef(repo, commit.hash()), "date", iso(commit.date()), "message", commit.message(), "summary", content(commit.message()),
                "author", obj("type", "author", "raw", known ? str(users.get(commit.author()), "display_name") + " <" + commit.author() + "@example.com>" : commit.author(),
                        "user", user(known ? commit.author() : null)),
                "parents", parents, "repository", repoRef(repo));
    }

    JsonObject ref(Repo repo, String type, String name, String hash) {
        return obj("type", type, "name", name, "target", commit(repo, repo.commits.get(hash)),
                "links", links("2.0/repositories/" + repo.fullName() + "/refs/" + type + "es/" + name, repo.fullName() + "/src/" + name, null));
    }

    JsonObject status(Repo repo, JsonObject seed) {
        return obj("type", "build", "key", str(seed, "key"), "name", str(seed, "name"), "state", str(seed, "state"),
                "description", str(seed, "description"), "url", str(seed, "url"), "created_on", iso(str(seed, "created_on")),
                "updated_on", iso(opt(seed, "updated_on", str(seed, "created_on"))), "commit", commitRef(repo, str(seed, "commit")),
                "repository", repoRef(repo));
    }

    JsonObject participant(JsonObject seed) {
        String state = str(seed, "state");
        return obj("type", "participant", "user", user(str(seed, "user")), "role", opt(seed, "role", "REVIEWER"),
                "approved", "approved".equals(state), "state", state, "participated_on", iso(str(seed, "on")));
    }

    JsonObject pullRequest(Repo repo, JsonObject pr) {
        int id = pr.get("id").getAsInt();
        String self = "2.0/repositories/" + repo.fullName() + "/pullrequests/" + id;
        int count = 0;
        for (JsonObject c : comments.get(repo.fullName() + "/pullrequests/" + id)) if (!deleted(c)) count++;
        JsonArray reviewers = new JsonArray(), participants = new JsonArray();
        for (JsonElement p : array(pr, "participants")) {
            JsonObject participant = participant(p.getAsJsonObject());
            participants.add(participant);
            if (str(participant, "role").equals("REVIEWER")) reviewers.add(participant.get("user"));
        }
        return obj("type", "pullrequest", "id", id, "title", str(pr, "title"), "description", opt(pr, "description", ""),
                "summary", content(opt(pr, "description", "")), "state", str(pr, "state"), "author", user(str(pr, "author")),
                "source", end(repo, pr, "source"), "destination", end(repo, pr, "destination"),
                "merge_commit", pr.has("merge_commit") ? commitRef(repo, str(pr, "merge_commit")) : null,
                "comment_count", count, "task_count", pr.has("task_count") ? pr.get("task_count").getAsInt() : 0,
                "close_source_branch", pr.has("close_source_branch") && pr.get("close_source_branch").getAsBoolean(),
                "closed_by", user(str(pr, "closed_by")), "reason", opt(pr, "reason", ""), "created_on", iso(str(pr, "created_on")),
                "updated_on", iso(str(pr, "updated_on")), "reviewers", reviewers, "participants", participants,
                "links", links(self, repo.fullName() + "/pull-requests/" + id, null));
    }

    private JsonObject end(Repo repo, JsonObject pr, String side) {
        String hash = repo.end(pr, side);
        return obj("branch", obj("name", str(pr.getAsJsonObject(side), "branch")), "commit", commitRef(repo, hash), "repository", repoRef(repo));
    }

    JsonObject issue(Repo repo, JsonObject issue) {
        String self = "2.0/repositories/" + repo.fullName() + "/issues/" + issue.get("id");
        return obj("type", "issue", "id", issue.get("id"), "title", str(issue, "title"), "state", str(issue, "state"),
                "kind", str(issue, "kind"), "priority", str(issue, "priority"), "votes", issue.has("votes") ? issue.get("votes").getAsInt() : 0,
                "reporter", user(str(issue, "reporter")), "assignee", user(str(issue, "assignee")), "content", content(opt(issue, "content", "")),
                "created_on", iso(str(issue, "created_on")), "updated_on", iso(str(issue, "updated_on")), "repository", repoRef(repo),
                "links", links(self, repo.fullName() + "/issues/" + issue.get("id"), null));
    }

    JsonObject comment(Repo repo, String scope, String id, JsonObject c) {
        String type = scope.equals("pullrequests") ? "pullrequest_comment" : scope.equals("issues") ? "issue_comment" : "commit_comment";
        String path = repo.fullName() + "/" + scope + "/" + id;
        JsonObject json = obj("type", type, "id", c.get("id"), "content", content(str(c, "raw")), "user", user(str(c, "user")),
                "created_on", iso(str(c, "created_on")), "updated_on", iso(opt(c, "updated_on", str(c, "created_on"))),
                "deleted", deleted(c), "links", links("2.0/repositories/" + path + "/comments/" + c.get("id"), path + "#comment-" + c.get("id"), null));
        if (str(c, "parent") != null) json.add("parent", obj("id", c.get("parent")));
        if (c.has("inline")) json.add("inline", c.get("inline"));
        return json;
    }

    static boolean deleted(JsonObject comment) {
        return comment.has("deleted") && comment.get("deleted").getAsBoolean();
    }

    JsonObject source(Repo repo, Repo.Commit commit, String path, boolean directory) {
        byte[] data = commit.tree().get(path);
        JsonObject json = obj("type", directory ? "commit_directory" : "commit_file", "path", path, "commit", commitRef(repo, commit.hash()));
        if (!directory) with(json, "size", data.length, "mimetype", mimeType(path, data));
        return json;
    }

    /** Code search: each text file at the head of a workspace repository's main branch whose lines or path hold the query (any case). */
    List<JsonObject> searchCode(String workspace, String query) {
        // The whole query, with one pair of outer quotes removed, is matched as a single case-free
        // substring. Search modifiers that the service reads, such as repo: or ext:, are not
        // parsed here and are looked for as plain text. Only each repository's main-branch head is
        // searched.
        String term = query.trim().replaceAll("^\"(.*)\"$", "$1").toLowerCase(Locale.ROOT);
        List<JsonObject> results = new ArrayList<>();
        for (Repo repo : repos.values()) {
            String head = repo.workspace.equals(workspace) && !term.isEmpty() ? repo.branches.get(mainBranch(repo)) : null;
            if (head != null) for (Map.Entry<String, byte[]> file : repo.commits.get(head).tree().entrySet()) {
                if (Repo.isBinary(file.getValue())) continue;
                JsonArray matches = new JsonArray();
                List<String> lines = Repo.lines(file.getValue());
                for (int i = 0; i < lines.size(); i++) {
                    if (!lines.get(i).toLowerCase(Locale.ROOT).contains(term)) continue;
                    JsonArray group = new JsonArray();
                    group.add(obj("line", i + 1, "segments", segments(lines.get(i), term)));
                    matches.add(obj("lines", group));
                }
                boolean pathMatch = file.getKey().toLowerCase(Locale.ROOT).contains(term);
                if (matches.isEmpty() && !pathMatch) continue;
                JsonObject commit = commitRef(repo, head);
                commit.add("repository", repoRef(repo));
                results.add(obj("type", "code_search_result", "content_match_count", matches.size(), "content_matches", matches,
                        "path_matches", pathMatch ? segments(file.getKey(), term) : new JsonArray(),
                        "file", obj("type", "commit_file", "path", file.getKey(), "commit", commit,
                                "links", links("2.0/repositories/" + repo.fullName() + "/src/" + head + "/" + file.getKey(), null, null))));
            }
        }
        return results;
    }

    private static JsonArray segments(String text, String term) {
        JsonArray segments = new JsonArray();
        String lower = text.toLowerCase(Locale.ROOT);
        int from = 0;
        for (int at = lower.indexOf(term); at >= 0; at = lower.indexOf(term, from)) {
            if (at > from) segments.add(obj("text", text.substring(from, at)));
            segments.add(obj("text", text.substring(at, at + term.length()), "match", true));
            from = at + term.length();
        }
        if (from < text.length()) segments.add(obj("text", text.substring(from)));
        return segments;
    }

    // ---- helpers ----

    static String mimeType(String path, byte[] data) {
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.endsWith(".png") ? "image/png" : lower.endsWith(".svg") ? "image/svg+xml" : Repo.isBinary(data) ? "application/octet-stream"
                : lower.endsWith(".md") ? "text/markdown" : "text/plain";
    }

    static JsonObject content(String raw) {
        // Unlike the service, this does not render Markdown: the html is the raw text with &, <
        // and > escaped, wrapped in one paragraph. For example "**a** <b>" gives "<p>**a**
        // &lt;b&gt;</p>", so headings, links and emphasis stay as written.
        String html = raw.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return obj("type", "rendered", "raw", raw, "markup", "markdown", "html", raw.isEmpty() ? "" : "<p>" + html + "</p>");
    }

    /** Links relative to the server's base address; the avatar is named, not served. */
    private JsonObject links(String self, String html, String avatar) {
        JsonObject links = obj("self", obj("href", base + self));
        if (html != null) links.add("html", obj("href", base + html));
        if (avatar != null) links.add("avatar", obj("href", base + "avatars/" + avatar + ".png"));
        return links;
    }

    /** A JSON object from name/value pairs; values are JSON elements, strings, numbers, booleans or null. */
    static JsonObject obj(Object... pairs) {
        return with(new JsonObject(), pairs);
    }

    static JsonObject with(JsonObject json, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            json.add((String) pairs[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e : v instanceof String s ? new JsonPrimitive(s)
                    : v instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive((Number) v));
        }
        return json;
    }

    static String str(JsonElement holder, String field) {
        JsonElement value = holder.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static String opt(JsonObject holder, String field, String fallback) {
        return str(holder, field) == null ? fallback : str(holder, field);
    }

    private static JsonArray array(JsonObject holder, String field) {
        return holder.has(field) ? holder.getAsJsonArray(field) : new JsonArray();
    }

    static String uuid(String key) {
        return "{" + UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)) + "}";
    }

    /** Seed dates may be written "2024-03-04T10:11"; answers carry micro-seconds and an offset. */
    static String iso(String date) {
        return date == null ? null : LocalDateTime.parse(date).format(ISO);
    }

    /** The current time in the seed's form (UTC, no offset). */
    static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).toString();
    }
}
