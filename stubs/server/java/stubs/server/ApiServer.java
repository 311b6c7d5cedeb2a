/*
 * Stand-in for the code-hosting service's REST API 2.0 and OAuth endpoints, used by the app's runs
 * and tests: an HTTP server on a free loopback port serving the paths of BitbucketService and
 * AuthApi plus the sign-in page, from an in-memory store seeded by seed.json.
 */
package stubs.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class ApiServer {
    /**
     * Every list page holds ten items whatever the request asks, because the pagelen query
     * parameter, which the service reads to size its pages, is never looked at here.
     */
    private static final int PAGE_LENGTH = 10;
    private static final Set<String> WRITES = Set.of("comments", "approve", "request-changes", "merge", "decline");

    private record Request(String method, String rawPath, String rawQuery, List<String> path, Map<String, String> query,
                           String authorization, byte[] body) {
        String param(String name) {
            return query.get(name);
        }

        JsonObject json() {
            return body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private record Reply(int status, String type, byte[] body, String location) {
    }

    private static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final HttpServer http;
    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>(), accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Set<String> expired = new HashSet<>();
    private boolean tokenRequestsCut;

    private ApiServer(HttpServer http) throws IOException {
        this.http = http;
        this.store = new Store(apiBaseUrl());
        http.createContext("/", this::handle);
        http.start();
    }

    /** Binds the loopback address on a free port, seeded from seed.json, with fresh state each call. */
    public static ApiServer start() throws IOException {
        return new ApiServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
    }

    public String apiBaseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public String authBaseUrl() {
        return apiBaseUrl() + "site/oauth2/";
    }

    /** Every access token issued so far is answered 401 from now on, so the app's refresh path runs. */
    public synchronized void expireAccessTokens() {
        expired.addAll(accessTokens.keySet());
        accessTokens.clear();
    }

    /** Every refresh token issued so far is refused from now on, as when the user revoked the app's access. */
    public synchronized void refuseRefreshTokens() {
        refreshTokens.clear();
    }

    /** Token requests get no answer from now on: the connection closes, as when the network fails. */
    public synchronized void cutTokenRequests() {
        tokenRequestsCut = true;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start();
        System.out.println("API base URL:   " + server.apiBaseUrl() + "\nOAuth base URL: " + server.authBaseUrl());
    }

    // ---- HTTP plumbing ----

    private synchronized void handle(HttpExchange exchange) throws IOException {
        if (tokenRequestsCut && exchange.getRequestURI().getPath().endsWith("/oauth2/access_token")) {
            exchange.close();
            return;
        }
        Reply reply;
        try {
            String rawPath = exchange.getRequestURI().getRawPath(), rawQuery = exchange.getRequestURI().getRawQuery();
            List<String> path = new ArrayList<>();
            for (String segment : rawPath.substring(1).split("/", -1)) path.add(URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8));
            reply = route(new Request(exchange.getRequestMethod(), rawPath, rawQuery, path, form(rawQuery),
                    exchange.getRequestHeaders().getFirst("Authorization"), exchange.getRequestBody().readAllBytes()));
        } catch (Failure failure) {
            reply = error(failure.status, failure.getMessage());
        } catch (IllegalArgumentException | IllegalStateException | JsonParseException | ClassCastException | UnsupportedOperationException bad) {
            reply = error(400, "Bad request: " + bad.getMessage());
        } catch (RuntimeException crash) {
            crash.printStackTrace();
            reply = error(500, "Something went wrong: " + crash);
        }
        try (exchange) {
            if (reply.type != null) exchange.getResponseHeaders().set("Content-Type", reply.type);
            if (reply.location != null) exchange.getResponseHeaders().set("Location", reply.location);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) exchange.getResponseBody().write(reply.body);
        }
    }

    /** Query or form fields; the first value of a repeated name wins. */
    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) for (String pair : encoded.split("&")) {
            String[] parts = pair.split("=", 2);
            values.putIfAbsent(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length < 2 ? "" : URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
        }
        return values;
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8",
                new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(body).getBytes(StandardCharsets.UTF_8), null);
    }

    private static Reply error(int status, String message) {
        return json(status, Store.obj("type", "error", "error", Store.obj("message", message)));
    }

    private static Failure notFound(String what) {
        return new Failure(404, what + " not found");
    }

    private static final Reply NO_CONTENT = new Reply(204, null, new byte[0], null);

    private Reply route(Request request) {
        List<String> path = request.path;
        if (path.size() == 3 && path.get(0).equals("site") && path.get(1).equals("oauth2")) return oauth(request, path.get(2));
        if (!path.get(0).equals("2.0")) throw notFound("Resource");
        String auth = request.authorization, token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        if (!accessTokens.containsKey(token)) {
            return error(401, expired.contains(token) ? "Access token expired. Use your refresh token to obtain a new access token." : "Authentication required");
        }
        // Only paths with a segment from WRITES take a method other than GET, so a POST that
        // creates a pull request or an issue, which the service accepts, is answered 405 here.
        if (!request.method.equals("GET") && path.stream().noneMatch(WRITES::contains)) throw new Failure(405, "Method " + request.method + " not allowed");
        Object answer = api(request, path.subList(1, path.size()), accessTokens.get(token));
        return answer instanceof Reply reply ? reply : json(200, (JsonElement) answer);
    }

    // ---- OAuth: authorize page and token endpoint ----

    private Reply oauth(Request request, String what) {
        if (what.equals("authorize") && request.method.equals("GET")) {
            if (request.param("client_id") == null || !"code".equals(request.param("response_type"))) {
                throw new Failure(400, "client_id and response_type=code are required");
            }
            // No sign-in or consent page is shown: the request is answered at once with a redirect
            // whose code is bound to the seeded user, whereas the service first has the user sign
            // in and grant access.
            String code = secret(20), callback = request.param("redirect_uri") != null ? request.param("redirect_uri") : Store.str(store.consumer, "callback");
            codes.put(code, store.me);
            return new Reply(302, null, new byte[0], callback + (callback.contains("?") ? "&" : "?") + "code=" + code);
        }
        if (!what.equals("access_token") || !request.method.equals("POST")) throw notFound("Resource");
        String auth = request.authorization;
        String client = auth != null && auth.startsWith("Basic ") ? new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8) : "";
        // Any Basic credentials that hold a colon pass, and the key and secret are never checked
        // against a consumer, unlike the service, which answers invalid_client for an unknown
        // consumer.
        if (!client.contains(":")) return oauthError(401, "invalid_client", "Client credentials missing: send the consumer key and secret as Basic authorization");
        Map<String, String> fields = form(new String(request.body, StandardCharsets.UTF_8));
        String grant = String.valueOf(fields.get("grant_type")), user = switch (grant) {
            case "authorization_code" -> codes.remove(String.valueOf(fields.get("code")));
            case "refresh_token" -> refreshTokens.get(String.valueOf(fields.get("refresh_token")));
            default -> null;
        };
        if (user == null) {
            return grant.matches("authorization_code|refresh_token") ? oauthError(400, "invalid_grant", "The " + grant.replace("_", " ") + " is unknown or was already used")
                    : oauthError(400, "unsupported_grant_type", "Unsupported grant type: " + grant);
        }
        // Tokens made here have no lifetime of their own: expires_in always says 7200, but an
        // access token stops working only once expireAccessTokens is called, whereas the service's
        // tokens lapse when that many seconds have passed.
        String access = secret(32), refresh = secret(16);
        accessTokens.put(access, user);
        refreshTokens.put(refresh, user);
        return json(200, Store.obj("access_token", access, "scopes", "account email repository pullrequest issue", "expires_in", 7200,
                "refresh_token", refresh, "token_type", "bearer", "state", grant));
    }

    private static Reply oauthError(int status, String error, String description) {
        return json(status, Store.obj("error", error, "error_description", description));
    }

    private String secret(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }

    // ---- REST API 2.0 ----

    private Object api(Request request, List<String> path, String me) {
        int n = path.size();
        String first = n == 0 ? "" : path.get(0), second = n > 1 ? path.get(1) : null;
        List<JsonObject> list = new ArrayList<>();
        if (first.equals("user") && n == 1) {
            return Store.with(store.user(me), "account_status", "active", "created_on", Store.iso(Store.str(store.users.get(me), "created_on")));
        }
        if (first.equals("user") && n == 2 && second.equals("emails")) {
            for (JsonElement email : store.emails) list.add(Store.with(email.getAsJsonObject(), "type", "email"));
            return page(request, list);
        }
        if ((first.equals("users") || first.equals("pullrequests")) && n == 2) {
            JsonObject user = store.findUser(second);
            if (user == null) throw notFound("User " + second);
            if (first.equals("users")) return store.user(Store.str(user, "nickname"));
            for (Repo repo : store.repos.values()) for (JsonObject pr : repo.pullRequests.values()) {
                if (Store.str(pr, "author").equals(Store.str(user, "nickname"))) list.add(store.pullRequest(repo, pr));
            }
            list.sort(Bbql.order("-updated_on"));
            return page(request, byState(request, list));
        }
        if (first.equals("workspaces") && n == 1) {
            for (JsonObject ws : store.workspaces.values()) {
                if (ws.getAsJsonArray("members").contains(new JsonPrimitive(me))) list.add(store.workspace(Store.str(ws, "slug")));
            }
            return page(request, list);
        }
        if (!(first.equals("workspaces") || first.equals("repositories")) || n < 2) throw notFound("Resource");
        JsonObject ws = store.workspaces.get(second);
        if (ws == null) throw notFound("Workspace " + second);
        String tail = String.join("/", path.subList(2, n));
        if (first.equals("workspaces")) {
            switch (tail) {
                case "projects" -> ws.getAsJsonArray("projects").forEach(p -> list.add(store.project(second, Store.str(p, "key"))));
                case "members" -> ws.getAsJsonArray("members").forEach(m -> list.add(Store.obj("type", "workspace_membership",
                        "user", store.user(m.getAsString()), "workspace", store.workspace(second))));
                case "search/code" -> {
                    if (ws.has("search") && !ws.get("search").getAsBoolean()) throw new Failure(404, "Code search is not enabled for workspace " + second);
                    list.addAll(store.searchCode(second, request.param("search_query") == null ? "" : request.param("search_query")));
                }
                default -> throw notFound("Resource");
            }
            return page(request, list);
        }
        if (n == 2) {
            for (Repo repo : store.repos.values()) if (repo.workspace.equals(second)) list.add(store.repository(repo));
            return page(request, list);
        }
        Repo repo = store.repos.get(second + "/" + path.get(2));
        if (repo == null) throw notFound("Repository " + second + "/" + path.get(2));
        return n == 3 ? store.repository(repo) : repository(request, repo, path.subList(3, n), me);
    }

    /** Paths below 2.0/repositories/{workspace}/{repo_slug}/, as decoded segments. */
    private Object repository(Request request, Repo repo, List<String> path, String me) {
        int n = path.size();
        String kind = path.get(0), arg = n > 1 ? path.get(1) : "", next = n > 2 ? path.get(2) : "";
        if (next.equals("comments")) {
            String id = switch (kind) {
                case "commit" -> commit(repo, arg).hash();
                case "issues" -> find(repo.issues, arg).get("id").toString();
                case "pullrequests" -> find(repo.pullRequests, arg).get("id").toString();
                default -> throw notFound("Resource");
            };
            return comments(request, repo, kind, id, path.subList(3, n), me);
        }
        if (kind.equals("src") && n >= 2) return source(request, repo, commit(repo, arg), String.join("/", path.subList(2, n)).replaceAll("/+$", ""));
        return switch (kind + "/" + (n > 3 ? "" : n) + next) {
            case "commit/2" -> store.commit(repo, commit(repo, arg));
            case "commit/3statuses" -> page(request, statuses(repo, commit(repo, arg).hash()));
            case "commits/1", "commits/2" -> page(request, commits(repo, repo.log(commit(repo, n == 1 ? Store.mainBranch(repo) : arg).hash(), null)));
            case "refs/2" -> {
                Map<String, String> refs = arg.equals("tags") ? repo.tags : arg.equals("branches") ? repo.branches : null;
                if (refs == null) throw notFound("Resource");
                yield page(request, refs.entrySet().stream().map(e -> store.ref(repo, arg.equals("tags") ? "tag" : "branch", e.getKey(), e.getValue())).toList());
            }
            case "diff/2", "diffstat/2" -> {
                Repo.Commit to = commit(repo, arg);
                yield changes(request, kind, Repo.changes(repo.parentTree(to), to.tree()));
            }
            case "issues/1" -> page(request, repo.issues.values().stream().map(i -> store.issue(repo, i)).toList());
            case "issues/2" -> store.issue(repo, find(repo.issues, arg));
            case "pullrequests/1" -> page(request, byState(request, repo.pullRequests.descendingMap().values().stream().map(pr -> store.pullRequest(repo, pr)).toList()));
            case "pullrequests/2" -> store.pullRequest(repo, find(repo.pullRequests, arg));
            default -> {
                if (n == 3 && kind.equals("pullrequests")) yield pullRequestAction(request, repo, find(repo.pullRequests, arg), next, me);
                throw notFound("Resource");
            }
        };
    }

    private Object pullRequestAction(Request request, Repo repo, JsonObject pr, String action, String me) {
        String source = repo.end(pr, "source"), destination = repo.end(pr, "destination"), method = request.method;
        if (WRITES.contains(action) && !method.equals("POST") && !(method.equals("DELETE") && action.matches("approve|request-changes"))) {
            throw new Failure(405, "Method " + method + " not allowed");
        }
        switch (action) {
            case "commits" -> {
                return page(request, commits(repo, repo.log(source, destination)));
            }
            case "statuses" -> {
                return page(request, statuses(repo, source));
            }
            case "diff", "diffstat" -> {
                return changes(request, action, Repo.changes(repo.baseTree(source, destination), repo.commits.get(source).tree()));
            }
            case "approve", "request-changes" -> {
                JsonObject participant = vote(pr, me, method.equals("DELETE") ? null : action.equals("approve") ? "approved" : "changes_requested");
                return method.equals("DELETE") ? NO_CONTENT : participant;
            }
            case "merge", "decline" -> {
                if (!Store.str(pr, "state").equals("OPEN")) throw new Failure(400, "This pull request is already " + Store.str(pr, "state").toLowerCase());
                pr.getAsJsonObject("source").addProperty("commit", source);
                pr.getAsJsonObject("destination").addProperty("commit", destination);
                if (action.equals("merge")) merge(request.json(), repo, pr, source, me);
                Store.with(pr, "state", action.equals("merge") ? "MERGED" : "DECLINED", "closed_by", me, "updated_on", Store.now());
                return store.pullRequest(repo, pr);
            }
            default -> throw notFound("Resource");
        }
    }

    /** Merges with the body's merge_strategy (merge_commit, squash or fast_forward), message and close_source_branch. */
    private void merge(JsonObject body, Repo repo, JsonObject pr, String source, String me) {
        String strategy = Store.opt(body, "merge_strategy", "merge_commit");
        if (!Set.of("merge_commit", "squash", "fast_forward").contains(strategy)) throw new Failure(400, "Unknown merge strategy " + strategy);
        String sourceBranch = Store.str(pr.getAsJsonObject("source"), "branch"), target = Store.str(pr.getAsJsonObject("destination"), "branch");
        if (!repo.branches.containsKey(target)) throw new Failure(400, "Destination branch " + target + " no longer exists");
        String message = Store.opt(body, "message", "").isBlank()
                ? "Merged in " + sourceBranch + " (pull request #" + pr.get("id") + ")\n\n" + Store.str(pr, "title") : Store.str(body, "message");
        String merged = repo.merge(source, target, strategy, message, me, Store.now());
        if (merged == null) throw new Failure(400, "Fast-forward merge is not possible: " + target + " has commits that " + sourceBranch + " lacks");
        if (body.has("close_source_branch")) pr.add("close_source_branch", body.get("close_source_branch"));
        if (pr.has("close_source_branch") && pr.get("close_source_branch").getAsBoolean() && !sourceBranch.equals(Store.mainBranch(repo))) {
            repo.branches.remove(sourceBranch);
        }
        pr.addProperty("merge_commit", merged);
        repo.meta.addProperty("updated_on", Store.now());
    }

    /** Sets the signed-in user's review state, adding them as a participant when they are not one yet. */
    private JsonObject vote(JsonObject pr, String me, String state) {
        if (!pr.has("participants")) pr.add("participants", new JsonArray());
        JsonObject mine = null;
        for (JsonElement p : pr.getAsJsonArray("participants")) if (Store.str(p, "user").equals(me)) mine = p.getAsJsonObject();
        if (mine == null) pr.getAsJsonArray("participants").add(mine = Store.obj("user", me, "role", "PARTICIPANT"));
        Store.with(mine, "state", state, "on", Store.now());
        pr.addProperty("updated_on", Store.now());
        return store.participant(mine);
    }

    /** Lists, creates (201), reads, edits and deletes comments; a deleted one stays listed with deleted: true. */
    private Object comments(Request request, Repo repo, String scope, String id, List<String> rest, String me) {
        List<JsonObject> thread = store.comments.computeIfAbsent(repo.fullName() + "/" + scope + "/" + id, k -> new ArrayList<>());
        if (rest.isEmpty() && request.method.equals("GET")) {
            return page(request, thread.stream().map(c -> store.comment(repo, scope, id, c)).toList());
        }
        if (rest.isEmpty() && request.method.equals("POST")) {
            JsonObject body = request.json();
            JsonObject comment = Store.obj("raw", raw(body), "user", me, "created_on", Store.now());
            if (body.has("parent") && !body.get("parent").isJsonNull()) comment.add("parent", body.getAsJsonObject("parent").get("id"));
            if (body.has("inline") && !body.get("inline").isJsonNull()) {
                JsonObject inline = body.getAsJsonObject("inline");
                comment.add("inline", Store.obj("path", inline.get("path"), "from", inline.get("from"), "to", inline.get("to")));
            }
            comment.addProperty("id", store.newCommentId());
            thread.add(comment);
            return json(201, store.comment(repo, scope, id, comment));
        }
        JsonObject comment = rest.size() != 1 ? null
                : thread.stream().filter(c -> String.valueOf(c.get("id")).equals(rest.get(0))).findFirst().orElse(null);
        if (comment == null) throw notFound("Comment " + String.join("/", rest));
        switch (request.method) {
            case "PUT" -> Store.with(comment, "raw", raw(request.json()), "updated_on", Store.now());
            case "DELETE" -> {
                comment.addProperty("deleted", true);
                return NO_CONTENT;
            }
            case "GET" -> {
            }
            default -> throw new Failure(405, "Method " + request.method + " not allowed");
        }
        return store.comment(repo, scope, id, comment);
    }

    private static String raw(JsonObject body) {
        String raw = body.has("content") ? Store.str(body.get("content"), "raw") : null;
        if (raw == null || raw.isBlank()) throw new Failure(400, "content.raw: This field is required.");
        return raw;
    }

    // ---- files, commits and changes ----

    /** A file's raw bytes, or a directory's listing (folders first). */
    private Object source(Request request, Repo repo, Repo.Commit commit, String path) {
        byte[] file = commit.tree().get(path);
        if (file != null) {
            String type = Store.mimeType(path, file);
            return new Reply(200, type.startsWith("text/") ? type + "; charset=utf-8" : type, file, null);
        }
        String prefix = path.isEmpty() ? "" : path + "/";
        TreeSet<String> directories = new TreeSet<>(), files = new TreeSet<>();
        for (String name : commit.tree().keySet()) {
            int slash = name.indexOf('/', prefix.length());
            if (name.startsWith(prefix)) (slash < 0 ? files : directories).add(slash < 0 ? name : name.substring(0, slash));
        }
        if (directories.isEmpty() && files.isEmpty()) throw new Failure(404, "No such file or directory: " + path);
        List<JsonObject> list = new ArrayList<>();
        directories.forEach(d -> list.add(store.source(repo, commit, d, true)));
        files.forEach(f -> list.add(store.source(repo, commit, f, false)));
        return page(request, list);
    }

    /** The unified diff as text, or the paged diffstat. */
    private Object changes(Request request, String kind, List<Repo.Change> changes) {
        if (kind.equals("diff")) return new Reply(200, "text/plain; charset=utf-8", Repo.unifiedDiff(changes).getBytes(StandardCharsets.UTF_8), null);
        List<JsonObject> stats = new ArrayList<>();
        for (Repo.Change change : changes) {
            int[] counts = Repo.counts(change);
            JsonObject file = Store.obj("type", "commit_file", "path", change.path());
            stats.add(Store.obj("type", "diffstat", "status", change.status(), "lines_added", counts[0], "lines_removed", counts[1],
                    "old", change.before() == null ? null : file, "new", change.after() == null ? null : file.deepCopy()));
        }
        return page(request, stats);
    }

    private static Repo.Commit commit(Repo repo, String revision) {
        Repo.Commit commit = revision.isEmpty() ? null : repo.resolve(revision);
        if (commit == null) throw notFound("Commit " + revision);
        return commit;
    }

    /** An issue or pull request by its number. */
    private static JsonObject find(Map<Integer, JsonObject> items, String id) {
        JsonObject item = id.matches("\\d{1,9}") ? items.get(Integer.parseInt(id)) : null;
        if (item == null) throw notFound("Item " + id);
        return item;
    }

    private List<JsonObject> commits(Repo repo, List<Repo.Commit> commits) {
        return commits.stream().map(c -> store.commit(repo, c)).toList();
    }

    private List<JsonObject> statuses(Repo repo, String hash) {
        return repo.statuses.stream().filter(s -> Store.str(s, "commit").equals(hash)).map(s -> store.status(repo, s)).toList();
    }

    // ---- lists ----

    /** Pull request lists hold only OPEN ones unless a q filter is given. */
    private static List<JsonObject> byState(Request request, List<JsonObject> list) {
        // The state query parameter, with which the service picks merged, declined or other pull
        // requests, is never read here; only a nonblank q lifts the OPEN-only default.
        boolean filtered = request.param("q") != null && !request.param("q").isBlank();
        return filtered ? list : list.stream().filter(pr -> Store.str(pr, "state").equals("OPEN")).toList();
    }

    /** Filters by q, orders by sort, and answers page "page" (from 1) with a next link while more follow. */
    private JsonObject page(Request request, List<JsonObject> items) {
        List<JsonObject> list = new ArrayList<>(items.stream().filter(Bbql.filter(request.param("q"))).toList());
        if (request.param("sort") != null && !request.param("sort").isBlank()) list.sort(Bbql.order(request.param("sort")));
        int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
        if (page < 1) throw new Failure(400, "Invalid page");
        JsonArray values = new JsonArray();
        list.stream().skip((long) (page - 1) * PAGE_LENGTH).limit(PAGE_LENGTH).forEach(values::add);
        JsonObject out = Store.obj("size", list.size(), "page", page, "pagelen", PAGE_LENGTH);
        // Pages get a next link but never a previous one, which the service adds to every page
        // after the first.
        if ((long) page * PAGE_LENGTH < list.size()) {
            StringBuilder next = new StringBuilder(apiBaseUrl()).append(request.rawPath.substring(1)).append("?page=").append(page + 1);
            for (String pair : request.rawQuery == null ? new String[0] : request.rawQuery.split("&")) {
                if (!pair.isEmpty() && !pair.startsWith("page=")) next.append('&').append(pair);
            }
            out.addProperty("next", next.toString());
        }
        out.add("values", values);
        return out;
    }
}
