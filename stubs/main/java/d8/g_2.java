package d8;

/**
 * Stand-in for Play Core's request for a review flow, as the review service runs it: service
 * asked, and the completion source the answer (a ReviewInfo) goes to.
 */
public final class g_2 {
    public final i8.g_2 service;

    public final l8.h_2<?> completion;

    public g_2(i8.g_2 service, l8.h_2<?> completion, l8.h_2<?> sameCompletion) {
        this.service = service;
        this.completion = completion;
    }
}
