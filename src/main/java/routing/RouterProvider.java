package routing;

/**
 * The name AppActivity knows com.lanvora.bitbuckler.ui.navigation.RouterProvider by.
 */
public interface RouterProvider extends com.lanvora.bitbuckler.ui.navigation.RouterProvider {
}
