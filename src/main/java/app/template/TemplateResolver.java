/*
 * Builds a Single that resolves every @{...} placeholder in a string. Matches are found lazily by
 * generateSequence, starting from the first match and stepping with NextMatchFunction. Each match
 * adds a Single.zip over the text so far, a user from the repository and a lookup by the
 * placeholder's inner text. A TaskDispatcher holding that match combines the three. With no
 * matches, the raw string is emitted unchanged.
 */
package app.template;

import java.util.Iterator;

import kotlin.sequences.Sequence;

import lists.ListHelpers;

import matching.FirstMatchSupplier;
import matching.NextMatchFunction;
import kotlin.text.MatchResult;
import matching.TextPattern;

import io.reactivex.rxjava3.core.Single;

import repository.UserRepository;

import singles.ValueSingle;

import app.events.TaskDispatcher;

/**
 * Resolves templates
 */
public final class TemplateResolver {
    /**
     * Supplies both the user lookups and the api used to fetch each placeholder's user.
     */
    public final UserRepository source;

    /**
     * Resolves all templates in the input string
     *
     * @param raw raw template string
     */
    public final Single<String> resolveMentions(String raw) {

        // The non-greedy group makes "@{a}x@{b}" yield the two values "a" and "b" rather than one
        // match spanning "a}x@{b".
        TextPattern regex = new TextPattern("\\@\\{(.*?)\\}");
        if (raw.length() < 0) {
            throw new IndexOutOfBoundsException(new StringBuilder("Start index out of bounds: ").append(0)
                    .append(", input length: ").append(raw.length()).toString());
        }
        // Matching starts at index 0 of the raw string.
        FirstMatchSupplier seed = new FirstMatchSupplier(regex, raw, 0);
        NextMatchFunction next = NextMatchFunction.INSTANCE;
        Sequence sequence = kotlin.sequences.SequencesKt.generateSequence(seed, next);

        // Seed value: if no placeholder matches, this Single is returned as is.
        Single<String> result = new ValueSingle<>(raw);
        Iterator iter$iv = sequence.iterator();
        while (iter$iv.hasNext()) {
            MatchResult result$iv = (MatchResult) iter$iv.next();
            // The last group value is the text inside @{...}
            String uuid = ListHelpers.last(result$iv.getGroupValues());

            // A separate user request is created for each match.
            Single current = UserRepository.getUser$default(source, false, 1);

            // Combines the text so far with the lookup for this placeholder
            result = Single.zip(result, current, source.api.getUser(uuid), new TaskDispatcher(result$iv));
        }
        return result;
    }

    public TemplateResolver(UserRepository source) {
        this.source = source;
    }
}
