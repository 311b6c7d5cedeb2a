package paging;

/**
 * Marker row at the end of a paged list after its next page failed to load; the adapters show
 * the retry row for it.
 */
public class ErrorItem {
}
