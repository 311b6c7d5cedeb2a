/*
 * Stand-in for the code-hosting service's REST API 2.0 and OAuth endpoints, used by the app's runs
 * and tests. This part reads the "q" and "sort" parameters of lists: field = "value",
 * field != "value", field ~ "value" (contains, any case), field = null, field != null, joined by
 * AND / OR, grouped with parentheses; sort is a field, "-" first for descending. A field is a
 * dotted path into the JSON answered.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Bbql {
    private static final Pattern TOKEN = Pattern.compile("\\s*(\\(|\\)|!=|=|~|\"(?:[^\"\\\\]|\\\\.)*\"|[^\\s()=~!\"]+)\\s*");

    private final List<String> tokens = new ArrayList<>();
    private int at;

    static Predicate<JsonObject> filter(String query) {
        if (query == null || query.isBlank()) return item -> true;
        Bbql parser = new Bbql();
        Matcher matcher = TOKEN.matcher(query);
        for (int end = 0; end < query.length(); end = matcher.end()) {
            if (!matcher.find(end) || matcher.start() != end) throw new IllegalArgumentException("Cannot read q at: " + query.substring(end));
            parser.tokens.add(matcher.group(1));
        }
        Predicate<JsonObject> result = parser.or();
        if (parser.at < parser.tokens.size()) throw new IllegalArgumentException("Unexpected " + parser.tokens.get(parser.at));
        return result;
    }

    static Comparator<JsonObject> order(String sort) {
        String field = sort.replaceFirst("^-", "");
        Comparator<JsonObject> comparator = Comparator.comparing(item -> value(item, field), Comparator.nullsLast((a, b) ->
                a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber()
                        ? Double.compare(a.getAsDouble(), b.getAsDouble()) : a.toString().compareTo(b.toString())));
        return sort.startsWith("-") ? comparator.reversed() : comparator;
    }

    private static JsonElement value(JsonObject item, String field) {
        JsonElement current = item;
        for (String part : field.split("\\.")) current = current != null && current.isJsonObject() ? current.getAsJsonObject().get(part) : null;
        return current == null || current.isJsonNull() ? null : current;
    }

    private String next() {
        if (at >= tokens.size()) throw new IllegalArgumentException("q ends too early");
        return tokens.get(at++);
    }

    private boolean accept(String word) {
        boolean found = at < tokens.size() && tokens.get(at).equalsIgnoreCase(word);
        if (found) at++;
        return found;
    }

    private Predicate<JsonObject> or() {
        Predicate<JsonObject> left = and();
        while (accept("OR")) left = left.or(and());
        return left;
    }

    private Predicate<JsonObject> and() {
        Predicate<JsonObject> left = term();
        while (accept("AND")) left = left.and(term());
        return left;
    }

    private Predicate<JsonObject> term() {
        if (accept("(")) {
            Predicate<JsonObject> inner = or();
            if (!accept(")")) throw new IllegalArgumentException("Missing ) in q");
            return inner;
        }
        String field = next(), operator = next(), literal = next();
        // Only =, != and ~ are read, while the service's query language also takes !~ and the
        // comparisons >, >=, < and <=. Here those end in an error: a word such as > gets this far
        // and is rejected as an unknown operator, and !~ already fails when q is split into
        // tokens.
        if (!operator.matches("!=|=|~")) throw new IllegalArgumentException("Unknown operator " + operator);
        String wanted = literal.startsWith("\"") ? literal.substring(1, literal.length() - 1).replaceAll("\\\\(.)", "$1")
                : literal.equals("null") ? null : literal;
        Predicate<JsonObject> test = item -> {
            JsonElement value = value(item, field);
            if (wanted == null || value == null) return wanted == null && value == null;
            String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
            return operator.equals("~") ? text.toLowerCase(Locale.ROOT).contains(wanted.toLowerCase(Locale.ROOT)) : text.equals(wanted);
        };
        return operator.equals("!=") ? test.negate() : test;
    }
}
