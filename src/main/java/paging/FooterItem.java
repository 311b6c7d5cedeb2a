package paging;

/**
 * Marker row at the end of a paged list while its next page loads; the adapters show the
 * progress row for it.
 */
public class FooterItem {
}
