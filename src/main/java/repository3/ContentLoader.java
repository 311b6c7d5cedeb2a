package repository3;

import content.LoadedContent;

import pc.h_2;

/**
 * Loads the content at a path and returns it as an h_2 of LoadedContent.
 */
public interface ContentLoader {

  h_2<LoadedContent> load(String path);
}
