/*
 * Stand-in for the code-hosting service's REST API 2.0 and OAuth endpoints, used by the app's runs
 * and tests. This part holds one repository: commits as full file snapshots, branches, tags, pull
 * requests and issues, and works out logs, diffs, diffstats and merges from the stored files.
 */
package stubs.server;

import com.github.difflib.DiffUtils;
import com.github.difflib.UnifiedDiffUtils;
import com.github.difflib.patch.AbstractDelta;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

final class Repo {

    record Commit(String hash, List<String> parents, String author, String date, String message, TreeMap<String, byte[]> tree) {
    }

    /** One changed path; a side is null where the file is absent. */
    record Change(String path, byte[] before, byte[] after) {
        String status() {
            return before == null ? "added" : after == null ? "removed" : "modified";
        }
    }

    final String workspace, slug;
    final JsonObject meta;
    final Map<String, Commit> commits = new LinkedHashMap<>();
    final Map<String, String> labels = new LinkedHashMap<>(), branches = new LinkedHashMap<>(), tags = new LinkedHashMap<>();
    final List<JsonObject> statuses = new ArrayList<>();
    final TreeMap<Integer, JsonObject> pullRequests = new TreeMap<>(), issues = new TreeMap<>();

    Repo(String workspace, String slug, JsonObject meta) {
        this.workspace = workspace;
        this.slug = slug;
        this.meta = meta;
    }

    String fullName() {
        return workspace + "/" + slug;
    }

    /** Stores a commit under a made-up hash; label is its seed id (null for commits made by merges). */
    Commit add(String label, List<String> parents, String author, String date, String message, TreeMap<String, byte[]> tree) {
        String text = fullName() + "\n" + label + "\n" + parents + "\n" + message + "\n" + date + "\n" + commits.size();
        Commit commit = new Commit(sha1(text.getBytes(StandardCharsets.UTF_8)), parents, author, date, message, tree);
        commits.put(commit.hash, commit);
        if (label != null) labels.put(label, commit.hash);
        return commit;
    }

    /** A branch, a tag, or a full or abbreviated (4+ characters) commit hash; null when none or several match. */
    Commit resolve(String revision) {
        String hash = branches.containsKey(revision) ? branches.get(revision) : tags.get(revision);
        if (hash != null) return commits.get(hash);
        List<Commit> found = commits.values().stream().filter(c -> revision.length() >= 4 && c.hash.startsWith(revision.toLowerCase())).toList();
        return found.size() == 1 ? found.get(0) : null;
    }

    Set<String> ancestors(String hash) {
        Set<String> seen = new HashSet<>();
        for (Deque<String> todo = new ArrayDeque<>(List.of(hash)); !todo.isEmpty(); ) {
            String next = todo.pop();
            if (seen.add(next)) todo.addAll(commits.get(next).parents);
        }
        return seen;
    }

    /** Commits reachable from head and not from stop (null for none), newest first. */
    List<Commit> log(String head, String stop) {
        Set<String> reach = ancestors(head);
        if (stop != null) reach.removeAll(ancestors(stop));
        return reach.stream().map(commits::get).sorted(Comparator.comparing(Commit::date).thenComparing(Commit::hash).reversed()).toList();
    }

    /** The files of the newest commit both a and b reach (none when they share no history). */
    Map<String, byte[]> baseTree(String a, String b) {
        Set<String> common = ancestors(a);
        common.retainAll(ancestors(b));
        return common.stream().map(commits::get).max(Comparator.comparing(Commit::date)).map(c -> (Map<String, byte[]>) c.tree).orElse(Map.of());
    }

    /** The files a commit is compared with: its first parent's, or none for a root commit. */
    Map<String, byte[]> parentTree(Commit commit) {
        return commit.parents.isEmpty() ? Map.of() : commits.get(commit.parents.get(0)).tree;
    }

    /** A pull request end: the branch head while the request is open and the branch exists, else the stored commit. */
    String end(JsonObject pr, String side) {
        JsonObject end = pr.getAsJsonObject(side);
        String head = Store.str(pr, "state").equals("OPEN") ? branches.get(Store.str(end, "branch")) : null;
        return head != null ? head : Store.str(end, "commit");
    }

    /** Ours' files, where the files theirs changed since the merge base take theirs' version. */
    TreeMap<String, byte[]> mergedTree(String ours, String theirs) {
        TreeMap<String, byte[]> tree = new TreeMap<>(commits.get(ours).tree);
        for (Change change : changes(baseTree(ours, theirs), commits.get(theirs).tree)) {
            if (change.after == null) tree.remove(change.path);
            else tree.put(change.path, change.after);
        }
        return tree;
    }

    /**
     * Merges a commit into a branch as the strategy says (merge_commit, squash, fast_forward) and
     * returns the branch's new head, or null when a fast-forward is not possible.
     */
    String merge(String source, String branch, String strategy, String message, String author, String date) {
        String target = branches.get(branch);
        if (strategy.equals("fast_forward")) {
            if (!ancestors(source).contains(target)) return null;
            branches.put(branch, source);
            return source;
        }
        List<String> parents = strategy.equals("squash") ? List.of(target) : List.of(target, source);
        branches.put(branch, add(null, parents, author, date, message, mergedTree(target, source)).hash);
        return branches.get(branch);
    }

    static List<Change> changes(Map<String, byte[]> before, Map<String, byte[]> after) {
        TreeSet<String> paths = new TreeSet<>(before.keySet());
        paths.addAll(after.keySet());
        return paths.stream().filter(p -> !Arrays.equals(before.get(p), after.get(p))).map(p -> new Change(p, before.get(p), after.get(p))).toList();
    }

    static boolean isBinary(byte[] data) {
        for (int i = 0; data != null && i < data.length; i++) if (data[i] == 0) return true;
        return false;
    }

    static List<String> lines(byte[] data) {
        String text = data == null ? "" : new String(data, StandardCharsets.UTF_8);
        if (text.endsWith("\n")) text = text.substring(0, text.length() - 1);
        return data == null || data.length == 0 ? List.of() : Arrays.asList(text.split("\n", -1));
    }

    /** Lines added and removed; none for binary files, as the service counts them. */
    static int[] counts(Change change) {
        int[] counts = new int[2];
        if (!isBinary(change.before) && !isBinary(change.after)) {
            for (AbstractDelta<String> delta : DiffUtils.diff(lines(change.before), lines(change.after)).getDeltas()) {
                counts[0] += delta.getTarget().size();
                counts[1] += delta.getSource().size();
            }
        }
        return counts;
    }

    /** The changes in git's unified format, one "diff --git" section per file. */
    static String unifiedDiff(List<Change> changes) {
        StringBuilder out = new StringBuilder();
        for (Change change : changes) {
            String path = change.path, from = change.before == null ? "/dev/null" : "a/" + path, to = change.after == null ? "/dev/null" : "b/" + path;
            out.append("diff --git a/").append(path).append(" b/").append(path).append('\n');
            if (change.before == null) out.append("new file mode 100644\n");
            if (change.after == null) out.append("deleted file mode 100644\n");
            out.append("index ").append(blobId(change.before)).append("..").append(blobId(change.after))
                    .append(change.before != null && change.after != null ? " 100644\n" : "\n");
            if (isBinary(change.before) || isBinary(change.after)) {
                out.append("Binary files ").append(from).append(" and ").append(to).append(" differ\n");
                continue;
            }
            List<String> before = lines(change.before);
            for (String line : UnifiedDiffUtils.generateUnifiedDiff(from, to, before, DiffUtils.diff(before, lines(change.after)), 3)) {
                // git writes an empty side of a hunk as -0,0 / +0,0
                out.append(line.startsWith("@@") ? line.replaceAll("([-+])1,0 ", "$10,0 ") : line).append('\n');
            }
        }
        return out.toString();
    }

    /** git's abbreviated blob id. */
    private static String blobId(byte[] data) {
        return data == null ? "0000000" : sha1(("blob " + data.length + "\0").getBytes(StandardCharsets.UTF_8), data).substring(0, 7);
    }

    static String sha1(byte[]... parts) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            for (byte[] part : parts) digest.update(part);
            return HexFormat.of().formatHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
